/*
 * Click handler for MoodDetailsActivity whose action is fixed by caseIndex at construction, so one
 * class serves several buttons.
 */
package com.belrorix.intelligence.musics

import android.view.View

class MoodClickListener(
        val activity: MoodDetailsActivity,
        val caseIndex: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val baseActivity = activity
        when (caseIndex) {
            0 -> {
                BasicView.openQueue(baseActivity)
            }
            1 -> {
                BasicView.openSearchHistory(baseActivity)
            }
            2 -> {
                BasicView.handleBackPress(baseActivity)
            }
            else -> {
                baseActivity.openMainPlayer(false)
            }
        }
    }
}
