/*
 * Starts a song search only when loadingStateMap has no entry for the current searchParams. It
 * shows the shimmer first, then runs searchSongs on the IO dispatcher.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCacheCheckContinuation(
    private val activity: MusicSearchActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (activity.loadingStateMap[activity.searchParams] == null) {
            activity.setShimmerVisible(true)
            withContext(Dispatchers.IO) {
                activity.searchSongs()
            }
        }
    }
}
