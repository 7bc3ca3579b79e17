/*
 * Another name for results.SearchResult, a page of items with a continuation token.
 */
package lL1IL

typealias L1LlL11_2 = results.SearchResult
