/*
 * Routes a single click to one of many screen actions, chosen by an integer selector fixed at
 * construction. Each instance holds two untyped objects, a target and an extra. onClick casts them
 * to the types the selected branch expects, so the creator must pair the selector with matching
 * objects, or the cast throws ClassCastException. Branches forward an item to an adapter callback,
 * launch a detail screen through launchWithAd with intent extras, drive the shared player
 * connection, dismiss a dialog, or build a bottom sheet whose buttons get their own listeners. Any
 * selector outside 1 to 18 falls through to the search-history branch.
 */
package com.google.android.material.snackbar

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Timeline
import com.blankj.utilcode.util.lIIL_2
import com.facebook.login.LLLIL_2
import com.facebook.share.internal.I1lL1_2
import com.google.android.gms.internal.ads.vk
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.ClickActionHandler
import com.belrorix.intelligence.musics.ClickActionHandler2
import com.belrorix.intelligence.musics.ClickActionListener
import com.belrorix.intelligence.musics.DialogActionClickListener
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.PlaylistPickListener
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.extensions.getTrackTag
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.extensions.togglePlayPause
import com.belrorix.intelligence.musics.flow.FlowAdapter
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.belrorix.intelligence.musics.ui.album.AlbumAdapter
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistAdapter
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity
import com.belrorix.intelligence.musics.ui.search.adapter.SongAdapter
import com.belrorix.intelligence.musics.ui.search.adapter.VideoSongAdapter
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.belrorix.intelligence.musics.ui.start.ViewRefreshTask
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import com.torsanix.innertube.models.WatchEndpoint
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import home.HomeSection
import home.MoodAndGenre
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.helpers.l1LL_2
import player.PlayerConnectionHolder
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import serializers.MenuRendererSerializer
import app.serializers.PlaylistItem

/**
 * The target is the object acted on, the extra is the item or companion object the action needs,
 * and the selector picks the branch. No field is reassigned, so one instance always performs the
 * same action.
 */
