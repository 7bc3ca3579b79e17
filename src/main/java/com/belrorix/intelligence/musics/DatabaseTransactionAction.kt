/*
 * Marks a favourite's song as favourite in the database, by the song's id, when `execute` runs.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong

class DatabaseTransactionAction(private val transaction: MusicDatabase, private val favourite: FavouriteSong) {
    suspend fun execute() {
        transaction.markFavourite(favourite.song.id)
    }
}
