/*
 * Each body pairs a required Context with nullable ids, params or a query. SearchBody alone names
 * a custom serializer and adds a mask-first constructor.
 */
package com.torsanix.innertube.models.body

import com.torsanix.innertube.models.Context
import com.torsanix.innertube.models.req
import innertube.serializers.SearchBodySerializer
import kotlinx.serialization.Serializable

// The request bodies InnerTube posts.

@Serializable
data class BrowseBody(val context: Context, val browseId: String?, val params: String?)

@Serializable(with = SearchBodySerializer::class)
data class SearchBody(val context: Context, val query: String?, val params: String?) {
    /**
     * The mask is unused. req narrows the nullable context to the non-null type the primary
     * constructor needs, and query and params pass through as given.
     */
    constructor(seen: Int, context: Context?, query: String?, params: String?) : this(context.req("context"), query, params)
}

@Serializable
data class NextBody(
    val context: Context,
    val videoId: String?,
    val playlistId: String?,
    val playlistSetVideoId: String?,
    val index: Int?,
    val params: String?,
    val continuation: String?,
)

@Serializable
data class PlayerBody(val context: Context, val videoId: String?, val playlistId: String?)
