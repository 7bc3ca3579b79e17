/*
 * FlowCollector that shows each emitted album list in the activity's adapter and hides the shimmer
 * placeholder.
 */
package com.belrorix.intelligence.musics

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.serializers.AlbumItem as Album

class NewReleaseAlbumsCollector constructor(val activity: NewReleaseDetailsActivity) : FlowCollector<List<Album>> {
    override suspend fun emit(value: List<Album>) {
        DebugLog.log(value.toString())
        // Drops the emission once the activity is finishing or destroyed, so its views are not
        // touched.
        if (activity.isFinishing || activity.isDestroyed) return

        activity.binding.shimmerLayout.visibility = View.GONE
        activity.binding.shimmerLayout.stopShimmer()
        activity.newReleaseAlbumsAdapter.items = value
        // The list is replaced as a whole, so the whole list is refreshed.
        activity.newReleaseAlbumsAdapter.notifyDataSetChanged()
    }
}
