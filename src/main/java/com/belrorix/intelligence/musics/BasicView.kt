/*
 * Base activity whose behaviour is chosen by matching substrings of localClassName. onCreate picks
 * the status bar style from the screen name. onKeyDown and handleBackPress map each screen family
 * to a fixed id passed to ILI1L_2.LI1LLl().ILllll1, then finish the screen. launchWithAd either
 * starts the next screen at once or calls ILI1L_2 and I1lIL_2 and starts it after 3000 ms. The
 * companion object forwards to the instance methods, so callers holding only an activity reference
 * can use them.
 */
package com.belrorix.intelligence.musics

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.ViewActionTask
import ads.util.AdConfigUtils
import com.blankj.utilcode.util.I1lIL_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import songs.HeaderInfo
import unnamed.ImageOptions

open class BasicView: AppCompatActivity() {
    /**
     * A subclass keeps any dialog it shows here so onDestroy can dismiss it before the window goes
     * away.
     */
    var dialog: AlertDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matching is by substring and the first branch that matches wins. The first and last
        // branches do the same thing, so only SongActivity and the listed detail screens behave
        // differently.
        if(localClassName.contains("LocalHomeActivity")){
            ImmersionBar.with(this).transparentStatusBar().init()
        } else if(localClassName.contains("SongActivity")){
            enableEdgeToEdge()
        }    else if(localClassName.contains("AlbumDetActivity")
            || localClassName.contains("PlayListDetActivity")
            || localClassName.contains("MoodDetailsActivity")
            || localClassName.contains("ArtistDetActivity")
            || localClassName.contains("NewReleaseDetailsActivity")){
            // detail screens leave the status bar untouched
        }else{
            ImmersionBar.with(this).transparentStatusBar().init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.apply {
            // Dismiss while the dialog is still showing.
            if (isShowing) {
                dismiss()
            }
        }
    }
    /**
     * Every back press is consumed and finishes the activity. The four screen families first pass
     * their own fixed id to ILI1L_2.LI1LLl().ILllll1. The checks run in order, so a name that fits
     * two families takes the first; for example, ArtistDetActivity falls into isQueueScreen. Keys
     * other than back go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(localClassName.contains("MainPlayer")){
                l1LL_2.ILllll1("------------------------one back ")
                ILI1L_2.LI1LLl().ILllll1(1922497796398780416L,this)
                finish()
                return true
            }else if(isDetailScreen()){
                l1LL_2.ILllll1("------------------------two back ")
                ILI1L_2.LI1LLl().ILllll1(1922498001811542016L,this)
                finish()
                return true
            }else if(isQueueScreen()){
                l1LL_2.ILllll1("------------------------thr back ")
                ILI1L_2.LI1LLl().ILllll1(1922498082836320256L,this)
                finish()
                return true
            }else if(isSearchScreen()){
                l1LL_2.ILllll1("------------------------for back ")
                ILI1L_2.LI1LLl().ILllll1(1922498154886729728L,this)
                finish()
                return true
            }else {
                finish()
                return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Goes through launchWithAd, so the player may open only after the 3000 ms delay; isFinish is
     * passed along unchanged.
     */
    fun openMainPlayer(isFinish:Boolean) {
        val intent = Intent(this, MainPlayer::class.java)
        launchWithAd(intent,1922554506886909952L,isFinish)
    }

    /**
     * Each view is written only when its value is present. The title and artist text stay as they
     * were when the song, title or artists are null or empty. Two artists named A and B show as
     * "A, B". The cover loads only for a non-null URL, with LocalMusicUtils.layoutForIndex(0)
     * shown as a thumbnail meanwhile.
     */
    fun bindSongInfo(
        artist: TextView,
        title: TextView,
        thumbnail: ImageView,
        song: HeaderInfo?
    ) {
        if (!TextUtils.isEmpty(song?.title)) {
            title.text = song?.title
        }
        if (!TextUtils.isEmpty(song?.artists?.joinToString(", ") { it.name!! })) {
            artist.text = song?.artists?.joinToString(", ") { it.name!!}
        }

        if (song?.thumbnailUrl != null) {
            Glide.with(this)
                .load(song.thumbnailUrl)
                .apply(ImageOptions.coverOptions)
                .thumbnail(
                    Glide.with(this)
                        .load(LocalMusicUtils.layoutForIndex(0))
                        .apply(ImageOptions.coverOptions)
                )
                .into(thumbnail)
        }
    }

