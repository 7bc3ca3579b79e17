/*
 * Passes each flow value to the artist detail screen. Action 0 reads it as an AlbumDetailState for
 * the header, and any other code reads it as a playing flag for the mini player icon.
 */
package com.belrorix.intelligence.musics.ui.artist

import com.belrorix.intelligence.musics.R
import kotlinx.coroutines.flow.FlowCollector
import state.AlbumDetailState

class ArtistDetFlowCollector(
    private val activity: ArtistDetActivity,
    private val action: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (action) {
            0 -> {
                // The cast throws unless the collected flow matches action 0.
                val state = value as AlbumDetailState
                activity.updateHeader(state)
            }

            else -> {
                val isPlaying = value as Boolean
                activity.binding.miniPlayer.playButton.setImageResource(
                    if (isPlaying)
                        R.drawable.musicvideo
                    else
                        R.drawable.video_play
                )
            }
        }
    }
}
