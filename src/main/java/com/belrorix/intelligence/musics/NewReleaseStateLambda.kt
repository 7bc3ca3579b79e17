/*
 * Collects the non-null media metadata of the shared player connection into a
 * NewReleaseStateCollector. It returns at once when there is no connection.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.ui.start.HomeActivity
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun newReleaseStateLambda(activity: NewReleaseDetailsActivity) {
    val playerState = HomeActivity.playerState
    val playerConnection = PlayerConnectionHolder.playerConnection ?: return
    // If mediaMetadata is null, the safe calls skip collection and the function returns without
    // suspending.
    playerConnection.mediaMetadata?.filterNotNull()?.collect(NewReleaseStateCollector(activity, 0))
}
