/*
 * Routes a click on the album detail screen by the action code fixed at construction: 0, 1 and 2
 * hand the activity to BasicView's queue, search-history and back-press helpers, 3 logs an event
 * and plays the loaded album, and any other code only opens the main player.
 */
package com.belrorix.intelligence.musics.ui.album

import android.view.View
import com.facebook.login.EventLogger
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.playback.queues.QueueItem
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import connection.PlayerConnectionHolder

class AlbumClickListener(private val activity: AlbumDetActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                BasicView.openQueue(this.activity)
            }
            1 -> {
                BasicView.openSearchHistory(this.activity)
            }
            2 -> {
                val activity = this.activity
                BasicView.handleBackPress(activity)
            }
            3 -> {
                EventLogger.logEvent("album_det_play_btn")
                // If mediaState is still null, play does nothing at all, and the main player is
                // not opened either.
                this.activity.mediaState?.let {
                    HomeActivity.connectionState
                    // With no current connection the play call is skipped, but the main player
                    // still opens below.
                    PlayerConnectionHolder.currentConnection()?.playQueue(QueueItem(it, 0))
                    this.activity.openMainPlayer(false)
                }
            }
            else -> {
                this.activity.openMainPlayer(false)
            }
        }
    }
}
