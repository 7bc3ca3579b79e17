/*
 * Collects the current connection's mediaMetadata flow, with nulls filtered out, into an
 * AlbumUiCollector in mode 1, which passes each value to showAlbumInfo. Returns at once if there
 * is no connection or no flow.
 */
package com.belrorix.intelligence.musics.ui.album

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import connection.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

class AlbumPlaybackSubscriber(private val activity: AlbumDetActivity) {
    suspend fun subscribe() {
        HomeActivity.connectionState
        val connection = PlayerConnectionHolder.currentConnection() ?: return
        val currentPlaybackFlow = connection.mediaMetadata?.filterNotNull() ?: return
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        currentPlaybackFlow.collect(AlbumUiCollector(activity, 1))
    }
}
