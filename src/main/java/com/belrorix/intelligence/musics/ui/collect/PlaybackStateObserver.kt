package com.belrorix.intelligence.musics.ui.collect

import player.PlayerConnectionHolder

internal suspend fun CollectActivity.observePlaybackState() {
    // Returns without collecting when there is no connection or no track flow.
    val connection = PlayerConnectionHolder.current() ?: return
    connection.trackFlow?.collect(CollectEventCollector(this, 0))
}
