package com.belrorix.intelligence.musics.ui.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import com.belrorix.intelligence.musics.db.entities.FavouriteSong

/** Updates the history list from the database flow; loads favourites if the list is empty. */
class QueueItemsCollector(val activity: CollectActivity) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        // Null and empty emissions both load favourites instead of showing the list.
        if (!value.isNullOrEmpty()) {
            if (activity.binding.emptyLayout.getVisibility() == View.VISIBLE) {
                activity.binding.emptyLayout.setVisibility(View.GONE)
            }
            activity.binding.contentLayout.setVisibility(View.VISIBLE)
            // Each non-empty emission replaces the adapter and layout manager rather than updating
            // the existing ones.
            activity.itemsAdapter = activity.ItemsAdapter(value as List<FavouriteSong>)
            activity.binding.historyList.setLayoutManager(LinearLayoutManager(activity))
            activity.binding.historyList.setAdapter(activity.itemsAdapter)
        } else {
            // the last song un-liked while the screen is open: its row goes too
            activity.itemsAdapter = null
            activity.binding.historyList.setAdapter(null)
            activity.loadFavouriteSongs()
        }
    }
}
