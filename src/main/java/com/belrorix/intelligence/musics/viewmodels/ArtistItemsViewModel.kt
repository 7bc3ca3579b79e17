package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.BrowseEndpoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.SongsResult

/** An artist's "more" page ([browseId], [params] of a section's more endpoint), page by page. */
class ArtistItemsViewModel(browseId: String, params: String?) : ViewModel() {
    val items = MutableStateFlow<SongsResult?>(null)
    private var loading = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.artistItems(BrowseEndpoint(browseId, params))
                .onSuccess { items.value = SongsResult(it.items, it.continuation) }
                .onFailure { it.printStackTrace() }
        }
    }

    /** Appends the next page, if the last one had a continuation and none is loading. */
    fun loadMore() {
        val page = items.value ?: return
        val continuation = page.continuation ?: return
        if (loading) return
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.artistItemsContinuation(continuation)
                .onSuccess { items.value = SongsResult(page.items + it.items, it.continuation) }
                .onFailure { it.printStackTrace() }
            loading = false
        }
    }
}
