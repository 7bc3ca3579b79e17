/*
 * Loads the app settings on the IO dispatcher and returns them to the suspending caller.
 */
package com.belrorix.intelligence.musics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun App.startupTask() = withContext(Dispatchers.IO) {
    loadAppSettings(this@startupTask)
}
