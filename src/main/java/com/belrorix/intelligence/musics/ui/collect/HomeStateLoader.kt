package com.belrorix.intelligence.musics.ui.collect

import com.belrorix.intelligence.musics.viewmodels.HomeViewModel

/**
 * Collects the view model's historyFlow into a HomeStateCollector; returns if that flow is null.
 */
internal suspend fun CollectActivity.loadHomeState(viewModel: HomeViewModel) {
    val flow = viewModel.historyFlow ?: return
    flow.collect(HomeStateCollector(this))
}
