package com.belrorix.intelligence.musics.db.entities

/** A playlist with its song count and its first songs (playlist_song_map_preview). */
data class ArtistWithSongs(@JvmField val artist: PlaylistEntity, @JvmField val songCount: Int, @JvmField val songs: List<SongEntity>)
