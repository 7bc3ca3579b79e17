/*
 * Lets code in this package name a search results page, with its continuation token, as
 * SongsResult.
 */
package state

typealias SongsResult = results.SearchResult
