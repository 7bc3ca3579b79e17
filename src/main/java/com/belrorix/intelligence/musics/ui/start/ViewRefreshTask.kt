/*
 * Runnable that makes the home shimmer layout visible and calls its I1I1(); both branches run
 * identical code, so every mode value behaves the same.
 */
package com.belrorix.intelligence.musics.ui.start

import android.view.View

class ViewRefreshTask(val activity: HomeActivity, val mode: Int) : Runnable {


    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            else -> {
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }
        }
    }
}
