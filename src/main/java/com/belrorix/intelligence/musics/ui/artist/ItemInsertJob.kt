/*
 * Looks up the item's browse id in the database. When no row exists, it passes the original item
 * to ItemInsertAction; otherwise it passes the stored entry. The action runs on the IO dispatcher.
 */
package com.belrorix.intelligence.musics.ui.artist

import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ItemInsertJob(private val transaction: MusicDatabase, private val item: MediaItemInfo) {
    suspend fun run() {
        // The item must be an Album or this cast throws, and first() suspends until the lookup
        // flow emits once.
        val item = transaction.dao.songById((this.item as Album).browseId).first()

        if (item == null) {
            withContext(Dispatchers.IO) {
                ItemInsertAction(transaction = transaction, item = this@ItemInsertJob.item)()

            }
        } else {
            withContext(Dispatchers.IO) {
                ItemInsertAction(transaction = transaction, favourite = item)()

            }
        }


    }

}
