/*
 * Feeds the player connection's flowHolder into the play/pause icon; returns at once without a
 * connection.
 */
package com.belrorix.intelligence.musics.ui.collect

import player.PlayerConnectionHolder

internal suspend fun CollectActivity.observeConnectionState() {
    val connection = PlayerConnectionHolder.current() ?: return
    connection.flowHolder?.collect(CollectEventCollector(this, 1))
}
