package com.belrorix.intelligence.musics.ui.search

//Hide shimmer and show the network error
suspend fun MusicSearchActivity.searchStateResetter2() {
    // The shimmer is cleared before the network error is shown.
    setShimmerVisible(false)
    MusicSearchActivity.showNetworkError(this)
}
