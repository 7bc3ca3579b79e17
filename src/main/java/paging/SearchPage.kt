/*
 * Another name for results.SearchResult, a page of items with a continuation token.
 */
package paging

typealias SearchPage = results.SearchResult
