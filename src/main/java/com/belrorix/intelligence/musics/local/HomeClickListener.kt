/*
 * Handles a home-screen click based on the mode fixed at construction. Modes 0 and 1 open the
 * local player or the playlist screen when the stored "hasPer" flag is true, and otherwise ask the
 * songs fragment to load songs. Any other mode opens AboutView. The flag is read again from the
 * default MMKV store on every click.
 */
package com.belrorix.intelligence.musics.local

import android.content.Intent
import android.view.View
import com.belrorix.intelligence.musics.ui.about.AboutView
import com.tencent.mmkv.MMKV

class HomeClickListener(private val activity: LocalHomeActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Until "hasPer" is written, the default false applies, so modes 0 and 1 both fall
                // to loadSongs(true, true). If songsFragment is null, the click does nothing.
                if (MMKV.defaultMMKV().getBoolean("hasPer", false)) activity.startActivity(
                    Intent(
                        activity,
                        LocalMusicPlayerActivity::class.java
                    )
                ) else activity.songsFragment?.loadSongs(true, true)
            }

            1 -> {
                if (MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    // Unlike mode 0, the playlist screen goes through the activity's launchWithAd
                    // instead of a direct startActivity.
                    activity.launchWithAd(
                        Intent(activity, LocalPlayListActivity::class.java),
                        1922554436540567552L,
                        false
                    )
                } else activity.songsFragment?.loadSongs(true, true)
            }

            else -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AboutView::class.java
                    )
                )
            }
        }
    }
}
