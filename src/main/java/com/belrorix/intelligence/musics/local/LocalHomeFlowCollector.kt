/*
 * Feeds one activity from flows of mixed types, with mode choosing how each value is read: mode 0
 * casts it to SongDetails, and any other mode casts it to Boolean.
 */
package com.belrorix.intelligence.musics.local

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector
import models.SongDetails

class LocalHomeFlowCollector(val activity: LocalHomeActivity, val mode:Int):
    FlowCollector<Any>
    {
    override suspend fun emit(value: Any) {
        when(mode){
            0->{
                    val track = value as SongDetails
                    MMKV.defaultMMKV().apply {
                        // The song is passed on only when the stored "hasPer" flag is true; the
                        // flag defaults to false when it was never set.
                        if (getBoolean("hasPer", false)) {
                            LocalHomeActivity.permissionState
                            activity.setCurrentSong(track)
                        }
                    }

                }
            else->{
                val playing = value as Boolean
                if(playing){
                    activity.binding.miniPlayer.playPauseButton.setImageResource(2131558430)
                }else{
                    activity.binding.miniPlayer.playPauseButton.setImageResource(2131558459)
                }
            }
        }

    }

}
