package com.belrorix.intelligence.musics.db.entities

/** A row of `playlist_song_map`. */
data class PlaylistSongMap(
    @JvmField val id: Int,
    @JvmField val position: Int,
    @JvmField val playlistId: String,
    @JvmField val songId: String
)
