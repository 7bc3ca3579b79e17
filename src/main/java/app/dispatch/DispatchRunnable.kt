/*
 * Runs one UI step chosen by an integer task code, casting the untyped payload to the type that
 * code expects. Most codes show a screen's shimmerLayout and call I1I1 on it. Codes 14 and 23
 * start another screen and finish the current one, and code 24 hands off to a TimeoutConfig. Each
 * code must be paired with a payload of its type.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import app.ads.open.TimeoutConfig
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.belrorix.intelligence.musics.ui.start.SplashView
import com.tencent.mmkv.MMKV

/**
 * A null or mismatched payload makes the cast in the chosen branch throw, and run stops there.
 */
class DispatchRunnable(val payload: Any?, val taskType: Int) : Runnable {

    override fun run() {
        // A code without a branch, such as 15, matches nothing, so run does nothing.
        when (taskType) {
            12 -> {
                val activity = payload as MoodDetailsActivity
                // Visibility is set before I1I1 runs. Codes 13 and 16 through 22 repeat these two
                // steps, each on its own activity type.
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            13 -> {
                val activity = payload as NewReleaseDetailsActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            14 -> {
                val activity = payload as LocalHomeActivity
                // Only the navigation is guarded. An exception from startActivity or finish is
                // printed and swallowed, while a wrong payload type still throws from the cast
                // above.
                try {
                    activity.startActivity(
                        Intent(
                            activity,
                            HomeActivity::class.java
                        )
                    )
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            16 -> {
                val activity = payload as AlbumDetActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            17 -> {
                val activity = payload as ArtistDetActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            18 -> {
                val activity = payload as ArtistItemActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            19 -> {
                val activity = payload as CollectActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            20 -> {
                val activity = payload as HistoryActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            21 -> {
                val activity = payload as PlayListDetActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            22 -> {
                val activity = payload as QueueActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            23 -> {
                val view = payload as SplashView
                // The flag defaults to false, so a missing key opens LocalHomeActivity and only a
                // stored true opens HomeActivity.
                val boolean = MMKV.ILllll1().getBoolean("is_non_organic", false)
                if (boolean) {
                    view.startActivity(Intent(view, HomeActivity::class.java))
                } else {
                    view.startActivity(Intent(view, LocalHomeActivity::class.java))
                }
                // finish runs after either branch, so the splash screen closes whichever home
                // screen was started.
                view.finish()
            }

            // Code 24 only delegates, so what happens on timeout is decided by
            // TimeoutConfig.onTimeout.
            24 -> (payload as TimeoutConfig).onTimeout()
        }
    }
}
