/*
 * Flips the favourite state of an album's song. It looks up the favourite record by id through
 * ll111.lLlL1I1I. If no record exists, it calls toggleLikeFavourite; otherwise it hands the record
 * to LikeToggleContinuation. Both writes run on the IO dispatcher.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.ll111
import kotlinx.coroutines.withContext
import app.serializers.Album

class FavouriteStateContinuation(
    private val `$musicDatabase`: MusicDatabase,
    private val `$item`: Album
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = `$musicDatabase`.favouriteDao.getFavourite(`$item`.id)
        val favouriteSong = ll111.lLlL1I1I(flow)
        if (favouriteSong == null) {
            val dispatcher = Dispatchers.IO
            val database = `$musicDatabase`
            val item = `$item`
            withContext(dispatcher) {
                toggleLikeFavourite(database, item)
            }
            // Return here so the no-record case never falls through to the record-based toggle
            // below.
            return
        }
        val dispatcher = Dispatchers.IO
        val database = `$musicDatabase`
        withContext(dispatcher) {
            LikeToggleContinuation(database, favouriteSong).invoke(this)
        }
    }
}
