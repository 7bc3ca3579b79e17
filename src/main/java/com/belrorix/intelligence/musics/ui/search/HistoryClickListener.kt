/*
 * Routes a click by id: 0 calls the activity's onActionClick, and any other id passes the activity
 * to BasicView.onViewClick.
 */
package com.belrorix.intelligence.musics.ui.search

import android.view.View
import com.belrorix.intelligence.musics.BasicView

class HistoryClickListener(
    val activity: MusicSearchHistoryActivity,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                activity.onActionClick()
            }

            else -> {
                BasicView.onViewClick(activity)
            }
        }
    }
}
