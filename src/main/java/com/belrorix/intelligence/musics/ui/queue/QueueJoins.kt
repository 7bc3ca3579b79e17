package com.belrorix.intelligence.musics.ui.queue

import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import homecontent.HistoryContent

/** The explore content's parts under the names the queue screen reads. */
val HistoryContent.albums get() = newAlbums
val HistoryContent.moodsAndGenres get() = moodAndGenres

/** Replaces the suggested albums and redraws them. */
fun NewReleaseAlbumsAdapter.setNewData(list: List<app.serializers.AlbumItem>) {
    albums = list
    notifyDataSetChanged()
}

/** Reloads the queue's banner once the requested native ad has loaded. */
class QueueLoadInterceptor(private val activity: QueueActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) activity.loadQueueBanner()
    }
}
