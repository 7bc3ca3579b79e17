/*
 * Looks up a favourite row by media id. If none is found, it passes the item to saveFavourite,
 * otherwise it runs DatabaseTransactionAction on the existing row. Both writes run on the IO
 * dispatcher.
 */
package com.belrorix.intelligence.musics

import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun ToggleFavouriteCoroutine(transaction: MusicDatabase, item: MediaItemInfo) {
    // Items that are not Album throw here.
    val mediaId = (item as Album).mediaId
    val exist = transaction.favouriteDao.getFavourite(
        mediaId
    ).firstOrNull()

    if (exist == null) {
        withContext(Dispatchers.IO) {
            transaction.saveFavourite(item)
        }
    } else {
        withContext(Dispatchers.IO) {
            DatabaseTransactionAction(transaction, exist).execute()
        }
    }
}
