/*
 * Copies a QueueState's new albums and mood and genre items into the activity's adapters. A null
 * state, null fields or unset adapters are skipped.
 */
package com.belrorix.intelligence.musics.ui.collect

import homestate.QueueState

fun updateAdapters(activity: CollectActivity, state: QueueState?) {
    state?.newAlbums?.let {
        activity.newReleaseAdapter?.apply {
            updateData(it)
        }
    }
    state?.newMoodAndGenres?.let {
        activity.moodAdapter?.apply {
            items = (it)
            notifyDataSetChanged()
        }
    }
}
