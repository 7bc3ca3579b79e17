/*
 * Runs SearchResultsLoader for the given activity on the IO dispatcher and suspends the caller
 * until it finishes.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchInitCoroutine(activity: MusicSearchActivity) {
    withContext(Dispatchers.IO) {
        SearchResultsLoader(activity).invoke()
    }
}
