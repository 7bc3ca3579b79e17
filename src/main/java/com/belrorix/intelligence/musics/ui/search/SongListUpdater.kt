/*
 * Hides the shimmer and, when a video-song adapter exists, gives it the given songs and redraws
 * every row.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem

fun songListUpdater(activity: MusicSearchActivity, songs: List<SongItem>?) {
    activity.setShimmerVisible(false)
    activity.videoSongAdapter?.let {
        it.songs = songs as ArrayList<SongItem>
        it.notifyDataSetChanged()
    }
}
