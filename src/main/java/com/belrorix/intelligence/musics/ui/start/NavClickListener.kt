/*
 * One listener class serves every home navigation control, and the mode given at construction
 * picks the destination. Each branch passes an event name to LLLIL_2.ILl1L11l and then either
 * opens a screen through a BasicView helper or starts an activity through the host's launchWithAd
 * with a long value of its own and false. Modes 0 and 1 run the same code, and any mode outside 0
 * to 6 falls through to the About screen.
 */
package com.belrorix.intelligence.musics.ui.start

import android.content.Intent
import android.view.View

import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.ui.about.AboutView
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer

class NavClickListener(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The search and queue branches open their screen before passing the event name,
                // while the launchWithAd branches pass the name first.
                BasicView.openSearchHistory(activity)
                LLLIL_2.ILl1L11l("home_to_search")
            }

            1 -> {
                BasicView.openSearchHistory(activity)
                LLLIL_2.ILl1L11l("home_to_search")
            }

            2 -> {
                BasicView.openQueue(activity)
                LLLIL_2.ILl1L11l("home_to_queue")
            }

            3 -> {
                LLLIL_2.ILl1L11l("home_to_history")
                activity.launchWithAd(Intent(activity, HistoryActivity::class.java), 1922554567881134080L, false)
            }

            4 -> {
                LLLIL_2.ILl1L11l("home_to_collect")
                activity.launchWithAd(Intent(activity, CollectActivity::class.java), 1922554631888834560L, false)
            }

            5 -> {
                LLLIL_2.ILl1L11l("home_to_player")
                activity.launchWithAd(Intent(activity, MainPlayer::class.java), 1922554506886909952L, false)
            }

            6 -> {
                LLLIL_2.ILl1L11l("home_to_newRelease")
                activity.launchWithAd(Intent(activity, NewReleaseDetailsActivity::class.java), 1922554083040432128L, false)
            }

            else -> {
                LLLIL_2.ILl1L11l("home_to_about")
                activity.launchWithAd(Intent(activity, AboutView::class.java), 0L, false)
            }
        }
    }
}
