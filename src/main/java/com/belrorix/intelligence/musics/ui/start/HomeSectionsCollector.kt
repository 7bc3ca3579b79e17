package com.belrorix.intelligence.musics.ui.start

import android.view.View
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerProvider

/**
 * Each emission hides the loading shimmer and empty view, then fills the sections adapter and
 * collects featured content.
 */
class HomeSectionsCollector(
    private val activity: HomeActivity,
    private val viewModel: HomeViewModel?
) : FlowCollector<homecontent.HomeSectionsState?> {

    override suspend fun emit(value: homecontent.HomeSectionsState?) {
        applySections(value)
    }

    /**
     * collect on featuredContent returns only when that flow completes, so this call stays
     * suspended until then.
     */
    suspend fun applySections(state: homecontent.HomeSectionsState?) {
        // ignora se activity já estiver destruída/finishing
        if (activity.isFinishing || activity.isDestroyed) return

        val binding = activity.binding
        // pequenas atualizações de UI primeiro (sem blocking)
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
        // Hidden on each emission because hideLoading in HomeUiUpdater shows it when tracks are
        // empty.
        if (binding.emptyLayout.visibility == View.VISIBLE) {
            binding.emptyLayout.visibility = View.GONE
        }

        LoggerProvider.logger.log("Se: $state")

        // A null state still clears shimmer and empty view above; only the adapter update and
        // featured collection are skipped.
        state ?: return

        // 1) Popula as seções da home
        state.homeSections?.let { songs ->
            activity.homeSectionsAdapter?.apply {
                sections = songs
                notifyDataSetChanged()
            }
        }

        // 2) Observe mood & new releases no viewModel
        // Aqui usamos viewModel.featuredContent flow que devolve (albums, moodGenres)
        viewModel?.featuredContent?.let { flow ->
            flow.collect(HomeUiUpdater(activity, 0))
        }
    }
}
