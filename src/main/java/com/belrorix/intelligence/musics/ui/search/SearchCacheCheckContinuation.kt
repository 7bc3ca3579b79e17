package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ILlLI1_2
import kotlinx.coroutines.withContext

class SearchCacheCheckContinuation(
    private val activity: MusicSearchActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Searches only when no loading state is stored for the current params; otherwise no
        // shimmer is shown and no request is made.
        if (activity.loadingStateMap[activity.searchParams] == null) {
            activity.setShimmerVisible(true)
            withContext(ILlLI1_2.I1I1) {
                activity.searchSongs()
            }
        }
    }
}
