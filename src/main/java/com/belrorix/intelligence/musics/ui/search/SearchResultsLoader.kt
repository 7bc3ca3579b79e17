package com.belrorix.intelligence.musics.ui.search

import app.serializers.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SongsResult

class SearchResultsLoader(private val activity: MusicSearchActivity) {
    // Loads the next page of the current search, merges it with the loaded items and drops repeated ids
    suspend fun invoke() {
        // Returns early, leaving albumLoading untouched, when the current search has no stored
        // state or no continuation token.
        val state = activity.loadingStateMap[activity.searchParams] ?: return
        val token = state.continuation ?: return
        activity.albumLoading = true
        // Loaded results come first, so the new page follows them and distinctBy keeps the loaded
        // item when an id repeats; the stored continuation becomes the one just returned.
        com.torsanix.innertube.LLLIL_2.L1LlL11.ILLILlI(token).onSuccess { result ->
            activity.loadingStateMap[activity.searchParams] = SongsResult(
                items = (state.songs + result.songs).distinctBy { it.id },
                continuation = result.continuation
            )
            activity.loadingStateMap[activity.searchParams]?.songs?.filterIsInstance<AlbumItem>()?.let { albums ->
                withContext(Dispatchers.Main) { AlbumResultsUpdater(activity, albums).invoke() }
                activity.albumLoading = false
            }
        }.onFailure {
            activity.albumLoading = false
        }
    }
}
