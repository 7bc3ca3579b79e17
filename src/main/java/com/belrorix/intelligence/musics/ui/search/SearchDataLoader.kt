/*
 * Runs the activity's loadSearchResults on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchDataLoader(private val activity: MusicSearchActivity) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) { activity.loadSearchResults() }
    }
}
