/*
 * Handles the Favourite screen's button clicks by clickType: 0 goes back, 1 opens
 * MusicSearchHistoryActivity through launchWithAd with a fixed id and true, and anything else
 * calls openMainPlayer(true).
 */
package com.belrorix.intelligence.musics.ui.collect

import android.content.Intent
import android.view.View
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity

class CollectClickListener(
    private val activity: CollectActivity,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> BasicView.onBackPressed(activity)
            1 -> activity.launchWithAd(
                Intent(activity, MusicSearchHistoryActivity::class.java),
                1922553963234988032L,
                true
            )

            else -> activity.openMainPlayer(true)
        }
    }
}
