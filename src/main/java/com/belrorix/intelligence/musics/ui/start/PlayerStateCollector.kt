/*
 * Feeds non-null media metadata from the current player connection to the mini player through
 * HomeUiUpdater kind 2, returning at once if either is missing.
 */
package com.belrorix.intelligence.musics.ui.start

import playerconnection.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

class PlayerStateCollector(private val activity: HomeActivity) {

    suspend fun collect() {
        val player = PlayerConnectionHolder.currentConnection() ?: return
        val flow = player.mediaMetadata?.filterNotNull() ?: return
        flow.collect(HomeUiUpdater(activity, 2))
    }
}
