/*
 * Applies a finished SongsResult to the search screen. It hides the shimmer, binds the video song
 * adapter, then replaces the adapter's songs and redraws the list.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem
import kotlinx.coroutines.CoroutineScope
import results.SongsResult

class SearchSongsUpdateContinuation(
    private val activity: MusicSearchActivity,
    private val result: SongsResult
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        activity.setShimmerVisible(false)
        activity.bindVideoSongAdapter()
        // bindVideoSongAdapter runs first. If videoSongAdapter is still null afterwards, the
        // update is skipped and null is returned, otherwise Unit.
        return activity.videoSongAdapter?.run {
            this.songs = result.songs as ArrayList<SongItem>
            notifyDataSetChanged()
        }
    }
}
