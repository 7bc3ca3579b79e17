package com.belrorix.intelligence.musics.db.entities

/** A play event with the song played (null when the song row is gone). */
data class HistoryItem(@JvmField val item: EventEntity, @JvmField val song: FavouriteSong?) {
    val id: Long get() = item.id
    val favouriteSong: FavouriteSong? get() = song
}
