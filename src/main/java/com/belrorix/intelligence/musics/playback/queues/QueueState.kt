package com.belrorix.intelligence.musics.playback.queues

import androidx.media3.common.MediaItem

/** A loaded queue: its items, the index that plays first and the position in it. */
data class QueueState(
    val title: String?,
    val items: List<MediaItem>,
    val mediaItemIndex: Int,
    val position: Long,
)
