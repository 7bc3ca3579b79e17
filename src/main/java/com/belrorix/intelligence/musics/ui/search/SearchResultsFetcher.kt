/*
 * Runs the text in searchInput through LLLIL_2.IIIIlLllIL, drops duplicate ids, applies
 * filterItems with the stored FilterEnabledKey preference, and wraps the result with its
 * continuation in a SearchPage. An empty page goes to SongResultsUpdater without being cached. A
 * non-empty page is stored under searchParams, and its songs go to songListUpdater2. A failure
 * calls searchStateResetter2, and every UI call switches to the main dispatcher.
 */
package com.belrorix.intelligence.musics.ui.search

import com.belrorix.intelligence.musics.utils.dataStore
import com.belrorix.intelligence.musics.utils.readPreference
import com.torsanix.innertube.LLLIL_2
import itemfilter.filterItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SongItem
import paging.SearchPage
import preferences.FilterEnabledKey

/** Suspend block that runs the search and hands its results to the activity. */
class SearchResultsFetcher(private val activity: MusicSearchActivity) {
    suspend fun CoroutineScope.invoke() {
        val query = activity.binding.searchInput.text.toString()
        LLLIL_2.IIIIlLllIL(query, "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
            .onSuccess { result ->
                val filtered = result.items.distinctBy { it.id }
                val tuned = filterItems(
                    filtered,
                    readPreference(dataStore(activity), FilterEnabledKey, false),
                )
                val newState = SearchPage(tuned, result.continuation)
                if (tuned.isEmpty()) {
                    withContext(Dispatchers.Main) { SongResultsUpdater(activity, newState).invoke() }
                } else {
                    activity.loadingStateMap[activity.searchParams] = newState
                    val songs: List<SongItem> =
                        activity.loadingStateMap[activity.searchParams]
                            ?.items
                            ?.filterIsInstance<SongItem>()
                            ?: return@onSuccess
                    withContext(Dispatchers.Main) { activity.songListUpdater2(songs) }
                }
            }
            .onFailure {
                withContext(Dispatchers.Main) { activity.searchStateResetter2() }
            }
    }
}
