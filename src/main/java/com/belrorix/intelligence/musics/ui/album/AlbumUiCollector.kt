/*
 * Serves three differently typed flows with one collector by casting each value according to the
 * action code. Mode 0 stores a non-null AlbumDetail as mediaState, mode 1 passes an
 * AlbumDetailState to showAlbumInfo, and other codes swap the play/pause icon.
 */
package com.belrorix.intelligence.musics.ui.album

import albums.AlbumDetail
import kotlinx.coroutines.flow.FlowCollector
import states.AlbumDetailState

// action picks the activity flow served: 0 album detail, 1 playback state, otherwise play/pause state
class AlbumUiCollector(private val activity: AlbumDetActivity, private val action: Int) : FlowCollector<Any?> {
    override suspend fun  emit(value: Any?) {
        when (action) {
            0 -> (value as AlbumDetail?)?.let {
                activity.mediaState = it
            }
            1 -> {
                // A null or wrongly typed value throws here, and likewise at the Boolean cast.
                value as AlbumDetailState
                activity.showAlbumInfo(value)
            }
            else -> {
                if (value as Boolean) {
                    activity.binding.miniPlayer.playPauseButton.setImageResource(2131558430)
                } else {
                    activity.binding.miniPlayer.playPauseButton.setImageResource(2131558459)
                }
            }
        }
    }
}
