/*
 * Routes each value a flow emits to one UI update on the HomeActivity binding, picked by the kind
 * fixed at construction: 0 history, 1 loading, 2 mini player, any other the artwork image. Each
 * value is cast unchecked to that kind's type, so a flow of other values makes emit throw.
 */
package com.belrorix.intelligence.musics.ui.start

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerProvider

class HomeUiUpdater(
    private val activity: HomeActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> showHistory(value as homecontent.HistoryContent?)
            // A null value throws here because the Boolean cast does not allow null, unlike the
            // nullable history cast for kind 0.
            1 -> hideLoading(value as Boolean)
            2 -> bindAlbum(value as playerstate.AlbumDetailState)
            else -> updateBtnPlayBG(value as Boolean)
        }
    }

    private fun showHistory(history: homecontent.HistoryContent?) {
        try {
            // Returns before touching the binding once the activity is finishing or destroyed; the
            // catch only prints any exception from these updates.
            if (activity.isFinishing || activity.isDestroyed) return
            val binding = activity.binding

            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            binding.bottomLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE

            // A null history or list keeps that adapter's current data, yet the layouts above are
            // still shown.
            history?.newAlbums?.let {
                activity.newReleaseAdapter?.apply {
                    albums = it
                    notifyDataSetChanged()
                }
            }

            history?.moodAndGenres?.let {
                activity.moodGenresAdapter?.apply {
                    items = it
                    notifyDataSetChanged()
                }
            }

            LoggerProvider.logger.log("new-albums: $history")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading(isTracksEmpty: Boolean) {
        val binding = activity.binding

        // pequenas atualizações de UI primeiro (sem blocking)
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()

        // Only the empty layout is guarded, and a false flag never hides it again.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (isTracksEmpty)
                binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    private fun bindAlbum(
        state: playerstate.AlbumDetailState,
    ) {
        activity.bindMiniPlayer(state)
    }

    private fun updateBtnPlayBG(isPlaying: Boolean) {
        val binding = activity.binding
        // alterna o ícone conforme o estado de reprodução
        if (isPlaying) {
            // One of two fixed image resources, chosen by the flag.
            binding.miniPlayer.artwork.setImageResource(2131558430)
        } else {
            binding.miniPlayer.artwork.setImageResource(2131558459)
        }
    }
}
