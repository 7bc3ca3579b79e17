/*
 * Converts a service Album or a stored FavouriteSong into SongDetails. The id, title, duration and
 * thumbnail are copied as they are. Each artist becomes an id and name pair. An optional album
 * becomes an id and title pair, and a missing album stays null.
 */
package org.slf4j.helpers

import app.serializers.Album
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import models.SongDetails

/** A song as the player's metadata (the MediaItem tag and what the database stores from). */
object l1LL_2 {
    @JvmStatic
    fun l111I(song: Album): SongDetails = song.l111I()

    @JvmStatic
    fun IIIIlLllIL(song: FavouriteSong): SongDetails = SongDetails(
        song.song.id,
        song.song.title,
        song.artists.map { SongDetails.Artist(it.id, it.name) },
        song.song.duration,
        song.song.thumbnailUrl,
        song.album?.let { SongDetails.Album(it.id, it.title) },
    )
}

/**
 * The service album's name field becomes SongDetails.Album's title.
 */
fun Album.l111I(): SongDetails = SongDetails(
    id,
    title,
    artists.map { SongDetails.Artist(it.id, it.name) },
    duration,
    thumbnail,
    album?.let { SongDetails.Album(it.id, it.name) },
)
