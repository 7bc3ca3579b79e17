/*
 * Persists the favourite's song after toggleLike through saveSong, the same write
 * LikeToggleContinuation makes. No dispatcher is switched here, so the caller decides the thread.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import kotlinx.coroutines.CoroutineScope

class LikeToggleRetryContinuation(
    private val `$musicDatabase`: MusicDatabase,
    private val `$favourite`: FavouriteSong
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        `$musicDatabase`.saveSong(`$favourite`.song.toggleLike())
    }
}
