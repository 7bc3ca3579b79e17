/*
 * Click handler whose fixed action code picks the queue screen's response: 0 closes the activity,
 * 1 and 3 both open search history, 2 runs the shared back-press handling, and any other value
 * opens the main player.
 */
package com.belrorix.intelligence.musics.ui.queue

import android.view.View
import com.belrorix.intelligence.musics.BasicView

/**
 * The action is fixed at construction, so views that need different responses each need their own
 * listener.
 */
class QueueClickListener(
    val queueActivity: QueueActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = queueActivity
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                BasicView.openSearchHistory(activity)
            }

            2 -> {
                BasicView.handleBackPress(activity)
            }

            3 -> {
                BasicView.openSearchHistory(activity)
            }

            else -> {
                activity.openMainPlayer(false)
            }
        }
    }
}
