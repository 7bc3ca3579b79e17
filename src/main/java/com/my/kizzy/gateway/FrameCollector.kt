package com.my.kizzy.gateway

import com.my.kizzy.gateway.entities.Payload
import com.belrorix.intelligence.musics.databinding.ActivityLAlbumListBinding
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.local.SongListActivity
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind decides how target and value are cast: 0 means Gateway with frames, 1 means
 * LocalPlayListActivity, and any other value means SongListActivity. A mismatch throws
 * ClassCastException.
 */
class FrameCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val frame = value as Frame
                // Only text frames are decoded as JSON payloads. Binary, ping, pong and close
                // frames are dropped without notice.
                if (frame is Frame.Text) {
                    val text = frame.readText()
                    val payload = (target as Gateway).json.decodeFromString(Payload.serializer(), text)
                    target.handlePayload(payload)
                }
            }

            1 -> {
                val isPlaying = value as Boolean
                val activityQueueBinding: ActivityQueueBinding = (target as LocalPlayListActivity).binding

                // value must be a Boolean playing state, which picks one of two icon resources.
                if (isPlaying) {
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
