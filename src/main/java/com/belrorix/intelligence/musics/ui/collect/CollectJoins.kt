package com.belrorix.intelligence.musics.ui.collect

import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import homecontent.HistoryContent

/** The explore content's moods and genres under the name the favourites screen reads. */
val HistoryContent.newMoodAndGenres get() = moodAndGenres

/** Replaces the suggested albums and redraws them. */
fun NewReleaseAlbumsAdapter.updateData(list: List<app.serializers.AlbumItem>) {
    albums = list
    notifyDataSetChanged()
}

fun CollectActivity.updateAdapters(state: homestate.QueueState?) = updateAdapters(this, state)
