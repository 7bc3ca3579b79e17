/*
 * Hands an album list to the activity's album adapter, and does nothing when that adapter is null.
 */
package com.belrorix.intelligence.musics.ui.search

import app.serializers.AlbumItem

class AlbumResultsUpdater(private val activity: MusicSearchActivity, private val albums: List<AlbumItem>) {
    suspend fun invoke() {
        activity.uniqueAlbumAdapter?.setSongs(albums)
    }
}
