package com.belrorix.intelligence.musics.ui.artist

import connection.PlayerConnectionHolder

class ArtistDetPlaybackCollector(
    private val activity: ArtistDetActivity
) {

    /**
     * Action 0 makes each emitted value cast to AlbumDetailState for the header.
     */
    suspend operator fun invoke() {
        val holder = PlayerConnectionHolder.getConnection() ?: return
        val flow = holder.currentState ?: return

        flow.collect(ArtistDetFlowCollector(activity, 0))
    }
}
