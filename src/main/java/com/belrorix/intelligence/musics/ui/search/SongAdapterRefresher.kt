package com.belrorix.intelligence.musics.ui.search

//Removes loading item from Song Adapter
suspend fun MusicSearchActivity.songAdapterRefresher() {
    // Nothing happens when the song adapter has not been set.
    uniqueSongAdapter?.removeLoadingItem()
}
