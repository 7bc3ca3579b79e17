package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.LLLIL_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SongItem
import paging.SearchPage

/** Suspend block that loads the next page of search results. */
class SearchMoreFetcher(private val activity: MusicSearchActivity) {
    suspend fun CoroutineScope.invoke() {
        // Needs a stored page with a continuation; otherwise there is nothing more to load.
        val currentState = activity.loadingStateMap[activity.searchParams] ?: return
        val continuation = currentState.continuation ?: return
        activity.isLoadingMore = true
        val next = LLLIL_2.ILLILlI(continuation).getOrNull() ?: run {
            activity.isLoadingMore = false
            return
        }
        // Loaded items come first, so the new page follows them and on a duplicate id the loaded
        // copy keeps its place.
        val combined = (currentState.items + next.items)
            .distinctBy { it.id }
        activity.loadingStateMap[activity.searchParams] = SearchPage(
            combined,
            next.continuation,
        )
        val songs: List<SongItem> =
            activity.loadingStateMap[activity.searchParams]
                ?.items
                ?.filterIsInstance<SongItem>()
                ?: return
        withContext(Dispatchers.Main) { updateSongResults(activity, songs) }
        // Cleared only after the UI update returns.
        activity.isLoadingMore = false
    }
}
