/*
 * Hands each non-null media metadata value from the player connection to ArtistItemFlowCollector
 * with action 0, and returns at once without a connection or flow.
 */
package com.belrorix.intelligence.musics.ui.artist

import connection.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

class ArtistItemActivityCollector(
    private val activity: ArtistItemActivity
) {

    suspend operator fun invoke() {
        val holder = PlayerConnectionHolder.getConnection() ?: return
        val state = holder.mediaMetadata?.filterNotNull() ?: return
        state.collect(ArtistItemFlowCollector(activity, 0))
    }
}
