/*
 * Applies each artist detail from a flow to an ArtistDetActivity. It hides the shimmer and sets
 * the title. It loads the thumbnail into the back image, with a random local layout as Glide's
 * thumbnail request. It also replaces the song sections and stores the watch endpoint. A null
 * detail still sets the title to null and starts the image load.
 */
package com.belrorix.intelligence.musics.ui.artist

import android.view.View
import detail.ArtistDetail
import image.ImageOptions
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailCollector(
    private val activity: ArtistDetActivity,
    private val requestOptions: ImageOptions
) :
    FlowCollector<ArtistDetail?> {
    override suspend fun emit(value: ArtistDetail?) {
        val detail = value

        // Returning here keeps late emissions from touching views, and Glide.with rejects a
        // destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        activity.binding.shimmerLayout.visibility = View.GONE
        activity.binding.shimmerLayout.stopShimmer()

        activity.binding.titleText.text = detail?.artist?.title

        Glide.with(activity)
            .load(detail?.artist?.thumbnailUrl)
            .apply(requestOptions)
            .thumbnail(
                Glide.with(activity)
                    .load(LocalMusicUtils.pickRandomLayout())
                    .apply(requestOptions)
            )
            .into(activity.binding.backImage)


        // A null song list keeps the adapter's previous sections; a non-null one replaces them and
        // redraws every row.
        detail?.songs?.let {
            activity.newReleaseAlbumsAdapter.sections = it
            activity.newReleaseAlbumsAdapter.notifyDataSetChanged()
        }

        detail?.artist?.endpoint?.let {
            activity.watchEndpoint = it

        }
    }
}
