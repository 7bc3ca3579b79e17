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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.time.LocalDateTime

/**
 * An album page ([albumId]): its songs from the service, and the album with its songs as stored
 * (what the album queue plays). Rows already stored keep their values (inserts are ignored).
 */
class AlbumViewModel(database: MusicDatabase, albumId: String) : ViewModel() {
    private val songs = MutableStateFlow<List<Album>?>(null)
    val songsFlow: Flow<List<Album>>? = songs.filterNotNull()
    val displayCountFlow: Flow<Int>? = songs.filterNotNull().map { it.size }
    private val stored = database.album(albumId).stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    val playerFlowHolder: Flow<AlbumWithSongsAndArtists?>? = stored

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.album(albumId).onSuccess { page ->
                val now = LocalDateTime.now()
                val album = page.album
                database.insert(AlbumWithSongsAndArtists(
                    AlbumEntity(album.browseId, album.title, album.year, album.thumbnail, null, page.songs.size, page.songs.sumOf { it.duration ?: 0 }, now, null),
                    page.songs.map { SongEntity(it.id, it.title, it.duration ?: 0, it.thumbnail, album.browseId, album.title, false, 0L, null) },
                    album.artists.orEmpty().mapNotNull { a -> a.id?.let { ArtistEntity(it, a.name, null, now, null) } },
                ))
                // the rows show once the stored album, which a tapped row plays, has reached the screen's flow
                stored.first { it != null }
                songs.value = page.songs
            }.onFailure { it.printStackTrace() }
        }
    }
}
