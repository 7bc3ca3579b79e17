package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.ArtistItem

//Hide shimmer and navigation, then update artists in adapter when loading is finished
suspend fun MusicSearchActivity.artistListUpdater(artists: lL1IL.L1LlL11_2) {
    setShimmerVisible(false)
    hideNavigation()
    // The stored items are cast to an ArrayList of ArtistItem, so they must all be artists.
    uniqueArtistAdapter?.setSongs(artists.L1LlL11 as ArrayList<ArtistItem>)
}
