/*
 * Routes taps in HistoryActivity by tag. Tag 0 goes back through BasicView.handleBackPress. Tag 1
 * opens MusicSearchHistoryActivity through launchWithAd with an ad id and true. Every other tag
 * calls openMainPlayer(true), which is what tag 2 from the mini-player button reaches.
 */
package com.belrorix.intelligence.musics.ui.history

import android.content.Intent
import android.view.View
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity

class HistoryToolbarClickListener(
    val activity: HistoryActivity,
    val tag: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {

        when (tag) {
            0 -> {
                BasicView.handleBackPress(activity)
            }

            1 -> {
                // 带广告打开搜索历史页
                activity.launchWithAd(
                    Intent(activity, MusicSearchHistoryActivity::class.java),
                    1922553963234988032L,true
                )
            }

            else -> {
                activity.openMainPlayer(true)
            }
        }
    }

}
