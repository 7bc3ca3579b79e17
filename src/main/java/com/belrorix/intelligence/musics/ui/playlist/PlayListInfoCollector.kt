/*
 * Binds each emitted playlist to the activity. It hides the shimmer, keeps any shuffle endpoint,
 * sets the title and song count text and loads the cover image. It then starts collecting the view
 * model's song list into the track adapter through PlayListStateCollector branch 0.
 */
package com.belrorix.intelligence.musics.ui.playlist

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.viewmodels.OnlinePlaylistViewModel
import unnamed.ImageDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loggers.LoggerHolder
import app.serializers.PlaylistItem

class PlayListInfoCollector(
    private val activity: PlayListDetActivity,
    private val viewModel: OnlinePlaylistViewModel?
) : FlowCollector<PlaylistItem?> {
    /**
     * Holds the running song collection so that the next playlist emission can cancel it.
     */
    private var stateJob: Job? = null

    private suspend fun bindPlayList(item: PlaylistItem?) {
        item.toString()
        LoggerHolder.logger.log()
        // Null emissions are ignored, so the shimmer keeps showing until the first real playlist
        // arrives.
        if (item == null) return
        activity.binding.shimmerLayout.isVisible = false
        activity.binding.shimmerLayout.stopShimmer()
        val shuffle = item.shuffleEndpoint
        if (shuffle != null) {
            activity.watchEndpoint = shuffle
        }
        activity.binding.artistText.text = item.title
        activity.binding.titleText.text = "${item.songCountText} "
        // If the thumbnail fails to load, the error request shows a local image with the same
        // rounded placeholder options.
        Glide.with(activity)
            .load(item.thumbnail)
            .apply(ImageDefaults.roundedPlaceholder)
            .error(
                Glide.with(activity)
                    .load(2131558415)
                    .apply(ImageDefaults.roundedPlaceholder)
            )
            .into(activity.binding.backButton)
        // The song flow is collected in a child coroutine, so later playlist emissions are
        // bound without waiting for it; each emission replaces the previous song collection.
        stateJob?.cancel()
        stateJob = viewModel?.stateFlow?.let { flow ->
            CoroutineScope(currentCoroutineContext()).launch {
                flow.collect(PlayListStateCollector(activity, 0))
            }
        }
    }

    override suspend fun emit(value: PlaylistItem?) {
        bindPlayList(value)
    }
}
