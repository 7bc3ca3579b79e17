/*
 * Copies a HistoryContent's new albums and its mood-and-genre items into the activity's two
 * adapters, then refreshes each one. Null content, a null list or a null adapter skips just that
 * part.
 */
package com.belrorix.intelligence.musics.ui.history

import explore.HistoryContent

internal class HistoryListsUpdate internal constructor(
    private val content: HistoryContent?,
    private val activity: HistoryActivity
) : Runnable {
    override fun run() {

        val newAlbums = content?.newAlbums
        newAlbums?.let {
            activity.newReleaseAlbumsAdapter?.run {
                albums = it
                notifyDataSetChanged()
            }
        }

        val moodItems = content?.newMoodAndGenres

        moodItems?.let {
            activity.moodAndGenresAdapter?.run {
                items = it
                notifyDataSetChanged()
            }
        }
    }

}
