/*
 * Dispatches a click by the clickType fixed at construction: 0 opens the queue, 1 opens search
 * history, 2 goes back, and any other value calls openMainPlayer(false).
 */
package com.belrorix.intelligence.musics.ui.artist

import android.view.View
import com.belrorix.intelligence.musics.BasicView

class ArtistItemClickListener(
    private val activity: ArtistItemActivity,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> BasicView.openQueue(activity)
            1 -> BasicView.openSearchHistory(activity)
            2 -> BasicView.onBackPressed(activity)
            else -> activity.openMainPlayer(false)
        }
    }
}
