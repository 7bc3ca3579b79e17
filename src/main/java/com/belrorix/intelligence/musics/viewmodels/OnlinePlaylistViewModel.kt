/*
 * Loads a playlist's first page and publishes its header and songs. It then follows the songs
 * continuations until none is left, appending each page, so collectors of stateFlow see the list
 * grow.
 */
package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serializers.Album
import app.serializers.PlaylistItem
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A playlist page ([playlistId]): its header, then its songs, page after page. */
class OnlinePlaylistViewModel(playlistId: String) : ViewModel() {
    private val playlist = MutableStateFlow<PlaylistItem?>(null)
    private val songs = MutableStateFlow<List<Album>?>(null)
    val playlistFlow: Flow<PlaylistItem?>? = playlist.filterNotNull()
    val albumFlow: Flow<PlaylistItem?>? = playlistFlow
    val stateFlow: Flow<List<Album>>? = songs.filterNotNull()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // When the first page fails, nothing is published and neither flow ever emits.
            val page = YouTube.playlist(playlistId).onFailure { it.printStackTrace() }.getOrNull() ?: return@launch
            playlist.value = page.playlist
            songs.value = page.songs
            var continuation = page.songsContinuation
            // For example, a first page of 100 songs followed by two more pages of 100 gives
            // emissions of 100, 200 and 300 songs.
            while (continuation != null) {
                // A failed continuation stops the paging and keeps the songs loaded so far.
                val next = YouTube.playlistContinuation(continuation).onFailure { it.printStackTrace() }.getOrNull() ?: break
                // Only this coroutine writes songs, so reading the current list and appending to
                // it cannot lose a page.
                songs.value = songs.value.orEmpty() + next.songs
                continuation = next.continuation
            }
        }
    }
}
