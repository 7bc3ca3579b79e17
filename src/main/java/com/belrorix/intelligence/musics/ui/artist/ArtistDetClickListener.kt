/*
 * Handles clicks on the artist detail screen with one listener class whose action code, fixed at
 * construction, picks the response: 0 opens the queue, 1 opens search history, 2 navigates back, 3
 * plays the activity's watch endpoint, and any other value opens the main player.
 */
package com.belrorix.intelligence.musics.ui.artist

import android.view.View
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import connection.PlayerConnectionHolder

class ArtistDetClickListener(
    private val activity: ArtistDetActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                BasicView.openQueue(activity)
            }

            1 -> {
                BasicView.openSearchHistory(activity)
            }

            2 -> {
                BasicView.handleBackPress(activity)
            }

            3 -> {
                LLLIL_2.ILl1L11l("artist_det_play_btn")

                val endpoint = activity.watchEndpoint
                // With no endpoint nothing is played. The player opens before queueing, even if no
                // connection exists.
                if (endpoint != null) {
                    activity.openMainPlayer(false)

                    PlayerConnectionHolder
                        .getConnection()
                        ?.playQueue(
                            SongQueueItem(endpoint, null)
                        )
                }
            }

            else -> {
                activity.openMainPlayer(false)
            }
        }
    }
}
