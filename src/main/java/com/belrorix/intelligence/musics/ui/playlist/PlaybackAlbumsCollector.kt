/*
 * Collects non-null media metadata from the shared player connection into a PlayListStateCollector
 * built with mode 1, and does nothing when no connection exists.
 */
package com.belrorix.intelligence.musics.ui.playlist

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import playerstate.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

internal suspend inline fun PlaybackAlbumsCollector(activity: PlayListDetActivity) {
    HomeActivity.playerState
    val connection = PlayerConnectionHolder.connection
        ?: return
    // filterNotNull drops null metadata emissions, so the collector only sees present values.
    val playerState = connection.mediaMetadata.filterNotNull()
        ?: return
    // The 1 marks this path; the moods collector passes 2 to the same collector type.
    val collector = PlayListStateCollector(activity, 1)
    playerState.collect(collector)
}
