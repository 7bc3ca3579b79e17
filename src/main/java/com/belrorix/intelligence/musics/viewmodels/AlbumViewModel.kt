package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serializers.Album
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.AlbumEntity
import com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
import com.belrorix.intelligence.musics.db.entities.ArtistEntity
import com.belrorix.intelligence.musics.db.entities.SongEntity
import com.torsanix.innertube.YouTube
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * An album from the music service: its songs, and the album stored with them (the album queue
 * plays the stored one).
 */
class AlbumViewModel(val database: MusicDatabase, albumId: String) : ViewModel() {
    private val songs = MutableStateFlow<List<Album>?>(null)

    val songsFlow: Flow<List<Album>>? = songs.filterNotNull()
    val displayCountFlow: Flow<Int>? = songsFlow?.map { it.size }
    val playerFlowHolder: Flow<AlbumWithSongsAndArtists?>? = database.album(albumId)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val page = YouTube.album(albumId).onFailure { it.printStackTrace() }.getOrNull() ?: return@launch
            val now = LocalDateTime.now()
            val album = page.album
            database.insert(
                AlbumWithSongsAndArtists(
                    AlbumEntity(album.browseId, album.title, album.year, album.thumbnail, null, page.songs.size,
                        page.songs.sumOf { it.duration ?: 0 }, now, null),
                    page.songs.map { SongEntity(it.id, it.title, it.duration ?: -1, it.thumbnail, album.browseId, album.title, false, 0, null) },
                    album.artists.orEmpty().mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name, null, now, null) } },
                ),
            )
            songs.value = page.songs
        }
    }
}
