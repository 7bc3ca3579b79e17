/*
 * Receives queue content from a flow and rebuilds the screen's lists on each emission. It hides
 * the loading shimmer and creates fresh new-release and mood adapters, storing them on the
 * activity. It then wires a horizontal suggestion list and a two-column grid to those adapters,
 * and finally builds an updater with the content on the main dispatcher.
 */
package com.belrorix.intelligence.musics.ui.queue

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.IIIIlLllIL_2
import com.belrorix.intelligence.musics.EvenItemDecoration
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter

import data.QueueContent

import diagnostics.LogTree

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import logging.Logs

class QueueViewsCollector(@JvmField val activity: QueueActivity) : FlowCollector<Any?> {

	suspend fun initializeViews(content: QueueContent?) {
		// Emissions that arrive once the activity is finishing or destroyed are dropped, so views
		// of a dead screen are never touched.
		if (activity.isFinishing || activity.isDestroyed) {
			return
		}
		activity.binding.shimmerLayout.visibility = View.GONE
		activity.binding.shimmerLayout.LIll()
		// Both adapters are replaced on every emission, so any earlier adapter state is discarded.
		activity.newReleaseAdapter = NewReleaseAlbumsAdapter(activity)
		activity.moodAdapter = MoodAndGenresAdapter(activity)
		activity.binding.suggestionList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
		activity.binding.suggestionList.adapter = activity.newReleaseAdapter
		activity.binding.queueList.layoutManager = GridLayoutManager(activity, 2)
		// The grid view persists across emissions, so this check keeps repeated calls from
		// stacking extra spacing decorations.
		if (activity.binding.queueList.itemDecorationCount == 0) {
			activity.binding.queueList.addItemDecoration(EvenItemDecoration(IIIIlLllIL_2.ILllll1(10f)))
		}
		activity.binding.queueList.adapter = activity.moodAdapter
		activity.binding.queueList.setNestedScrollingEnabled(false)
		withContext(Dispatchers.Main) {
			AlbumsMoodsUpdater(activity, content)
		}
		Logs.tree
		content.toString()
		val args = arrayOfNulls<Any>(0)
		LogTree.log(args)
	}

	override suspend fun emit(value: Any?) {
		// Null passes the cast and reaches initializeViews, but any value other than QueueContent
		// or null throws here.
		initializeViews(value as QueueContent?)
	}

}
