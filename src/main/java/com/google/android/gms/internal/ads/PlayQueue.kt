package com.google.android.gms.internal.ads

import androidx.media3.common.MediaItem
import com.belrorix.intelligence.musics.playback.queues.QueueSource
import com.belrorix.intelligence.musics.playback.queues.QueueState
import models.SongDetails

/** A fixed list of items that plays from startIndex (the local songs, the favourites). */
class PlayQueue(
    private val startIndex: Int,
    private val title: String?,
    private val items: List<MediaItem>,
) : QueueSource {
    override fun isPlaying(): Boolean = false

    override fun getCurrentQueue(): SongDetails? = null

    override suspend fun getQueueState(): QueueState = QueueState(title, items, startIndex, 0L)

    override suspend fun getQueueItems(): List<MediaItem> = emptyList()
}

/** The same queue under the name the favourites list uses. */
typealias IIl1L_2 = PlayQueue
