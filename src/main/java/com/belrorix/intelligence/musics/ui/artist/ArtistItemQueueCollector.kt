/*
 * Hands each isPlaying value from the player connection to ArtistItemFlowCollector with action 1,
 * and returns at once without a connection or flow.
 */
package com.belrorix.intelligence.musics.ui.artist

import connection.PlayerConnectionHolder

class ArtistItemQueueCollector(
    private val activity: ArtistItemActivity
) {

    suspend operator fun invoke() {
        val holder = PlayerConnectionHolder.getConnection() ?: return
        val flow = holder.isPlaying ?: return

        flow.collect(ArtistItemFlowCollector(activity, 1))
    }
}
