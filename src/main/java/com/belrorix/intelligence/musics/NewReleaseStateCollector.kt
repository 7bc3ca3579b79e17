/*
 * Passes flow values into a NewReleaseDetailsActivity. At index 0 each value is bound as header
 * data, and at other indexes it is read as a playing flag that picks the mini-player button image.
 */
package com.belrorix.intelligence.musics

import albumdetail.HeaderInfo
import kotlinx.coroutines.flow.FlowCollector

class NewReleaseStateCollector(
    private val activity: NewReleaseDetailsActivity,
    private val index: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Index 0 receives header data, any other index receives the playing state.
        when (index) {
            0 -> activity.bindHeader(value as HeaderInfo)
            else -> {
                // Both branches cast without checking, so a value of the wrong type throws
                // ClassCastException.
                val isPlaying = value as Boolean
                if (isPlaying) {
                    activity.binding.miniPlayer.playButton.setImageResource(R.drawable.ic_pause_play)
                } else {
                    activity.binding.miniPlayer.playButton.setImageResource(R.drawable.ic_baseline_play_24)
                }
            }
        }
    }
}
