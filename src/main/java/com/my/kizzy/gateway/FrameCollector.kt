/*
 * Turns a flow of playing-state values into the play/pause icon of the mini player on one of two
 * activities' view bindings. Each emitted value picks one of two fixed image resources, one for
 * true and one for false.
 */
package com.my.kizzy.gateway

import com.belrorix.intelligence.musics.databinding.ActivityLAlbumListBinding
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.local.SongListActivity
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind decides how target and value are cast: 1 means LocalPlayListActivity, and any other value
 * means SongListActivity (the gateway's kind 0 is not built, see the README). A mismatch throws
 * ClassCastException.
 */
class FrameCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Both casts run again on every emission, so a wrong target or kind only fails when the first
     * value arrives, not when the collector is built.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                // A null or non-Boolean emission fails this cast and throws, which ends the
                // collection.
                val isPlaying = value as Boolean
                val activityQueueBinding: ActivityQueueBinding = (target as LocalPlayListActivity).binding

                if (isPlaying) {
                    // Both branches use the same two resource ids, so a change to the icons must
                    // be made in both places.
                    activityQueueBinding.miniPlayer.playPauseIcon.setImageResource(2131558430)
                } else {
                    activityQueueBinding.miniPlayer.playPauseIcon.setImageResource(2131558459)
                }
            }

            else -> {
                val isPlaying = value as Boolean
                val activityLAlbumListBinding: ActivityLAlbumListBinding = (target as SongListActivity).binding

                if (isPlaying) {
                    activityLAlbumListBinding.miniPlayer.playPauseIcon.setImageResource(2131558430)
                } else {
                    activityLAlbumListBinding.miniPlayer.playPauseIcon.setImageResource(2131558459)
                }
            }
        }
    }

}
