/*
 * Hides the loading shimmer and then shows the network error state.
 */
package com.belrorix.intelligence.musics.ui.search

class SearchStateResetter(private val activity: MusicSearchActivity) {
    suspend fun invoke() {
        activity.setShimmerVisible(false)
        activity.showNetworkError()
    }
}
