/*
 * Handles taps on the local music player screen, picking an action from the index given at
 * construction: 0 opens LocalPlayListActivity, 1 closes the activity, 2 flips the liked flag of
 * the current song, 3 toggles play and pause, 4 and 5 step back or forward, and any other value
 * toggles the repeat mode. Every action except closing first reads the MMKV boolean "hasPer"; when
 * it is false or missing, it calls the activity's requestPermission and stops there. The player
 * actions work on the player of the object returned by IlLIL_2.l111I(), and do nothing when that
 * object is null.
 */
package com.belrorix.intelligence.musics.local

import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.extensions.toggleRepeatMode
import com.tencent.mmkv.MMKV
import kotlin.random.Random

/**
 * The index is read again on every click, so the same class serves several buttons, each with its
 * own fixed index.
 */
class LocalMusicPlayerClickListener(
    val activity: LocalMusicPlayerActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // A missing "hasPer" key defaults to false, so it counts the same as a refused
                // permission.
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                activity.launchActivity(Intent(activity, LocalPlayListActivity::class.java), 1922554436540567552L, false)
            }
            1 -> activity.finish()
            2 -> {
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                // The permission check still runs first. This check then keeps the like button of
                // a finishing or destroyed activity from being updated.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.isCurrentLiked = !activity.isCurrentLiked
                    activity.updateFavButton(activity.isCurrentLiked)
                    // Each song whose id equals the current media item's title gets the new liked
                    // value. The whole list, changed or not, is then passed to ILI1L_2.lLlL1I1I.
                    val songs = ILI1L_2.l111I(LocalMusicItem())
                    for (song in songs) {
                        val title = song.id
                        val currentTitle =
                            IlLIL_2.l111I()?.player?.currentMediaItem?.mediaMetadata?.title
                        if (title == currentTitle) {
                            song.liked = activity.isCurrentLiked
                        }
                    }
                    ILI1L_2.lLlL1I1I(songs)
                }
            }
            3 -> {
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                if (IlLIL_2.l111I() == null) {
                    return
                }
                // Once playback has ended, toggling would not restart it. Instead the track is
                // rewound to 0 and set to play, so a tap after the end always restarts it.
                if (IlLIL_2.l111I()?.player?.playbackState == Player.STATE_ENDED) {
                    IlLIL_2.l111I()?.player?.seekTo(0L)
                    IlLIL_2.l111I()?.player?.playWhenReady = true
                    return
                }
                // This inverts playWhenReady: true becomes false and pauses, false becomes true
                // and plays.
                IlLIL_2.l111I()?.player?.playWhenReady = !IlLIL_2.l111I()?.player?.playWhenReady!!
            }
            4 -> {
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                try {
                    // Only with repeat off does this button jump to a random item. With any other
                    // repeat mode, the code falls through to the seekToPrevious block below.
                    if (IlLIL_2.l111I()?.player?.repeatMode == Player.REPEAT_MODE_OFF) {
                        val player = IlLIL_2.l111I()?.player
                        if (player != null) {
                            val items = player.mediaItems()
                            var currentIndex = 0
                            // currentIndex ends as the last position whose title matches the
                            // current title, and stays 0 if none match. For example, with titles
                            // [A, B, A] and A current, it ends as 2.
                            items.forEachIndexed { position, item ->
                                val title = item?.mediaMetadata?.title
                                val currentTitle =
                                    IlLIL_2.l111I()?.player?.currentMediaItem?.mediaMetadata?.title
                                if (title == currentTitle) {
                                    currentIndex = position
                                }
                            }
                            // Random pick, rolled once more if it hits the current item
                            val nextInt = Random.Default.nextInt(items.size)
                            // Example with 5 items and currentIndex 2: a first roll of 3 gives
                            // target 3. A first roll of 2 is replaced by a second roll from 0..4,
                            // which is used as it is.
                            val target = if (nextInt == currentIndex) Random.Default.nextInt(items.size) else nextInt
                            IlLIL_2.l111I()?.player?.seekToDefaultPosition(target)
                            IlLIL_2.l111I()?.player?.playWhenReady = true
                            return
                        }
                        // With a null player, this returns without reaching the fallback below.
                        return
                    }
                } catch (e: Exception) {
                    // An empty queue makes nextInt(0) throw IllegalArgumentException. The
                    // exception is printed here, and the code then goes on to the seekToPrevious
                    // block.
                    e.printStackTrace()
                }
                if (IlLIL_2.l111I() != null) {
                    IlLIL_2.l111I()?.player?.apply {
                        // prepare after the seek lets an idle player load the new position, and
                        // playWhenReady true starts it.
                        seekToPrevious()
                        prepare()
                        playWhenReady = true
                    }
                }
            }
            5 -> {
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                try {
                    // This branch matches branch 4 step by step, except that its fallback calls
                    // seekToNext.
                    if (IlLIL_2.l111I()?.player?.repeatMode == Player.REPEAT_MODE_OFF) {
                        val player = IlLIL_2.l111I()?.player
                        if (player != null) {
                            val items = player.mediaItems()
                            var currentIndex = 0
                            items.forEachIndexed { position, item ->
                                val title = item?.mediaMetadata?.title
                                val currentTitle =
                                    IlLIL_2.l111I()?.player?.currentMediaItem?.mediaMetadata?.title
                                if (title == currentTitle) {
                                    currentIndex = position
                                }
                            }
                            // Random pick, rolled once more if it hits the current item
                            val nextInt = Random.Default.nextInt(items.size)
                            val target = if (nextInt == currentIndex) Random.Default.nextInt(items.size) else nextInt
                            IlLIL_2.l111I()?.player?.seekToDefaultPosition(target)
                            IlLIL_2.l111I()?.player?.playWhenReady = true
                            return
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (IlLIL_2.l111I() != null) {
                    IlLIL_2.l111I()?.player?.apply {
                        seekToNext()
                        prepare()
                        playWhenReady = true
                    }
                }
            }
            else -> {
                // This covers every index outside 0..5.
                if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    activity.requestPermission()
                    return
                }
                if (IlLIL_2.l111I() == null) {
                    return
                }
                IlLIL_2.l111I()?.player?.toggleRepeatMode()
            }
        }
    }
}
