package com.belrorix.intelligence.musics.ui.artist

import models.FavouriteSong
import com.belrorix.intelligence.musics.db.MusicDatabase

/**
 * ItemInsertJob runs this on Dispatchers.IO when the album is already stored.
 */
class ItemInsertAction(
    private val transaction: MusicDatabase,
    private val favourite: FavouriteSong
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        transaction.insert(favourite.item.mediaItem())

    }

}
