/*
 * Sends flow values to an ArtistItemActivity, either refreshing the header or swapping the like
 * icon. The branch is fixed per collector by its mode.
 */
package com.belrorix.intelligence.musics.ui.artist

import state.AlbumDetailState
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 updates the header from the album state; any other mode shows the like state.
class ArtistStateCollector(private val activity: ArtistItemActivity, private val mode: Int) :
    FlowCollector<Any?> {
    /**
     * Each value is cast to the type its mode expects, so a null or mismatched value makes the
     * cast throw.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> activity.updateHeader(albumDetail = value as AlbumDetailState)
            else -> {
                val isLiked = value as Boolean
                if (isLiked) {
                    activity.binding.headerLayout.likeIcon.setImageResource(2131558430)
                } else {
                    activity.binding.headerLayout.likeIcon.setImageResource(2131558459)
                }
            }
        }

    }

}
