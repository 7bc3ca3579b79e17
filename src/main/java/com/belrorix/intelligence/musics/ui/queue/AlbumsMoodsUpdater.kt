/*
 * Pushes a HistoryContent's albums and moods-and-genres lists into the queue activity's adapters
 * and returns the moods list. Each adapter is updated only when both the adapter and its list
 * exist, and a null content leaves both adapters untouched and returns null.
 */
package com.belrorix.intelligence.musics.ui.queue

import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import explore.HistoryContent

internal suspend fun AlbumsMoodsUpdater(
    activity: QueueActivity,
    content: HistoryContent?
): List<*>? {

    if (content != null) {
        content.albums?.let { albums ->
            activity.newReleaseAdapter?.let { adapter: NewReleaseAlbumsAdapter ->
                adapter.albums = albums
                // The whole list was replaced, so every row is signalled as changed.
                adapter.notifyDataSetChanged()
            }
        }
    }
    // The moods list is returned even when moodAdapter is null, so the result depends on the
    // content, not on whether it was shown.
    return content?.moodsAndGenres?.let { list ->
        activity.moodAdapter?.let { adapter: MoodAndGenresAdapter ->
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
        list
    }
}
