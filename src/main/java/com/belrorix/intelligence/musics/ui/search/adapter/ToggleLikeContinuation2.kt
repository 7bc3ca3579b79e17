/*
 * Toggles a song's like state by passing song.l111I() and ToggleLikeReference, which flips each
 * entity it is given, to musicDatabase.toggleFavourite.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import org.slf4j.helpers.l111I
import app.serializers.Album

fun toggleLikeFavourite(
    musicDatabase: MusicDatabase,
    song: Album
) {
    musicDatabase.toggleFavourite(
        song.l111I(),
        ToggleLikeReference
    )
}
