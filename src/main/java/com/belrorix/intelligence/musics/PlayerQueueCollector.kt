package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import player.PlayerConnectionHolder

/**
 * Each call builds a new NewReleaseStateCollector for this activity, so repeated calls collect
 * independently.
 */
class PlayerQueueCollector(private val activity: NewReleaseDetailsActivity) {

    // Collects the player flow until the calling scope is cancelled; returns at once when there is no connection or flow.
    suspend fun collectPlayerQueue() {
        val playerState = HomeActivity.playerState
        PlayerConnectionHolder.playerConnection?.isPlaying?.collect(NewReleaseStateCollector(activity, 1))
    }
}
