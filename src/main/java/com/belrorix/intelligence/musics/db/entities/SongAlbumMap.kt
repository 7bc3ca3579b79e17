package com.belrorix.intelligence.musics.db.entities

/** A row of `song_album_map`. */
data class SongAlbumMap(@JvmField val songId: String, @JvmField val albumId: String, @JvmField val index: Int)
