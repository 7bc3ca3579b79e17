/*
 * Forwards the view model's playerFlowHolder emissions to an AlbumUiCollector in mode 0, keeping
 * the activity's mediaState current. Does nothing when the view model or its flow is null.
 */
package com.belrorix.intelligence.musics.ui.album

import com.belrorix.intelligence.musics.viewmodels.AlbumViewModel

class AlbumViewModelSubscriber(private val albumViewModel: AlbumViewModel?, private val activity: AlbumDetActivity) {
    suspend fun subscribe() {
        val viewModel = albumViewModel ?: return
        val playerFlow = viewModel.playerFlowHolder ?: return
        playerFlow.collect(AlbumUiCollector(activity, 0))
    }
}
