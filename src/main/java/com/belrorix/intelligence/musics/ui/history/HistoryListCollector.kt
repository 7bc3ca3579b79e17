/*
 * Reacts to the grouped history map. When the map has any entry, it flattens all groups into one
 * list and shows it. Otherwise it shows the empty layout and, given a database, collects
 * suggestions and player state into the screen.
 */
package com.belrorix.intelligence.musics.ui.history

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import connection.currentPlayerConnection
import kotlinx.coroutines.flow.FlowCollector
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class HistoryListCollector(
	private val activity: HistoryActivity
): FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// Unchecked cast; groups are appended in the map's iteration order, so groups of 2 and 3
		// items give a 5-item list.
		val map = value as Map<String, MutableList<HistoryItem>>
		if (map.values.isNotEmpty()) {
			val list = ArrayList<HistoryItem>()
			for (items in map.values) {
				list += items
			}
			if (activity.binding.emptyLayout.isVisible) {
				activity.binding.emptyLayout.isVisible = false
			}
			activity.itemsAdapter = activity.ItemsAdapter(list)
			activity.binding.historyList.layoutManager = LinearLayoutManager(activity)
			activity.binding.historyList.adapter = activity.itemsAdapter
		} else {
			// With a null database nothing in this branch runs, not even showing the empty layout.
			activity.database?.let {
				activity.binding.emptyLayout.isVisible = true
				HomeViewModel(
					activity, it
				).apply {
					activity.binding.shimmerLayout.post {
						activity.binding.shimmerLayout.startShimmer()
					}
					// Each flow gets its own coroutine because collect suspends until its flow
					// ends; modes 0 and 1 choose metadata versus playing-state handling.
					activity.lifecycleScope.launch {
						flow?.collect(
							HistoryLoadCollector(
								activity
							)
						)
					}
					activity.lifecycleScope.launch {
						// Touches the shared player state before the connection is looked up
						HomeActivity.playerState
						currentPlayerConnection()?.mediaMetadata?.filterNotNull()?.collect(
							HistoryFlowCollector(
								activity, 0
							)
						)
					}
					activity.lifecycleScope.launch {
						HomeActivity.playerState
						currentPlayerConnection()?.isPlaying?.collect(
							HistoryFlowCollector(
								activity, 1
							)
						)
					}
				}
			}
		}
	}
}
