/*
 * Holds one stored song row; the extra getters read liked and thumbnailUrl under other names, and
 * toggleLike returns a changed copy.
 */
package com.belrorix.intelligence.musics.db.entities

import java.time.LocalDateTime

/** A row of `song`. */
data class SongEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val duration: Int,
    @JvmField val thumbnailUrl: String?,
    @JvmField val albumId: String?,
    @JvmField val albumName: String?,
    @JvmField val liked: Boolean,
    @JvmField val totalPlayTime: Long,
    @JvmField val inLibrary: LocalDateTime?
) {
    val isFavourite: Boolean get() = liked
    val favourite: Boolean get() = liked
    val thumbnail: String? get() = thumbnailUrl

    /**
     * The row itself stays unchanged, so the caller must keep the copy; liked false gives a copy
     * with liked true and every other field equal.
     */
    fun toggleLike(): SongEntity = copy(liked = !liked)
}
