/*
 * Runs loadSongSearch on the IO dispatcher after showing the shimmer, but only when
 * loadingStateMap has no page for the current searchParams; a cached page leaves everything as is.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend block kicking off [SearchReloadFetcher]. */
class SearchReloadLambda(private val activity: MusicSearchActivity) {
    suspend fun CoroutineScope.invoke() {
        if (activity.loadingStateMap[activity.searchParams] != null) return
        activity.setShimmerVisible(true)
        withContext(Dispatchers.IO) { loadSongSearch(activity) }
    }
}
