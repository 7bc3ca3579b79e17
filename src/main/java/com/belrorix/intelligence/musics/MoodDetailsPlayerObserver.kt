package com.belrorix.intelligence.musics

import playerstate.PlayerConnectionHolder

/**
 * Returns without observing when no player connection or flow holder exists.
 */
suspend fun MoodDetailsActivity.observeMoodPlayer() {
    val playerConnection = PlayerConnectionHolder.currentConnection() ?: return
    val flowHolder = playerConnection.flowHolder ?: return
    // The collector is selected by its index argument; this flow never completes.
    flowHolder.collect(FavouriteIconCollector(this, 1))
}
