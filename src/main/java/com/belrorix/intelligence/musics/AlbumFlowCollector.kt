/*
 * Forwards each value of a new-release view model's flowHolder to a collector bound to the
 * activity.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.viewmodels.NewReleaseViewModel

suspend fun collectAlbumFlow(albumViewModel: NewReleaseViewModel?, activity: NewReleaseDetailsActivity) {
    // A null view model means nothing is collected.
    val flow = albumViewModel?.flowHolder ?: return
    flow.collect(NewReleaseAlbumsCollector(activity))
}
