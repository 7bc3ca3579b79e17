/*
 * Passes the song held by the FavouriteSong to MusicDatabase.updateFavourite and suspends until
 * that call returns.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong

internal suspend fun favouriteToggleLambda(musicDatabase: MusicDatabase, favouriteSongsAdapter: FavouriteSong) {
    musicDatabase.updateFavourite(favouriteSongsAdapter.song)
}
