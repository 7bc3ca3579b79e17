/*
 * Looks up the album's favourite row by media id, then on the IO dispatcher passes the album to
 * insertAlbumTransaction when no row is found, or passes the existing row to
 * favouriteToggleLambda.
 */
package com.belrorix.intelligence.musics

import app.serializers.Album
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun AlbumCacheCoroutine(transaction: MusicDatabase, album: Album) {

    // firstOrNull takes only the first emission, so a flow that completes without emitting counts
    // as no row.
    val exist = transaction.favouriteDao.getFavourite(
        album.mediaId
    ).firstOrNull()

    if (exist == null) {
        withContext(Dispatchers.IO) {
            insertAlbumTransaction(transaction, album)
        }
    } else {
        withContext(Dispatchers.IO) {
            favouriteToggleLambda(transaction, exist)
        }
    }
}
