/*
 * Shows browse results on a MoodDetailsActivity: it stops the loading shimmer and, when a result
 * arrives, swaps the adapter's sections and redraws the list.
 */
package com.belrorix.intelligence.musics

import android.view.View
import browse.BrowseResult
import kotlinx.coroutines.flow.FlowCollector

class MoodBrowseCollector(val activity: MoodDetailsActivity) : FlowCollector<BrowseResult?> {
    override suspend fun emit(browseResult: BrowseResult?) {
        val activity = this.activity
        // All view work is skipped once the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.shimmerLayout.setVisibility(View.GONE)
            activity.binding.shimmerLayout.stopShimmer()

            // A null result still hides the shimmer but leaves the list unchanged.
            if (browseResult != null) {
                activity.newReleaseAlbumsAdapter.sections = browseResult.sections
                activity.newReleaseAlbumsAdapter.notifyDataSetChanged()
            }
        }
    }
}
