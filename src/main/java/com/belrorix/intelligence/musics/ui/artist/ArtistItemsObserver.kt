/*
 * Collects the view model's items flow into an ArtistItemsCollector bound to the activity; a null
 * view model or flow does nothing.
 */
package com.belrorix.intelligence.musics.ui.artist

import com.belrorix.intelligence.musics.viewmodels.ArtistItemsViewModel

class ArtistItemsObserver(
    private val albumViewModel: ArtistItemsViewModel?,
    private val activity: ArtistItemActivity
) {
    suspend fun observe() {
        albumViewModel?.items?.collect(ArtistItemsCollector(activity = activity))
    }

}
