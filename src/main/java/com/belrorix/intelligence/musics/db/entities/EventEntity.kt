package com.belrorix.intelligence.musics.db.entities

import java.time.LocalDateTime

/** A row of `event`: one play of a song; id 0 lets the database number it. */
data class EventEntity(
    @JvmField val id: Long,
    @JvmField val songId: String,
    @JvmField val timestamp: LocalDateTime,
    @JvmField val playTime: Long
) {
    val playedAt: LocalDateTime get() = timestamp
}
