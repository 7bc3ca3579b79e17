/*
 * Suspends while feeding each value of the view model's sections flow to a HomeSectionsCollector
 * bound to the activity, until the flow ends; a null view model or null flow returns at once.
 */
package com.belrorix.intelligence.musics.ui.start

import com.belrorix.intelligence.musics.viewmodels.HomeViewModel

suspend fun collectHomeViewModel(homeViewModel: HomeViewModel?, activity: HomeActivity) {

    if (homeViewModel == null) return
    homeViewModel.sectionsFlow?.collect(HomeSectionsCollector(activity,homeViewModel)) ?: return


}
