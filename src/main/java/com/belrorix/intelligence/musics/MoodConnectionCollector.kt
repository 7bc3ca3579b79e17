/*
 * Updates the favourite icon on a MoodDetailsActivity for each non-null media metadata value of
 * the current player connection.
 */
package com.belrorix.intelligence.musics

import kotlinx.coroutines.flow.filterNotNull

suspend fun collectMoodConnection(activity: MoodDetailsActivity) {
    val connection = PlayerConnectionHolder.current() ?: return
    val flow = connection.mediaMetadata?.filterNotNull() ?: return
    flow.collect(FavouriteIconCollector(activity, 0))
}
