/*
 * Another name for results.SearchResult, a page of items with a continuation token.
 */
package lLlLllL

typealias L1I1LI_2 = results.SearchResult
