/*
 * Toggles the like of a song by calling toggleLikeById with the key from l1LL_2.l111I applied to
 * the album, and ToggleLikeFunction as the update.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.CoroutineScope
import app.serializers.Album
import org.slf4j.helpers.l1LL_2

class ToggleLikeContinuation(
    private val `$musicDatabase`: MusicDatabase,
    private val `$item`: Album
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        `$musicDatabase`.toggleLikeById(l1LL_2.l111I(`$item`), ToggleLikeFunction)
    }
}
