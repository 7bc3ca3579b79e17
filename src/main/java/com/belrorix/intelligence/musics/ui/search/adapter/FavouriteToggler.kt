/*
 * Flips a song's favourite state: with no stored entry it goes through toggleLikeFavourite,
 * otherwise it hands the found entry to musicDatabase.toggleFavourite.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.lLlL1I1I
import kotlinx.coroutines.withContext
import app.serializers.Album

suspend fun toggleFavouriteItem(
    musicDatabase: MusicDatabase,
    song: Album
) {
    val favouriteEntity = musicDatabase.favouriteDao.getFavourite(song.id).lLlL1I1I()
    // The lookup runs in the caller's context; only the write moves to Dispatchers.IO.
    if (favouriteEntity == null) {
        withContext(Dispatchers.IO) {
            toggleLikeFavourite(musicDatabase, song)
        }
    } else {
        withContext(Dispatchers.IO) {
            musicDatabase.toggleFavourite(favouriteEntity)
        }
    }
}
