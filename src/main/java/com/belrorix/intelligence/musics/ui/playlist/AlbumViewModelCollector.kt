/*
 * Suspends the caller to feed the view model's album flow into a PlayListInfoCollector bound to
 * the activity, returning at once if either is null.
 */
package com.belrorix.intelligence.musics.ui.playlist

import com.belrorix.intelligence.musics.viewmodels.OnlinePlaylistViewModel

internal suspend inline fun AlbumViewModelCollector(
    albumViewModel: OnlinePlaylistViewModel?,
    activity: PlayListDetActivity
) {
    if (albumViewModel == null) return
    val albumFlow = albumViewModel.albumFlow
        ?: return
    val collector = PlayListInfoCollector(activity, albumViewModel)
    // Suspends until the flow completes or the coroutine is cancelled.
    albumFlow.collect(collector)
}
