/*
 * Searches the input text with a different filter and handles success the same way the song search
 * does: items are made unique by id, filtered and wrapped with the continuation. An empty list
 * goes to updateAlbumResults. Otherwise the result is stored in loadingStateMap and its AlbumItem
 * entries go to albumListUpdater on the main dispatcher. A failure invokes
 * SearchActivityRefreshContinuation with the coroutine scope of the main-dispatcher block.
 */
package com.belrorix.intelligence.musics.ui.search

import com.belrorix.intelligence.musics.utils.dataStore
import com.belrorix.intelligence.musics.utils.get
import com.torsanix.innertube.YouTube
import app.serializers.AlbumItem
import constants.FilterResultsKey
import filters.filterResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.SongsResult

suspend fun loadVideoSearch(activity: MusicSearchActivity) {
    val query = activity.binding.searchInput.text.toString()
    YouTube.search(query, YouTube.SearchFilter("EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D"))
        .onSuccess {
            val q = filterResults(
                it.items.distinctBy {
                    it.id
                },
                activity.dataStore.get(FilterResultsKey, false)
            )
            val songsResult = SongsResult(
                items = q,
                continuation = it.continuation
            )
            if (q.isEmpty()) {
                withContext(Dispatchers.Main) {
                    updateAlbumResults(activity, songsResult)
                }
            } else {
                // The key is the value searchParams holds when the search completes, not when it
                // started.
                activity.loadingStateMap[activity.searchParams] = songsResult
                activity.loadingStateMap[activity.searchParams]?.items?.filterIsInstance<AlbumItem>()?.let {
                    withContext(Dispatchers.Main) {
                        activity.albumListUpdater(it)
                    }
                }
            }
        }
        .onFailure {
            withContext(Dispatchers.Main) {
                SearchActivityRefreshContinuation(activity)(this)
            }
        }
}
