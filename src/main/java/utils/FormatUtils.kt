/*
 * Another name for formatting.StringFormats.
 */
package utils

typealias FormatUtils = formatting.StringFormats
