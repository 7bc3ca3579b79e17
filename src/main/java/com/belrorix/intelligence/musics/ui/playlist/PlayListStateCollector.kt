/*
 * One collector class handles three flows, and the branch given at construction decides how each
 * value is cast and used. A song list replaces the track adapter's data and redraws every row. A
 * song state redraws the mini player header. A Boolean switches the mini player's action icon
 * between two images.
 */
package com.belrorix.intelligence.musics.ui.playlist

import kotlinx.coroutines.flow.FlowCollector
import loggers.LoggerHolder
import songstate.AlbumDetailState

// branch 0 takes the playlist songs, 1 the current song state, 2 the playing flag
class PlayListStateCollector(
    private val activity: PlayListDetActivity,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Only the List type is checked here; the element types are not checked.
                @Suppress("UNCHECKED_CAST")
                val songs = value as List<Nothing>
                songs.toString()
                LoggerHolder.logger.log()
                val adapter = activity.newReleaseAlbumsAdapter
                adapter.songs = songs
                // No diff is computed, so every visible row is rebound.
                adapter.notifyDataSetChanged()
                Unit
            }
            1 -> {
                val state = value as AlbumDetailState
                activity.updateHeader(state)
            }
            else -> {
                // A value that is not a Boolean throws ClassCastException here.
                if (value as Boolean) {
                    activity.binding.miniPlayer.actionLayout.setImageResource(2131558430)
                } else {
                    activity.binding.miniPlayer.actionLayout.setImageResource(2131558459)
                }
            }
        }
    }
}
