/*
 * Gives the song list to the video-song adapter when one is set, then asks that adapter to redraw.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem

suspend fun updateSongResults(activity: MusicSearchActivity, songs: List<SongItem>) {
    val adapter1 = activity.videoSongAdapter
    if (adapter1 != null) {
        adapter1.setSongs(songs as ArrayList<SongItem>)
    }
    if (adapter1 != null) {
        adapter1.notifyDataSetChanged()
    }
}
