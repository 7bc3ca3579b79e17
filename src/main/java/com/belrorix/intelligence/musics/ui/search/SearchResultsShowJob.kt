/*
 * Hides the loading shimmer and shows the activity's network-error state.
 */
package com.belrorix.intelligence.musics.ui.search

suspend fun showSearchResults(activity: MusicSearchActivity) {
    activity.setShimmerVisible(false)
    activity.showNetworkError()
}
