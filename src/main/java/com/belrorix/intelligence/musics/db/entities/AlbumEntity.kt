package com.belrorix.intelligence.musics.db.entities

import java.time.LocalDateTime

/** A row of `album`. */
data class AlbumEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val year: Int?,
    @JvmField val thumbnailUrl: String?,
    @JvmField val themeColor: Int?,
    @JvmField val songCount: Int,
    @JvmField val duration: Int,
    @JvmField val lastUpdateTime: LocalDateTime,
    @JvmField val bookmarkedAt: LocalDateTime?
)
