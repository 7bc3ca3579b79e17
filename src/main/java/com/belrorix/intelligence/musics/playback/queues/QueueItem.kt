/*
 * Makes a queue from a stored album: nothing preloads and nothing is appended, so once
 * getQueueState returns the player holds the album's songs and nothing more.
 */
package com.belrorix.intelligence.musics.playback.queues

import androidx.media3.common.MediaItem
import com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
import com.belrorix.intelligence.musics.extensions.toMediaItem
import models.SongDetails

/** An album's songs in track order, starting at startIndex. */
class QueueItem(
    private val album: AlbumWithSongsAndArtists,
    private val startIndex: Int,
) : QueueSource {
    /**
     * Returning false means the service never asks this source for more items.
     */
    override fun isPlaying(): Boolean = false

    override fun getCurrentQueue(): SongDetails? = null

    override suspend fun getQueueState(): QueueState {
        // Every track gets the album's full artist list, not artists of its own.
        val artists = album.artists.map { SongDetails.Artist(it.id, it.name) }
        val albumInfo = SongDetails.Album(album.album.id, album.album.title)
        val items = album.songs.map {
            SongDetails(it.id, it.title, artists, it.duration, it.thumbnailUrl, albumInfo).toMediaItem()
        }
        // Play starts at startIndex from position 0; startIndex 2 starts the third song, and the
        // service clamps a negative index to 0.
        return QueueState(album.album.title, items, startIndex, 0L)
    }

    override suspend fun getQueueItems(): List<MediaItem> = emptyList()
}
