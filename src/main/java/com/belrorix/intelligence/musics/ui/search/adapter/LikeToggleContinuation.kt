/*
 * Persists the result of toggleLike on the favourite's song through saveSong.
 * FavouriteStateContinuation runs it on the IO dispatcher when a favourite record exists.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import kotlinx.coroutines.CoroutineScope

class LikeToggleContinuation(
    private val `$musicDatabase`: MusicDatabase,
    private val `$favourite`: FavouriteSong
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        `$musicDatabase`.saveSong(`$favourite`.song.toggleLike())
    }
}
