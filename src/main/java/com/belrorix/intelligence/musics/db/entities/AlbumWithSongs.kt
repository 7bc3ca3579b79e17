package com.belrorix.intelligence.musics.db.entities

/** An album with its songs in track order. */
data class AlbumWithSongs(@JvmField val album: AlbumEntity, @JvmField val songs: List<SongEntity>)
