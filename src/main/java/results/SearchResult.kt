package results

import app.serializers.MediaItemInfo

/** A page of search results and the token of the next one. */
data class SearchResult(val items: List<MediaItemInfo>, val continuation: String?) {
    val songs get() = items
    val L1LlL11 get() = items
    val ILllll1 get() = continuation
}

typealias SongsResult = SearchResult
