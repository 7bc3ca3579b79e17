package com.belrorix.intelligence.musics.db.entities

import java.time.LocalDateTime

/** A row of `artist`. */
data class ArtistEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val thumbnailUrl: String?,
    @JvmField val lastUpdateTime: LocalDateTime,
    @JvmField val bookmarkedAt: LocalDateTime?
)
