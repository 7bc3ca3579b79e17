/*
 * Applies loaded history content while the activity is alive. It stops and hides the shimmer and
 * sets up the horizontal suggestion list and two-column grid on first use. It then hands the
 * content to HistoryListsUpdate on the main dispatcher.
 */
package com.belrorix.intelligence.musics.ui.history

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.belrorix.intelligence.musics.EvenItemDecoration
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import content.HistoryContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HistoryLoadCollector(
	private val activity: HistoryActivity
): FlowCollector<HistoryContent> {

	override suspend fun emit(value: HistoryContent) {
		// A finishing or destroyed activity is skipped, so no views are touched during teardown.
		if (!activity.isFinishing && !activity.isDestroyed) {
			activity.binding.shimmerLayout.isVisible = false
			activity.binding.shimmerLayout.stopShimmer()
			// The null checks run setup once per activity, so repeated emissions don't stack
			// another decoration on the grid.
			if (activity.newReleaseAlbumsAdapter == null) {
				activity.newReleaseAlbumsAdapter = NewReleaseAlbumsAdapter(activity)
				activity.binding.suggestionList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
				activity.binding.suggestionList.adapter = activity.newReleaseAlbumsAdapter
			}
			if (activity.moodAndGenresAdapter == null) {
				activity.moodAndGenresAdapter = MoodAndGenresAdapter(activity)
				activity.binding.queueList.layoutManager = GridLayoutManager(activity, 2)
				activity.binding.queueList.addItemDecoration(EvenItemDecoration(IIIIlLllIL_2.ILllll1(10.0f)))
				activity.binding.queueList.adapter = activity.moodAndGenresAdapter
			}
			withContext(Dispatchers.Main) {
				HistoryListsUpdate(value, activity).run()
			}
		}
	}
}
