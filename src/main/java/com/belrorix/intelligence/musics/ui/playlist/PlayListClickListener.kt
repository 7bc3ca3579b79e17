/*
 * One listener class serves several views of PlayListDetActivity, and the branch number fixed at
 * construction picks the action. Branch 0 opens the queue, 1 opens search history, 2 runs the
 * shared back handling, and 3 queues the activity's watch endpoint and opens the player. Any other
 * number only opens the main player.
 */
package com.belrorix.intelligence.musics.ui.playlist

import android.view.View
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import playerholder.PlayerConnectionHolder

class PlayListClickListener(
    private val activity: PlayListDetActivity,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                activity.openQueue()
            }
            1 -> {
                activity.openSearchHistory()
            }
            2 -> {
                BasicView.handleBackPress(activity)
            }
            3 -> {
                val endpoint = activity.watchEndpoint
                // watchEndpoint stays null until a playlist with a shuffle endpoint has been
                // bound, so until then a cover tap does nothing.
                if (endpoint != null) {
                    // If there is no player connection, nothing is queued but the main player
                    // still opens.
                    PlayerConnectionHolder.connection?.playQueue(
                        SongQueueItem(
                            query = endpoint,
                            song = null
                        )
                    )
                    activity.openMainPlayer(false)
                }
            }
            else -> {
                activity.openMainPlayer(false)
            }
        }
    }
}
