package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serializers.Album
import app.serializers.PlaylistItem
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** A playlist from the music service: its header, then all its songs page by page. */
class OnlinePlaylistViewModel(playlistId: String) : ViewModel() {
    private val playlist = MutableStateFlow<PlaylistItem?>(null)
    private val songs = MutableStateFlow<List<Album>?>(null)

    val playlistFlow: Flow<PlaylistItem?>? = playlist
    val albumFlow: Flow<PlaylistItem?>? = playlist
    val stateFlow: Flow<List<Album>>? = songs.filterNotNull()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val page = YouTube.playlist(playlistId).onFailure { it.printStackTrace() }.getOrNull() ?: return@launch
            playlist.value = page.playlist
            songs.value = page.songs
            var continuation = page.songsContinuation
            while (continuation != null) {
                val next = YouTube.playlistContinuation(continuation).onFailure { it.printStackTrace() }.getOrNull() ?: break
                songs.value = songs.value.orEmpty() + next.songs
                continuation = next.continuation
            }
        }
    }
}
