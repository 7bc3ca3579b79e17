/*
 * Hides the shimmer, shows the results view, then passes the songs to the song adapter, whose cast
 * requires them to be an ArrayList.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem
import models.SongsResult

class SongResultsUpdater(private val activity: MusicSearchActivity, private val results: SongsResult) {
    suspend fun invoke() {
        activity.setShimmerVisible(false)
        activity.showSearchResults()
        activity.uniqueSongAdapter?.setSongs(results.songs as ArrayList<SongItem>)
    }
}
