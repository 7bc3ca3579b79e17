/*
 * Lets this package refer to logging.Logger by the name DebugLog.
 */
package com.belrorix.intelligence.musics

typealias DebugLog = logging.Logger
