/*
 * Runs a SearchMoreFetcher for the activity on the IO dispatcher and suspends the caller until it
 * returns.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLoadCoroutine(private val activity: MusicSearchActivity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            with(SearchMoreFetcher(activity)) { invoke() }
        }
    }

}
