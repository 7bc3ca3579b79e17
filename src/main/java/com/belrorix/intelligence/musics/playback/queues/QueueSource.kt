package com.belrorix.intelligence.musics.playback.queues

import androidx.media3.common.MediaItem
import models.SongDetails

/**
 * Only isPlaying and getCurrentQueue answer directly. The other two take a continuation.
 */
interface QueueSource {
    /** True while the source has more items to append. */
    fun isPlaying(): Boolean

    /** The item that plays while the queue loads, or null. */
    fun getCurrentQueue(): SongDetails?

    suspend fun getQueueState(): QueueState

    /** The next items, appended near the end of the queue. */
    suspend fun getQueueItems(): List<MediaItem>
}
