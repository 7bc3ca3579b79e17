package com.belrorix.intelligence.musics.playback

import app.serializers.Artist
import com.belrorix.intelligence.musics.db.entities.ArtistEntity
import models.SongDetails

/**
 * An artist's name for joinToString; kind names the call site and so the artist type it joins.
 */
class ArtistNameFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(artist: Any?): CharSequence = when (kind) {
        // the player's metadata
        12 -> (artist as SongDetails.Artist).name
        // stored songs: favourites and history
        10, 11 -> (artist as ArtistEntity).name
        // the service's items: album tracks, artist sections, search rows
        else -> (artist as Artist).name
    }
}
