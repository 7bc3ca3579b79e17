package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.BrowseEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.SongsResult

/** An artist's "more" page (all its songs, albums or singles) from the music service. */
class ArtistItemsViewModel(browseId: String, params: String?) : ViewModel() {
    private val page = MutableStateFlow<SongsResult?>(null)
    val items: Flow<SongsResult?> = page

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.artistItems(BrowseEndpoint(browseId, params))
                .onSuccess { page.value = SongsResult(it.items, it.continuation) }
                .onFailure { it.printStackTrace() }
        }
    }
}
