/*
 * Makes flowlist.FlowItem, the search-history chip, importable from this package.
 */
package flowitems

typealias FlowItem = flowlist.FlowItem
