/*
 * Turns values from the player connection's flows into mini player updates on QueueActivity.
 * QueueActivity starts one instance per flow inside its lifecycleScope.
 */
package com.belrorix.intelligence.musics.ui.queue

import com.belrorix.intelligence.musics.R
import kotlinx.coroutines.flow.FlowCollector
import media.AlbumDetailState

// kind 0 collects the now-playing track, any other kind the play state.
class QueueStateCollector(
    private val activity: QueueActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets a null track through to bindNowPlaying.
                val detail = value as AlbumDetailState?
                activity.bindNowPlaying(detail)
            }

            else -> {
                // The value must be a non-null Boolean; anything else makes the cast throw and
                // ends collection.
                val playing = value as Boolean
                if (playing) {
                    activity.binding.miniPlayer.playButton.setImageResource(R.drawable.icon_pause)
                } else {
                    activity.binding.miniPlayer.playButton.setImageResource(R.drawable.icon_play)
                }
            }
        }
    }
}
