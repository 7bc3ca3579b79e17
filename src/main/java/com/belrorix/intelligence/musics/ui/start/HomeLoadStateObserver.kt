/*
 * Switches the home screen between a loading view and its content as the app bar reports its
 * state, by toggling visibility on the activity's binding. The collapsed and expanded branches set
 * the same three views to opposite values, so each of those two states alone decides which group
 * is shown.
 */
package com.belrorix.intelligence.musics.ui.start

import android.view.View

import com.belrorix.intelligence.musics.local.AppBarState
import com.belrorix.intelligence.musics.local.AppBarStateListener

class HomeLoadStateObserver(val activity: HomeActivity) : AppBarStateListener() {
    init {
        this.state = AppBarState.IDLE
    }


    override fun onStateChanged(appBarState: AppBarState?) {
        // A null state is ignored and leaves visibility unchanged.
        appBarState?.let {
            when (it) {
                // IDLE changes nothing, so the views keep whatever the last collapsed or expanded
                // state set.
                AppBarState.IDLE -> {}

                AppBarState.COLLAPSED -> {
                    //页面已经滑动动下方，总体是折叠态
                    activity.binding.contentLayout.visibility = View.VISIBLE
                    activity.binding.titleText.visibility = View.GONE
                    activity.binding.loadingLayout.visibility = View.GONE
                }

                AppBarState.EXPANDED -> {
                    //总体展开态
                    activity.binding.contentLayout.visibility = View.GONE
                    activity.binding.titleText.visibility = View.VISIBLE
                    activity.binding.loadingLayout.visibility = View.VISIBLE
                }
            }
        }

    }
}
