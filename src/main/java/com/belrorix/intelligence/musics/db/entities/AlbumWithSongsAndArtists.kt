package com.belrorix.intelligence.musics.db.entities

/** An album with its songs in track order and its artists. */
data class AlbumWithSongsAndArtists(
    @JvmField val album: AlbumEntity,
    @JvmField val songs: List<SongEntity>,
    @JvmField val artists: List<ArtistEntity>
)
