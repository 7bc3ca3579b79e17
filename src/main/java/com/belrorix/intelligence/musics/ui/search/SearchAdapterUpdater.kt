/*
 * Hides the shimmer, then hands the given artist items to the unique-artist adapter. When that
 * adapter is null, only the shimmer changes.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlinx.coroutines.CoroutineScope
import app.serializers.ArtistItem

/** Suspend block that swaps the unique-artist list. */
class SearchAdapterUpdater(
    private val activity: MusicSearchActivity,
    private val items: List<ArtistItem>,
) {
    suspend fun CoroutineScope.invoke() {
        activity.setShimmerVisible(false)
        activity.uniqueArtistAdapter?.setSongs(items)
    }
}
