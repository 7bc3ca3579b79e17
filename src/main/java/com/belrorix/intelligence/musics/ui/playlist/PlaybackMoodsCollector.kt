/*
 * Collects the player connection's flowHolder into a PlayListStateCollector built with mode 2,
 * returning early when the connection or its flowHolder is null.
 */
package com.belrorix.intelligence.musics.ui.playlist

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import playerstate.PlayerConnectionHolder

internal suspend inline fun PlaybackMoodsCollector(activity: PlayListDetActivity) {
    HomeActivity.playerState
    val connection = PlayerConnectionHolder.connection
        ?: return
    val playerState = connection.flowHolder
        ?: return
    val collector = PlayListStateCollector(activity, 2)
    // Unlike the album path, emissions are not filtered for null before they reach the collector.
    playerState.collect(collector)
}
