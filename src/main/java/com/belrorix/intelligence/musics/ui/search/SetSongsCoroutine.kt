/*
 * Removes the loading item from uniqueSongAdapter, then gives it the songs; both calls are skipped
 * when the adapter is null.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.SongItem

suspend fun MusicSearchActivity.`setSongs`(
    uniqueSongs: List<SongItem>,
) {
    uniqueSongAdapter?.removeLoadingItem()
    uniqueSongAdapter?.setSongs(
        songs = uniqueSongs as ArrayList<SongItem>
    )
}
