package app.dispatch

import android.content.Intent
import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.room.InvalidationTracker
import app.ads.open.TimeoutConfig
import com.airbnb.lottie.L1I1LI_2
import com.airbnb.lottie.LILlLLIII_2
import com.airbnb.lottie.l1L1lLL1_2
import com.appsflyer.AFLogger
import com.google.android.material.bottomappbar.BottomAppBar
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
import store.EventStore
import tasks.DispatchTask
import util.Logger
import util.StreamUtils
import java.io.ByteArrayInputStream
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.concurrent.TimedSemaphore
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableRunnable

/**
 * Runs one deferred action chosen by taskType. The payload must have the exact type that case
 * casts to, or run() throws ClassCastException.
 */
class DispatchRunnable(val payload: Any?, val taskType: Int) : Runnable {

    override fun run() {
        // Every branch ends run() after its action. The explicit returns behave the same as
        // falling out of the when.
        when (taskType) {
            0 -> {
                val task = payload as ThreadGuard
                (task.store as EventStore).execute(DispatchTask(task, 4))
                return
            }

            1 -> {
                Failable.lIll(payload as FailableRunnable<*>)
                return
            }

            2 -> {
                TextInputServiceAndroid.L1LlL11(payload as TextInputServiceAndroid)
                return
            }

            3 -> {
                Carousel.L1LlL11(payload as Carousel)
                return
            }

            4 -> {
                DefaultAnalyticsCollector.LIl11l1L(payload as DefaultAnalyticsCollector)
                return
            }

            5 -> {
                CompositingVideoSinkProvider.L1LlL11(payload as CompositingVideoSinkProvider)
                return
            }

            6 -> {
                InvalidationTracker.L1LlL11(payload as InvalidationTracker)
                return
            }

            7 -> {
                StreamUtils.closeQuietly(payload as ByteArrayInputStream)
                return
            }

            // The layer's progress is set only while the semaphore is held. A null layer skips the
            // whole update.
            8 -> {
                val imageField = payload as l1L1lLL1_2
                val semaphore = imageField.LlIlL
                val layer = imageField.lIIL
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        layer.setProgress(imageField.LLIIllL1I.currentProgress())
                    } catch (e: InterruptedException) {
                        // interrupted while waiting for the lock: skip this update
                    } finally {
                        semaphore.release()
                    }
                }
                return
            }

            // Nothing happens while task.LIll is null. A non-null L1LlL11 counts as success.
            // Otherwise ILllll1 goes to the failure listeners, so both listener kinds never fire
            // for one result.
            9 -> {
                val task = payload as LILlLLIII_2<*>

                val result = task.LIll
                if (result != null) {
                    val value = result.L1LlL11
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are called on a copy taken under the task's lock. A
                            // listener that adds or removes listeners while being notified does
                            // not disturb the loop.
                            for (listener in ArrayList(task.L1LlL11)) {
                                (listener as L1I1LI_2<Any?>).onResult(value)
                            }
                        }
                    } else {
                        val exception = result.ILllll1
                        synchronized(task) {
                            val failureListeners = ArrayList(task.ILllll1)
                            // With no failure listener, the error is logged as a warning rather
                            // than dropped silently.
                            if (failureListeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in failureListeners) {
                                    (listener as L1I1LI_2<Any?>).onResult(exception)
                                }
                            }
                        }
                    }
                }
                return
            }

            10 -> {
                AFLogger.I1I1(payload as Function1<*, *>)
                return
            }

            11 -> {
                BottomAppBar.L1LlL11(payload as View)
                return
            }

            // Cases 12, 13 and 16–22 repeat the same two steps on different activity types. Change
            // them together.
            12 -> {
                val activity = payload as MoodDetailsActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            13 -> {
                val activity = payload as NewReleaseDetailsActivity
                activity.binding.shimmerLayout.visibility = View.VISIBLE
                activity.binding.shimmerLayout.I1I1()
            }

            // If startActivity throws, finish() is skipped, so this activity stays open and the
            // error is only printed.
            14 -> {
                val activity = payload as LocalHomeActivity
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

            // get() blocks the running thread until the future completes. The value is discarded,
            // and any exception from get() escapes run().
            15 -> (payload as com.google.common.util.concurrent.lIIL_2<*>).get()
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
                // The flag defaults to false when it was never stored, so that case opens
                // LocalHomeActivity.
                val boolean = MMKV.ILllll1().getBoolean("is_non_organic", false)
                if (boolean) {
                    view.startActivity(Intent(view, HomeActivity::class.java))
                } else {
                    view.startActivity(Intent(view, LocalHomeActivity::class.java))
                }
                // finish() runs after either start, so this view is not left behind the new
                // activity.
                view.finish()
            }

            24 -> (payload as TimeoutConfig).onTimeout()
            25 -> Functions.ll111(payload as Functions.FailableRunnable<Throwable>)
            else -> (payload as TimedSemaphore).endOfPeriod()
        }
    }
}
