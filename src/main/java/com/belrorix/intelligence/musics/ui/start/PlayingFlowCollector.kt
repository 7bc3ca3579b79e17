/*
 * Sends the current connection's playing flag to HomeUiUpdater kind 3 for the mini-player artwork,
 * returning at once without a connection or flag flow.
 */
package com.belrorix.intelligence.musics.ui.start

import playerconnection.PlayerConnectionHolder

class PlayingFlowCollector(private val activity: HomeActivity) {

    suspend fun collect() {
        val playerConnection = PlayerConnectionHolder.currentConnection() ?: return
        val holder = playerConnection.isPlaying ?: return
        holder.collect(HomeUiUpdater(activity, 3))
    }
}
