/*
 * Starts a search only when loadingStateMap holds no page for the current searchParams, showing
 * the shimmer and then running SearchResultsFetcher on the IO dispatcher.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend block kicking off [SearchResultsFetcher]. */
class SearchFetchLambda(private val activity: MusicSearchActivity) {
    suspend fun CoroutineScope.invoke() {
        if (activity.loadingStateMap[activity.searchParams] != null) return
        activity.setShimmerVisible(true)
        withContext(Dispatchers.IO) { with(SearchResultsFetcher(activity)) { invoke() } }
    }
}
