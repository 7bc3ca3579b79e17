package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Runs the continuation load on another dispatcher
suspend fun MusicSearchActivity.searchLoadLauncher() {
    // This suspends until the whole continuation load has finished.
    withContext(Dispatchers.IO) {
        searchLoadContinuation()
    }
}
