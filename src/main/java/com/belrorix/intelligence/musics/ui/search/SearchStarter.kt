package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Launch search when results for the current query are not loaded yet
suspend fun MusicSearchActivity.searchStarter() {
    // An existing entry for these params means results are already loaded, so no request starts.
    if (loadingStateMap[searchParams] == null) {
        setShimmerVisible(true)
        withContext(Dispatchers.IO) { loadVideoSearch(this@searchStarter) }
    }
}
