package com.belrorix.intelligence.musics.db.entities

/** A row of `album_artist_map`. */
data class AlbumArtistMap(@JvmField val albumId: String, @JvmField val artistId: String, @JvmField val order: Int)
