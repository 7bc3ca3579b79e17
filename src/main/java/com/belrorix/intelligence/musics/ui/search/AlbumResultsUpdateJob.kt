/*
 * Hides the loading shimmer, shows the result list, then passes the result items to the album
 * adapter when one is set.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.AlbumItem
import results.SongsResult

suspend fun updateAlbumResults(activity: MusicSearchActivity, result: SongsResult) {
    activity.setShimmerVisible(false)
    activity.showResultList()
    val adapter1 = activity.uniqueAlbumAdapter
    adapter1?.setSongs(result.items as ArrayList<AlbumItem>)
}
