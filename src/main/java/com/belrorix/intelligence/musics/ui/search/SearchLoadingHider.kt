/*
 * Hides the loading shimmer and, only on page 0, makes the section layout visible if it was gone.
 */
package com.belrorix.intelligence.musics.ui.search

import android.view.View

fun searchLoadingHider(activity: MusicSearchActivity) {
    if (activity.currentPage == 0) {
        if (activity.binding.sectionLayout.visibility == View.GONE) {
            activity.binding.sectionLayout.visibility = View.VISIBLE
        }
    }
    activity.setShimmerVisible(false)
}
