/*
 * Another name for results.SearchResult, a page of items with a continuation token.
 */
package pages

typealias SongsResult = results.SearchResult
