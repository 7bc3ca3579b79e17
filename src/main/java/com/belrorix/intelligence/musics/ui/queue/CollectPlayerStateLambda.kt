/*
 * Suspends while forwarding the player connection's isPlaying flow to a QueueStateCollector bound
 * to the queue activity, returning at once when no connection or no flow is available.
 */
package com.belrorix.intelligence.musics.ui.queue

import androidx.compose.runtime.MutableState

import com.belrorix.intelligence.musics.playback.PlayerConnection
import com.belrorix.intelligence.musics.ui.start.HomeActivity

import kotlinx.coroutines.CoroutineScope

import player.PlayerConnectionHolder

class CollectPlayerStateLambda(private val activity: QueueActivity) {

	suspend operator fun invoke(coroutineScope: CoroutineScope) {
		val state: MutableState<*> = HomeActivity.playerState
		val connection: PlayerConnection? = PlayerConnectionHolder.getConnection()
		if (connection == null) {
			return
		}
		val stateFlow = connection.isPlaying
		if (stateFlow == null) {
			return
		}
		val collector = QueueStateCollector(activity, 1)
		// The call stays suspended for as long as the flow keeps emitting, so nothing after it
		// runs until collection ends.
		stateFlow.collect(collector)
	}

}
