package com.belrorix.intelligence.musics.db.entities

/** A song with its artists (in position order) and its album. */
data class FavouriteSong(
    @JvmField val song: SongEntity,
    @JvmField val artists: List<ArtistEntity>,
    @JvmField val album: AlbumEntity?
) {
    val info: SongEntity get() = song
    val state: SongEntity get() = song
}
