/*
 * Ends a search refresh by hiding the shimmer placeholder and then showing the network error on
 * the activity.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope

class SearchActivityRefreshContinuation(
    private val activity: MusicSearchActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.setShimmerVisible(false)
        activity.showNetworkError()
    }
}
