/*
 * Routes each collected value by mode. Mode 0 binds it as album detail state, and every other mode
 * treats it as a play flag for the mini player button.
 */
package com.belrorix.intelligence.musics

import kotlinx.coroutines.flow.FlowCollector
import state.AlbumDetailState

class FavouriteIconCollector(private val activity: MoodDetailsActivity, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when (mode) {
            0 -> {
                activity.bindTrack(value as AlbumDetailState)
            }
            else -> {
                // A null or non-Boolean value throws here. True and false each pick one of two
                // fixed image resources.
                if (value as Boolean) {
                    activity.binding.miniPlayer.playButton.setImageResource(2131558430)
                } else {
                    activity.binding.miniPlayer.playButton.setImageResource(2131558459)

                }
            }
        }
    }
}
