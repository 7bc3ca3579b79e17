/*
 * Receives each emitted list of search history entries, stores it on the history activity and
 * rebuilds the activity's recycler view from it, with one FlowItem per entry carrying that entry's
 * query text. Every emission installs a new Flexbox layout manager and a new FlowAdapter, so the
 * view shows only the latest list.
 */
package com.belrorix.intelligence.musics.ui.search

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.internal.ads.vk
import com.belrorix.intelligence.musics.flow.FlowAdapter
import flowitems.FlowItem
import com.belrorix.intelligence.musics.db.entities.SearchHistory as SearchHistoryItem
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryCollector(val activity: MusicSearchHistoryActivity) :
    FlowCollector<List<SearchHistoryItem>> {
    override suspend fun emit(value: List<SearchHistoryItem>) {
        activity.historyItems = value
        val items = value.map {
            FlowItem().apply { text = it.query }
        }
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        activity.binding.recyclerView.layoutManager = layoutManager

        val adapter = FlowAdapter().also {
            // The adapter gets its own ArrayList copy of the mapped items.
            it.items = ArrayList(items)
            it.setOnItemClickListener(vk(activity, it, 7))
        }
        activity.binding.recyclerView.adapter = adapter
    }
}
