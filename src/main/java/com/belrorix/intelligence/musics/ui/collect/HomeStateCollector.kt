/*
 * Turns each QueueState from the home flow into screen content. Every emission hides the shimmer
 * placeholder, while the new-release row and two-column mood grid adapters are built only while
 * the activity's fields are null, so later emissions reuse them. The state then goes to
 * updateAdapters on the main dispatcher.
 */
package com.belrorix.intelligence.musics.ui.collect

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.belrorix.intelligence.musics.EvenItemDecoration
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import state.QueueState

/**
 * Collects the home state and updates the adapters.
 * Control flow: hide shimmer → create adapters if needed → apply the state on Main.
 */
class HomeStateCollector(val activity: CollectActivity) : FlowCollector<QueueState> {
    override suspend fun emit(value: QueueState) {
        // Emissions after the activity starts finishing or is destroyed are dropped, so the views
        // of a closing screen are left alone.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.shimmerLayout.setVisibility(View.GONE)
        activity.binding.shimmerLayout.stopShimmer()
        if (activity.newReleaseAdapter == null) {
            activity.newReleaseAdapter = NewReleaseAlbumsAdapter(activity)
            activity.binding.suggestionList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
            activity.binding.suggestionList.setAdapter(activity.newReleaseAdapter)
        }
        if (activity.moodAdapter == null) {
            activity.moodAdapter = MoodAndGenresAdapter(activity)
            activity.binding.queueList.setLayoutManager(GridLayoutManager(activity, 2))
            // Inside the null check, the decoration is added once; outside it, every emission
            // would stack more spacing.
            activity.binding.queueList.addItemDecoration(EvenItemDecoration(IIIIlLllIL_2.ILllll1(10.0f)))
            activity.binding.queueList.setAdapter(activity.moodAdapter)
        }
        withContext(Dispatchers.Main) { activity.updateAdapters(value) }
    }
}
