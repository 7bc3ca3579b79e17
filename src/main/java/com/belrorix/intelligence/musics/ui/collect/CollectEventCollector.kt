package com.belrorix.intelligence.musics.ui.collect

import events.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

/** Mode 0 passes each track event to the activity; any other mode switches the mini-player's play/pause icon. */
class CollectEventCollector(val activity: CollectActivity, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Casts are unchecked: mode 0 needs PlayerEvent values, other modes need Boolean,
        // otherwise emit throws.
        when (mode) {
            0 -> activity.bindTrackInfo(value as PlayerEvent)
            else -> {
                if (value as Boolean) {
                    activity.binding.miniPlayer.playPauseIcon.setImageResource(2131558430)
                } else {
                    activity.binding.miniPlayer.playPauseIcon.setImageResource(2131558459)
                }
            }
        }
    }
}
