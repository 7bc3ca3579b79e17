package com.belrorix.intelligence.musics.ui.search

import L1LLLL.ILllll1_2

//Hide shimmer and update albums in adapter when loading is finished
suspend fun MusicSearchActivity.albumListUpdater(songs: List<ILllll1_2>) {
    setShimmerVisible(false)
    // Shimmer is hidden even when the album adapter is null.
    uniqueAlbumAdapter?.setSongs(songs)
}
