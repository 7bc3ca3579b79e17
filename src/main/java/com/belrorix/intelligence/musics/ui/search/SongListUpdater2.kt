package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem

//Hide shimmer and update songs in adapter when loading is finished
suspend fun MusicSearchActivity.songListUpdater2(songs: List<SongItem>?) {
    setShimmerVisible(false)
    // The list is cast to ArrayList, so callers must pass one.
    uniqueSongAdapter?.setSongs(songs as ArrayList<SongItem>)
}
