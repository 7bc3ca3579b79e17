package browse

/** A browsed page (title, sections). */
typealias BrowseResult = com.torsanix.innertube.pages.BrowseResult
