/*
 * Mirrors the connection's isPlaying flow onto the artist detail play icon. Without a connection
 * or flow it returns at once.
 */
package com.belrorix.intelligence.musics.ui.artist

import connection.PlayerConnectionHolder

class ArtistDetQueueCollector(
    private val activity: ArtistDetActivity
) {

    suspend operator fun invoke() {
        val holder = PlayerConnectionHolder.getConnection() ?: return
        val flow = holder.isPlaying ?: return

        flow.collect(ArtistDetFlowCollector(activity, 1))
    }
}
