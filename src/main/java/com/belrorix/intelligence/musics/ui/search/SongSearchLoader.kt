/*
 * Runs a filtered search and hands the outcome to the search activity on the main dispatcher. On
 * success the items are made unique by id, passed through filterResults with the stored
 * FilterResultsKey setting (false when unset), and wrapped with the continuation. An empty list
 * goes to artistListUpdater. Otherwise the result is stored in loadingStateMap and its ArtistItem
 * entries go to SearchAdapterUpdater. A failed search runs SearchStateResetter.
 */
package com.belrorix.intelligence.musics.ui.search

import com.belrorix.intelligence.musics.utils.dataStore
import com.belrorix.intelligence.musics.utils.get
import com.torsanix.innertube.YouTube
import app.serializers.ArtistItem
import constants.FilterResultsKey
import filters.filterResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.SongsResult

/**
 * Searches for the text of the search input and shows the results
 */
suspend fun loadSongSearch(activity: MusicSearchActivity) {
    val query = activity.binding.searchInput.text.toString()
    val result = YouTube.search(query, YouTube.SearchFilter("EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D"))
    result
        .onSuccess { data ->
            val q = filterResults(
                data.items.distinctBy {
                    it.id
                },
                activity.dataStore.get(FilterResultsKey, false)
            )

            val songsResult = SongsResult(
                items = q,
                continuation = data.continuation
            )
            if (q.isEmpty()) {
                withContext(Dispatchers.Main) {
                    activity.artistListUpdater(songsResult)
                }
            } else {
                activity.loadingStateMap[activity.searchParams] = songsResult
                activity.loadingStateMap[activity.searchParams]?.items?.filterIsInstance<ArtistItem>()?.let {
                    withContext(Dispatchers.Main) {
                        with(SearchAdapterUpdater(activity, it)) { invoke() }
                    }
                }
            }
        }
        .onFailure {
            withContext(Dispatchers.Main) {
                SearchStateResetter(activity).invoke()
            }
        }
}