     fun isDetailScreen() =
         localClassName.contains("MoodDetailsActivity")|| localClassName.contains("NewReleaseDetailsActivity")||
                localClassName.contains("AlbumDetActivity")|| localClassName.contains("PlayListDetActivity")

    /**
     * ArtistDetActivity and ArtistItemActivity are grouped with QueueActivity here, so they share
     * its back-press id.
     */
    fun isQueueScreen() =
        localClassName.contains("QueueActivity")||
                localClassName.contains("ArtistDetActivity")||localClassName.contains("ArtistItemActivity")

    /**
     * Because matching is by substring, "HistoryActivity" also matches MusicSearchHistoryActivity;
     * all four names share one id.
     */
    fun isSearchScreen() =
        localClassName.contains("MusicSearchHistoryActivity")
                || localClassName.contains("MusicSearchActivity")
                || localClassName.contains("CollectActivity")
                || localClassName.contains("HistoryActivity")

    /** The local player's name for launchWithAd. */
    fun launchActivity(intent: Intent, spaceId: Long, isFinish: Boolean) = launchWithAd(intent, spaceId, isFinish)

    /**
     * HomeActivity.ratingEnabled is set before either path. The screen opens at once, and finishes
     * this one if isFinish is set, when AdConfigUtils.isAdBlocked(spaceId) is true or
     * ILI1L_2.LI1LLl().l1LL already holds a value. Otherwise the start is handed to an
     * IntentLauncher that runs 3000 ms later.
     */
    fun launchWithAd(intent: Intent, spaceId: Long, isFinish: Boolean) {

        HomeActivity.ratingEnabled=true

        if (AdConfigUtils.isAdBlocked(spaceId)||ILI1L_2.LI1LLl().l1LL!=null){
            startActivity(intent)
            if (isFinish){
                finish()
            }
        }else{
            // no ad loaded yet: request one and open the screen after a delay
            ILI1L_2.LI1LLl().L1LlL11(spaceId, null)
            I1lIL_2.L1LlL11(ViewActionTask(this,2))
            I1lIL_2.ILllll1(3000L,IntentLauncher(this,intent,isFinish))
        }

    }

    /**
     * isFinish is false, so this screen stays beneath the queue.
     */
    fun openQueue() {
        launchWithAd(Intent(this, QueueActivity::class.java), 1922554436540567552L,false)
    }



    fun openSearchHistory() {
        launchWithAd(Intent(this, MusicSearchHistoryActivity::class.java), 1922553963234988032L,false)

    }

   /**
    * Uses the same screen-to-id mapping as onKeyDown but acts on the activity passed in. It
    * finishes that activity even when no family matches.
    */
   fun handleBackPress(activity:BasicView) {
         if(activity.localClassName.contains("MainPlayer")){
             l1LL_2.ILllll1("------------------------f one back ")
             ILI1L_2.LI1LLl().ILllll1(1922497796398780416L,activity)
         }else if(activity.isDetailScreen()){
             l1LL_2.ILllll1("------------------------f two back ")
             ILI1L_2.LI1LLl().ILllll1(1922498001811542016L,activity)
         }else if(activity.isQueueScreen()){
             l1LL_2.ILllll1("------------------------f thr back ")
             ILI1L_2.LI1LLl().ILllll1(1922498082836320256L,activity)
         }else if(activity.isSearchScreen()){
             l1LL_2.ILllll1("------------------------f for back ")
             ILI1L_2.LI1LLl().ILllll1(1922498154886729728L,activity)
         }
         activity.finish()
   }

    // The screens' click listeners reach these through the class.
    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        fun openQueue(activity: BasicView) = activity.openQueue()

        fun openSearchHistory(activity: BasicView) = activity.openSearchHistory()

        fun handleBackPress(activity: BasicView) = activity.handleBackPress(activity)

        /**
         * handleBackPress, onBackPressed and onViewClick are three names for the same call on the
         * given activity.
         */
        fun onBackPressed(activity: BasicView) = activity.handleBackPress(activity)

        fun onViewClick(activity: BasicView) = activity.handleBackPress(activity)
    }
}
