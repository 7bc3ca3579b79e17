/*
 * Collects the connection's isPlaying flow into an AlbumUiCollector in play/pause mode, so the
 * mini player icon follows each emitted Boolean. Returns quietly without a connection or flow.
 */
package com.belrorix.intelligence.musics.ui.album

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import connection.PlayerConnectionHolder

class AlbumQueueSubscriber(private val activity: AlbumDetActivity) {
    suspend fun subscribe() {
        HomeActivity.connectionState
        val connection = PlayerConnectionHolder.currentConnection() ?: return
        val queueFlow = connection.isPlaying ?: return
        queueFlow.collect(AlbumUiCollector(activity, 2))
    }
}
