/*
 * A Handler bound to the given looper that reloads a screen's banner. On a message whose what is
 * 256, it casts owner to the screen class that kind selects and calls that screen's banner method.
 * Other messages are ignored, and a kind missing from the table does nothing.
 */
package com.blankj.utilcode.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity

/**
 * A screen's main-thread handler: message 256 (0x100), posted after the banner refresh delay,
 * reloads the banner of the screen that [kind] names.
 */
class l11ll1l_2(private val owner: Activity, looper: Looper, private val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // Any other message code returns here, so only messages posted with what 256 reach the
        // switch.
        if (msg.what != 256) return
        // kind must match owner's class. A mismatch, such as kind 3 with a HistoryActivity owner,
        // throws ClassCastException on the looper's thread. Kinds 1, 2, 5, 7 and any above 15 fall
        // through with no call.
        when (kind) {
            3 -> (owner as MoodDetailsActivity).loadBannerAd()
            4 -> (owner as NewReleaseDetailsActivity).loadBanner()
            6 -> (owner as ArtistDetActivity).showBannerAd()
            8 -> (owner as CollectActivity).showBanner()
            9 -> (owner as HistoryActivity).loadBannerAd()
            10 -> (owner as MainPlayer).showBannerAd()
            11 -> (owner as PlayListDetActivity).showBannerAd()
            12 -> (owner as QueueActivity).loadQueueBanner()
            13 -> (owner as MusicSearchActivity).loadBannerAd()
            14 -> (owner as MusicSearchHistoryActivity).showBannerAd()
            15 -> (owner as HomeActivity).showMainBanner()
        }
    }
}
