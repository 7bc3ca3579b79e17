package com.belrorix.intelligence.musics.playback.queues

import androidx.media3.common.MediaItem
import com.belrorix.intelligence.musics.extensions.toMediaItem
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.WatchEndpoint
import models.SongDetails

/**
 * The queue the music service plays from an endpoint (a song's radio or a playlist), page by page;
 * song, when given, plays while the first page loads.
 */
class SongQueueItem(
    private val query: WatchEndpoint,
    private val song: SongDetails? = null,
) : QueueSource {
    private var continuation: String? = null

    override fun isPlaying(): Boolean = continuation != null

    override fun getCurrentQueue(): SongDetails? = song

    override suspend fun getQueueState(): QueueState {
        val next = YouTube.next(query).getOrThrow()
        continuation = next.continuation
        return QueueState(next.title, next.items.map { it.toMediaItem() }, next.currentIndex ?: 0, 0L)
    }

    override suspend fun getQueueItems(): List<MediaItem> {
        val next = YouTube.next(query, continuation).getOrThrow()
        continuation = next.continuation
        return next.items.map { it.toMediaItem() }
    }
}
