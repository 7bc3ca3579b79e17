/*
 * Collects uiUpdateFlow into a HomeUiUpdater built with mode 1, returning at once on a null view
 * model or flow, and prints any exception instead of letting it reach the calling coroutine.
 */
package com.belrorix.intelligence.musics.ui.start

import com.belrorix.intelligence.musics.viewmodels.HomeViewModel

suspend fun collectHomeViewModelSafe(homeViewModel: HomeViewModel?, activity: HomeActivity) {
    try {
        if (homeViewModel == null) return
        homeViewModel.uiUpdateFlow?.collect(HomeUiUpdater(activity,1)) ?: return

    }catch (e: Exception){
        e.printStackTrace()
    }
}
