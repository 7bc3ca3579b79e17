/*
 * Builds one set of image options, then collects the view model's detail flow into an
 * ArtistDetailCollector on the caller's coroutine. The call suspends until that flow completes or
 * the coroutine is cancelled.
 */
package com.belrorix.intelligence.musics.ui.artist

import image.ImageOptions
import com.blankj.utilcode.util.ConvertUtils
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.RoundedCornersTransformation
import com.belrorix.intelligence.musics.viewmodels.ArtistViewModel

class ArtistDetailLoader(
    private val activity: ArtistDetActivity,
    private val model: ArtistViewModel?
) {
    suspend fun load() {
        // Placeholder and error each call pickRandomLayout separately, so they may differ. Corners
        // are rounded by 45 dp in pixels, with both bottom corners left square.
        val requestOptions = ImageOptions()
            .placeholder(LocalMusicUtils.pickRandomLayout())
            .error(LocalMusicUtils.pickRandomLayout())
            .transform(
                RoundedCornersTransformation(
                    activity,
                    ConvertUtils.dp2px(45f)
                ).apply { skipBottomLeft = true; skipBottomRight = true },
                true
            )
        // A null model or null detail flow makes load return at once.
        model?.detail?.collect(ArtistDetailCollector(activity, requestOptions))
    }

}
