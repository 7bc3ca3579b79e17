package com.belrorix.intelligence.musics.db.entities

/** A row of `song_artist_map`. */
data class SongArtistMap(@JvmField val songId: String, @JvmField val artistId: String, @JvmField val position: Int)