class L1LlL11_2(@JvmField val LLIIllL1I: Any?, @JvmField val l111I: Any?, @JvmField val lLlL1I1I: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Copied into read-only locals so each branch's bare cast statement smart-casts them for
        // the rest of that branch.
        val extra = l111I
        val target = LLIIllL1I
        when (lLlL1I1I) {
            1 -> {//HomeGridAdapter
                target as ClickActionHandler2
                extra as MediaItemInfo
                // Only forwards the item; what happens next depends on the handler that was
                // supplied.
                target.invoke(extra)
            }
            2 -> {//MoodAndGenresAdapter
                target as MoodAndGenresAdapter
                extra as MoodAndGenre
                // When activity is null both comparisons are false, so the guard passes. The
                // launch is then skipped by the safe call, but the tag call below still runs.
                if (!(target.activity?.isFinishing==true || target.activity?.isDestroyed==true)){
                    target.activity?.launchWithAd(Intent(target.activity, MoodDetailsActivity::class.java).apply {
                        // With no browse endpoint, MoodDetailsActivity starts without browseId or
                        // params extras.
                        extra.browseEndpoint?.let { browseEndpoint ->
                            putExtra("browseId", browseEndpoint.browseId)
                            putExtra("params", browseEndpoint.params)
                        }
                    }, 1922554316175970304L, false)
                    LLLIL_2.ILl1L11l("home_to_style_detail")
                }
            }
            3 -> {//NewReleaseAlbumsAdapter
                target as NewReleaseAlbumsAdapter
                extra as AlbumItem
                if (!(target.homeActivity?.isFinishing==true || target.homeActivity?.isDestroyed==true)){
                    target.homeActivity?.launchWithAd(Intent(target.homeActivity, AlbumDetActivity::class.java).apply {
                        putExtra("albumId", extra.id)
                    }, 1922554254868484096L, false)
                    LLLIL_2.ILl1L11l("home_release_to_album_detail")
                }
            }
            4 -> {//NewReleaseDetailsActivity
                target as NewReleaseDetailsActivity
                extra as AlbumItem
                // Unlike the adapter branches, this launch has no finishing or destroyed check.
                target.launchWithAd(Intent(target, AlbumDetActivity::class.java).apply {
                    putExtra("albumId", extra.id)
                }, 1922554254868484096L, false)
            }
            5 -> {//LocalPlayListActivity
                target as LocalPlayListActivity.ItemsAdapter
                extra as Timeline.Window
                // A list of exactly one item refuses removal and shows a toast; any other size
                // goes on to removal.
                if (target.items?.size == 1) {
                    val toast = lIIL_2.lIll
                    toast.L1LlL11()
                    toast.ILllll1("Only one song left, please add more!")
                } else {
                    // Indices are walked in reverse so the indices not yet visited stay valid
                    // after each removeMediaItem. For example, with matches at 1 and 3, removing 3
                    // first leaves index 1 pointing at the same item.
                    IlLIL_2.l111I()?.player?.let { localPlayer->
                        localPlayer.mediaItems().withIndex().toList().asReversed().forEach { (index, mediaItem) ->
                            if (mediaItem.mediaMetadata.title == extra.mediaItem.getTrackTag()?.title) {
                                // Items are matched by title against the clicked window's track
                                // tag, not by id, so every queued item sharing that title is
                                // removed.
                                IlLIL_2.l111I()?.player?.removeMediaItem(index)
                            }
                        }
                    }
                    // The adapter list changes only after the player queue is trimmed, and the
                    // whole list is redrawn because no position is tracked.
                    target.items.remove(extra)
                    target.notifyDataSetChanged()
                }
            }
            6 -> {//AlbumAdapter
                target as AlbumAdapter
                extra as AlbumItem
                target.onSongClick.invoke(extra)
            }
            7 -> {//ArtistAdapter
                target as ArtistAdapter
                extra as ArtistItem
                target.onSongClick.invoke(extra)
            }
            8 -> {//ArtistDetActivity
                target as MediaItemInfo
                extra as ArtistDetActivity
                // Dispatches on the runtime type of the item; any other MediaItemInfo type throws
                // NoWhenBranchMatchedException.
                when(target){
                    is MenuRendererSerializer -> {
                        // Without a player connection the song is not queued, but the main player
                        // is still opened.
                        PlayerConnectionHolder.get()?.let { playerConnection ->
                            val song = l1LL_2.l111I(target)
                            playerConnection.playQueue(SongQueueItem(WatchEndpoint(song.id), song))
                        }
                        extra.openMainPlayer(false)
                    }
                    is AlbumItem -> {
                        val intent = Intent(
                            extra, AlbumDetActivity::class.java
                        ).apply {
                            putExtra("albumId", target.id)
                        }
                        extra.launchWithAd(intent, 1922554254868484096L, false)
                    }
                    is ArtistItem -> {
                        val intent = Intent(
                            extra, ArtistDetActivity::class.java
                        ).apply {
                            putExtra("artistId", target.id)
                        }
                        // Opening an artist from an artist page starts another ArtistDetActivity
                        // with that artist's id.
                        extra.launchWithAd(intent, 1922554377829093376L, false)
                    }
                    is PlaylistItem -> {
                        val intent = Intent(
                            extra, PlayListDetActivity::class.java
                        ).apply {
                            putExtra("playlistId", target.id)
                        }
                        extra.launchWithAd(intent, 1922554196373934080L, false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {//ArtistDetActivity
                target as HomeSection
                extra as ArtistDetActivity
                // Sections without a more endpoint do nothing, and the tag is sent only when the
                // launch happens.
                target.moreEndpoint?.let { browseEndpoint ->
                    val intent = Intent(
                        extra, ArtistItemActivity::class.java
                    ).apply {
                        putExtra("browseId", browseEndpoint.browseId)
                        putExtra("params", browseEndpoint.params)
                    }
                    extra.launchWithAd(intent, 1922554137581981696L, false)
                    LLLIL_2.ILl1L11l("art_det_to_item_detail")
                }
            }
            10 -> {//HistoryActivity
                target as HistoryItem
                extra as HistoryActivity
                // The !! makes a history row without a favourite song throw NullPointerException
                // before any playback work.
                val song = target.favouriteSong!!.song
                PlayerConnectionHolder.get()?.let { playerConnection ->
                    if (song.id == playerConnection.mediaMetadata?.value?.id) {
                        playerConnection.player?.togglePlayPause()
                    }  else {
                        val mediaItem = l1LL_2.IIIIlLllIL(target.favouriteSong!!)
                        playerConnection.playQueue(
                            SongQueueItem(
                                WatchEndpoint(mediaItem.id),
                                mediaItem
                            )
                        )
                    }
                }
                // Runs even when no player connection exists.
                extra.openMainPlayer(true)
            }
            11 -> {//HistoryActivity
                target as AppCompatDialog
                extra as HistoryActivity
                // Dismissal is skipped when the dialog is hidden or the hosting activity is
                // finishing or destroyed, so the dialog is not touched while its activity is going
                // away.
                if (target.isShowing && !(extra.isDestroyed || extra.isFinishing)) target.dismiss()
            }
            12 -> {//MainPlayer
                target as MainPlayer
                extra as Ref.ObjectRef<*>
                try {
                    LLLIL_2.ILl1L11l("player_collect_btn")
                    if (PlayerConnectionHolder.get() != null) {
                        // The database is queried only when a connection exists and the elapsed
                        // text lacks the app name string. The early return then skips the
                        // CollectActivity launch. In every other case, including no connection,
                        // CollectActivity opens.
                        if (!target.binding.elapsedText.text.contains(target.getString(R.string.app_name))) {
                            (extra.element as MusicDatabase).query(ClickActionHandler2(target,2))
                            return
                        }
                    }
                    target.launchWithAd(Intent(target, CollectActivity::class.java),1922554631888834560L, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            13 -> {//QueueActivity
                target as AppCompatDialog
                extra as QueueActivity
                if (target.isShowing && !(extra.isDestroyed || extra.isFinishing)) target.dismiss()
            }
            14 -> {//SongViewHolder
                target as SongAdapter.SongViewHolder
                extra as MenuRendererSerializer
                try {
                    val dialog = I1lL1_2.lLlILlI(
                        target.itemView.context,
                        R.layout.bt_sheet_layout,
                        true,
                        80,
                        48
                    )
                    val title = dialog.findViewById<TextView>(R.id.text)
                    // The holder is created before the lookup and shared with the close button's
                    // listener. That listener therefore sees the database when App.instance was
                    // set, and a null element otherwise.
                    val databaseRef = Ref.ObjectRef<MusicDatabase>()
                    val app = App.instance
                    if (app != null) {
                        val database = DatabaseFactory.getInstance(app)
                        databaseRef.element = database
                        // The query runs only when App.instance is not null. Otherwise the title
                        // view is left as inflated.
                        database.query(ClickActionHandler(dialog, extra, title,1))
                    }
                    // Each button is found with a safe call, so a layout lacking one of these ids
                    // leaves that button without a listener. The codes 8, 6 and 7 here differ from
                    // 9, 8 and 9 in the video branch.
                    dialog.findViewById<View>(R.id.retry)?.setOnClickListener(
                        ClickActionListener(dialog, 8, extra, target)
                    )
                    dialog.findViewById<View>(R.id.cancel)
                        ?.setOnClickListener(DialogActionClickListener(dialog, extra, 6))
                    dialog.findViewById<View>(R.id.add_queue)
                        ?.setOnClickListener(DialogActionClickListener(dialog, extra, 7))
                    dialog.findViewById<View>(R.id.close)
                        ?.setOnClickListener(PlaylistPickListener(dialog, databaseRef, title, extra,1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15 -> {//SongAdapter
                target as SongAdapter
                extra as MenuRendererSerializer
                target.onSongClick.invoke(extra)
            }
            16 -> {//VideoSongAdapter.SongViewHolder
                target as VideoSongAdapter.SongViewHolder
                extra as MenuRendererSerializer
                try {
                    // Same sheet as the song branch, built with the video holder's context and the
                    // second set of listener codes.
                    val dialog = I1lL1_2.lLlILlI(
                        target.itemView.context,
                        R.layout.bt_sheet_layout,
                        true,
                        80,
                        48
                    )
                    val title = dialog.findViewById<TextView>(R.id.text)
                    val databaseRef = Ref.ObjectRef<MusicDatabase>()
                    val app = App.instance
                    if (app != null) {
                        val database = DatabaseFactory.getInstance(app)
                        databaseRef.element = database
                        database.query(ClickActionHandler(dialog, extra, title,2))
                    }
                    dialog.findViewById<View>(R.id.retry)?.setOnClickListener(
                        ClickActionListener(dialog, 9, extra, target)
                    )
                    dialog.findViewById<View>(R.id.cancel)
                        ?.setOnClickListener(DialogActionClickListener(dialog, extra, 8))
                    dialog.findViewById<View>(R.id.add_queue)
                        ?.setOnClickListener(DialogActionClickListener(dialog, extra, 9))
                    dialog.findViewById<View>(R.id.close)
                        ?.setOnClickListener(PlaylistPickListener(dialog, databaseRef, title, extra,2))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            17 -> {//VideoSongAdapter
                target as VideoSongAdapter
                extra as MenuRendererSerializer
                target.onSongClick.invoke(extra)
            }
            18 ->{//HomeActivity
                target as HomeActivity
                extra as HomeViewModel
                LLLIL_2.ILl1L11l("home_refresh_btn")
                // The refresh task is posted to the shimmer layout's queue. It runs on the UI
                // thread after this click returns, whether or not a reload starts.
                target.binding.shimmerLayout.post(ViewRefreshTask(target, 1))
                // No launch happens while isLoading is true, which avoids a second refresh on top
                // of a running one. refresh runs on the IO dispatcher inside the view model's
                // scope, so it is cancelled along with the view model.
                if (!extra.isLoading.value) {
                    extra.viewModelScope.launch(Dispatchers.IO) {
                        extra.refresh()
                    }
                }
            }
            else -> {//FlowAdapter
                // Reached for every selector not listed above, including 0 and negatives; the
                // target must be a FlowAdapter.
                target as FlowAdapter
                // With null items the click does nothing.
                if (null != target.items) {
                    // The hosting activity is read from the LLIIllL1I field of the adapter's click
                    // listener, cast to vk. A listener of another type throws ClassCastException.
                    val listener = target.itemClickListener as vk
                    val view = listener.LLIIllL1I as MusicSearchHistoryActivity
                    val intent = Intent(
                        view, MusicSearchActivity::class.java
                    ).apply {
                        // A null extra yields a null search_txt extra.
                        putExtra("search_txt", (extra as flowlist.FlowItem?)?.title)
                    }
                    view.launchWithAd(intent, 1922554023936921600L, true)
                }
            }
        }
    }
}
