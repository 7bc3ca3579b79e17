/*
 * Feeds flow values to the mini-player. Mode 0 passes each value to updateNowPlaying as
 * AlbumDetailState. Any other mode reads the value as a Boolean playing flag.
 */
package com.belrorix.intelligence.musics.ui.history

import kotlinx.coroutines.flow.FlowCollector
import media.AlbumDetailState

class HistoryFlowCollector(
	private val activity: HistoryActivity, private val mode: Int
): FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when (mode) {
			0 -> {
				activity.updateNowPlaying(value as AlbumDetailState)
			}
			else -> {
				val isPlaying = value as Boolean
				activity.binding.miniPlayer.playPause.setImageResource(
					if (isPlaying) 
						2131558430 
					else 2131558459
				)
			}
		}
	}
}
