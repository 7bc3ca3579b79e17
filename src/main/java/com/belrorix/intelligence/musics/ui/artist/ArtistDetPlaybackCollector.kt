/*
 * Feeds non-null media metadata from the player connection into the artist detail header, and
 * returns at once if there is no connection or flow.
 */
package com.belrorix.intelligence.musics.ui.artist

import connection.PlayerConnectionHolder
import kotlinx.coroutines.flow.filterNotNull

class ArtistDetPlaybackCollector(
    private val activity: ArtistDetActivity
) {

    suspend operator fun invoke() {
        val holder = PlayerConnectionHolder.getConnection() ?: return
        val flow = holder.mediaMetadata?.filterNotNull() ?: return

        flow.collect(ArtistDetFlowCollector(activity, 0))
    }
}
