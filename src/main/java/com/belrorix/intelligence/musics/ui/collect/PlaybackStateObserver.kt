package com.belrorix.intelligence.musics.ui.collect

import player.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

/**
 * Sends each non-null mediaMetadata value of the current connection to bindTrackInfo; without a
 * connection nothing is collected.
 */
internal suspend fun CollectActivity.observePlaybackState() {
    val connection = PlayerConnectionHolder.current() ?: return
    connection.mediaMetadata?.filterNotNull()?.collect(CollectEventCollector(this, 0))
}
