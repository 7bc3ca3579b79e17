/*
 * One click listener for SongListActivity whose behaviour depends on action. With 0 it opens the
 * local player, with 1 it opens the player and plays the list, and with any other value it
 * finishes the activity.
 */
package com.belrorix.intelligence.musics.local

import android.content.Intent
import android.view.View

class SongListClickListener(private val activity: SongListActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        LocalMusicPlayerActivity::class.java
                    )
                )
            }
            1 -> {
                val songs = activity.songAdapter?.songs
                // A null or empty song list ignores the click, so the player opens only when there
                // is something to play.
                if (!songs.isNullOrEmpty()) {
                    activity.startActivity(
                        Intent(
                            activity,
                            LocalMusicPlayerActivity::class.java
                        )
                    )
                    // Reads the adapter's list again and starts playback at index 0, the first
                    // song.
                    activity.songAdapter?.songs?.let { list ->
                        LocalMusicUtils.playLocalMusic(list, 0)
                    }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
