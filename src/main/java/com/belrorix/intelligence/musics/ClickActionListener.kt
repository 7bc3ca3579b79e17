/*
 * ClickActionListener routes one View click to one of ten behaviours, chosen by the integer kind
 * it was built with. Kinds 0, 2, 4 and 8, and every other value, close an AppCompatDialog, queue
 * an Album on the current player connection and open the main player. Kinds 1 and 3 build a "more"
 * dialog, start a database query that is given the dialog and its text view, and wire the dialog's
 * rows to further listeners. Those include new ClickActionListener instances of kind 2 and kind 4,
 * so one click can lead back into this class. Kind 5 dispatches on the runtime type of a
 * MediaItemInfo, and kinds 6 and 7 show delete confirmations for the history and the queue. All
 * listeners share PlayerConnectionHolder, App.instance and DatabaseFactory.
 */
package com.belrorix.intelligence.musics

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import kotlin.jvm.internal.Ref
import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import app.serializers.PlaylistItem
import player.PlayerConnectionHolder
import utils.FormatUtils

/**
 * Click listener shared by several screens; [kind] selects the action and how
 * [receiver], [payload] and [owner] are interpreted.
 */
class ClickActionListener(
    val receiver: Any,
    val kind: Int,
    val payload: Any,
    val owner: Any,
) : android.view.View.OnClickListener {

    /**
     * The three constructor arguments are cast with unchecked `as` inside each branch. Arguments
     * of the wrong types for a kind therefore fail with ClassCastException when the click arrives,
     * not when the listener is created. Every branch ends with an explicit return.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            // Kind 0 is built with a dialog as receiver, an Album as payload and a
            // MoodDetailsActivity as owner.
            0 -> {
                val dialog = receiver as AppCompatDialog
                val selectedSong = payload as Album
                val activity = owner as MoodDetailsActivity
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                // When no player connection exists, nothing is queued, but the player screen is
                // still opened below.
                val connection = PlayerConnectionHolder.getPlayerConnection()
                if (connection != null) {
                    // The result of l111I supplies both the id for the WatchEndpoint and the item
                    // stored in the SongQueueItem. Kinds 2, 4 and 8 and the else branch repeat
                    // this same pattern.
                    val song = org.slf4j.helpers.l1LL_2.l111I(selectedSong)
                    connection.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            com.torsanix.innertube.models.WatchEndpoint(
                                song.id
                            ),
                            song
                        )
                    )
                }
                // This runs whether or not playback was queued.
                activity.openMainPlayer(false)
                return
            }

            // Kind 1 serves a new-release row in SongListAdapter, with the holder as receiver and
            // the adapter as owner.
            1 -> {
                val holder = receiver as SongListAdapter.NewReleaseAlbumViewHolder
                val selectedSong = payload as Album
                val adapter = owner as SongListAdapter
                try {
                    // The dialog is built from the row's context. Every findViewById below looks
                    // inside this dialog, so a missing row id leaves that row without a listener
                    // instead of failing.
                    val dialog = com.facebook.share.internal.I1lL1_2.lLlILlI(
                        holder.binding.rootLayout.getContext(),
                        R.layout.show_item_more_dialog,
                        true,
                        80,
                        48
                    )
                    val textView = dialog.findViewById<TextView>(R.id.textview_height)
                    // The database is held in a Ref.ObjectRef so that the PlaylistPickListener
                    // created below receives the same holder. If App.instance is null, the
                    // holder's element stays null and no query runs.
                    val musicDatabase = Ref.ObjectRef<com.belrorix.intelligence.musics.db.MusicDatabase?>()
                    val app = App.instance
                    if (app != null) {
                        val database = DatabaseFactory.getInstance(app)
                        musicDatabase.element = database
                        // The query is handed the dialog, the Album and the text view, with code
                        // 0. Kind 3 instead uses SongSaveLambda, with code 1.
                        database.query(
                            ClickActionHandler(
                                dialog,
                                selectedSong,
                                textView,
                                0
                            )
                        )
                    }

                    // The share row gets a kind 2 listener whose receiver is this dialog and whose
                    // owner is the same adapter. Tapping it re-enters onClick through the kind 2
                    // branch.
                    dialog.findViewById<android.view.View>(R.id.share_layout)
                        ?.setOnClickListener(ClickActionListener(dialog, 2, selectedSong, adapter))
                    // DialogActionClickListener is not imported, so it resolves to this package.
                    // It is a different class from the ui.history one used by kinds 6 and 7. Kind
                    // 1 uses its codes 2 and 3; kind 3 uses 4 and 5.
                    dialog.findViewById<android.view.View>(R.id.cancel_layout)
                        ?.setOnClickListener(DialogActionClickListener(dialog, selectedSong, 2))
                    dialog.findViewById<android.view.View>(R.id.add__layout)
                        ?.setOnClickListener(DialogActionClickListener(dialog, selectedSong, 3))
                    dialog.findViewById<android.view.View>(R.id.PlaylistLayout)
                        ?.setOnClickListener(
                            PlaylistPickListener(
                                dialog,
                                musicDatabase,
                                textView,
                                selectedSong,
                                0
                            )
                        )
                } catch (e: Exception) {
                    // Any exception while building or wiring the dialog is printed and swallowed,
                    // so the click then has no visible effect.
                    e.printStackTrace()
                }
                return
            }

            // Kind 2 is reached from the share row that kind 1 wires. The dialog is closed only if
            // it is still showing.
            2 -> {
                val dialog = receiver as AppCompatDialog
                val selectedSong = payload as Album
                val adapter = owner as SongListAdapter
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val connection = PlayerConnectionHolder.getPlayerConnection()
                if (connection != null) {
                    val song = org.slf4j.helpers.l1LL_2.l111I(selectedSong)
                    connection.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            com.torsanix.innertube.models.WatchEndpoint(
                                song.id
                            ),
                            song
                        )
                    )
                }
                // The player opens only when homeActivity is non-null, not finishing and not
                // destroyed. A null homeActivity passes the first check but fails the non-null
                // test that follows, so nothing launches.
                val homeActivity2 = adapter.homeActivity
                if (homeActivity2 == null || !homeActivity2.isFinishing) {
                    val homeActivity3 = adapter.homeActivity
                    if ((homeActivity3 == null || !homeActivity3.isDestroyed()) && homeActivity3 != null) {
                        // Unlike kind 0, the player is opened through launchWithAd with an
                        // explicit MainPlayer intent. The long constant is passed through
                        // unchanged.
                        homeActivity3.launchWithAd(
                            Intent(
                                homeActivity3,
                                com.belrorix.intelligence.musics.ui.music.MainPlayer::class.java
                            ),
                            1922554506886909952L,
                            false
                        )
                    }
                }
                return
            }

            // Kind 3 serves an ArtistDetActivity section row, with the item as receiver and the
            // holder as payload. Only Album items get a dialog; any other MediaItemInfo reaches
            // the return without effect.
            3 -> {
                val selectedSong = receiver as MediaItemInfo
                val holder = payload as ArtistDetActivity.SectionItemsAdapter.ViewHolder
                val activity = owner as ArtistDetActivity
                val album = selectedSong as? Album
                if (album != null) {
                    try {
                        val dialog = com.facebook.share.internal.I1lL1_2.lLlILlI(
                            holder.itemView.context,
                            R.layout.show_item_more_dialog,
                            true,
                            80,
                            48
                        )
                        val textView = dialog.findViewById<TextView>(R.id.textview_height)
                        val musicDatabase = Ref.ObjectRef<com.belrorix.intelligence.musics.db.MusicDatabase?>()
                        val app = App.instance
                        if (app != null) {
                            val database = DatabaseFactory.getInstance(app)
                            musicDatabase.element = database
                            // SongSaveLambda takes its arguments in a different order from
                            // ClickActionHandler in kind 1: dialog, code 1, item, text view.
                            database.query(
                                SongSaveLambda(
                                    dialog,
                                    1,
                                    selectedSong,
                                    textView
                                )
                            )
                        }

                        // The share row re-enters this class as kind 4, carrying the
                        // ArtistDetActivity as owner.
                        dialog.findViewById<android.view.View>(R.id.share_layout)
                            ?.setOnClickListener(ClickActionListener(dialog, 4, album, activity))
                        dialog.findViewById<android.view.View>(R.id.cancel_layout)
                            ?.setOnClickListener(DialogActionClickListener(dialog, album, 4))
                        dialog.findViewById<android.view.View>(R.id.add__layout)
                            ?.setOnClickListener(DialogActionClickListener(dialog, album, 5))
                        // The playlist row uses FavouriteDialogClickListener rather than
                        // PlaylistPickListener, but shares the same database holder.
                        dialog.findViewById<android.view.View>(R.id.PlaylistLayout)
                            ?.setOnClickListener(
                                FavouriteDialogClickListener(dialog, musicDatabase, textView, selectedSong, 1)
                            )
                    } catch (e: Exception) {
                        // Failures are printed and swallowed, as in kind 1.
                        e.printStackTrace()
                    }
                }
                return
            }

            // Kind 4 matches kind 0, except that the owner is an ArtistDetActivity.
            4 -> {
                val dialog = receiver as AppCompatDialog
                val selectedSong = payload as Album
                val activity = owner as ArtistDetActivity
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val connection = PlayerConnectionHolder.getPlayerConnection()
                if (connection != null) {
                    val song = org.slf4j.helpers.l1LL_2.l111I(selectedSong)
                    connection.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            com.torsanix.innertube.models.WatchEndpoint(
                                song.id
                            ),
                            song
                        )
                    )
                }
                activity.openMainPlayer(false)
                return
            }

            // Kind 5 serves an ArtistItemActivity row and picks a path from the item's runtime
            // type. The Album check comes first, through a safe cast.
            5 -> {
                val selectedSong = receiver as MediaItemInfo
                val holder = payload as ArtistItemActivity.ItemsAdapter.ViewHolder
                val activity = owner as ArtistItemActivity
                val album = selectedSong as? Album
                if (album != null) {
                    // There is no dialog to close here. When the connection is null, the queue
                    // call is skipped, but the subtitle below is still rewritten.
                    val connection = PlayerConnectionHolder.getPlayerConnection()
                    // Unlike the other branches, this one prefers the album's own endpoint and
                    // builds WatchEndpoint(album.id) only when that endpoint is null.
                    connection?.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            (album.endpoint ?: com.torsanix.innertube.models.WatchEndpoint(album.id)),
                            org.slf4j.helpers.l1LL_2.l111I(album)
                        )
                    )
                    // The subtitle joins the artist names through ArtistNameFormatter(8) with the
                    // formatted duration. The duration is scaled by 1000 first, so 215 becomes
                    // 215000; a null duration stays null and is passed as null.
                    holder.subtitleView.text = FormatUtils.makeSubtitle(
                        album.artists.joinToString(
                            transform = ArtistNameFormatter(8)
                        ),
                        FormatUtils.formatDuration(album.duration?.times(1000L))
                    )
                } else if (selectedSong is AlbumItem) {
                    // An AlbumItem opens AlbumDetActivity, passing its id under the "albumId"
                    // extra.
                    val intent = Intent(activity, com.belrorix.intelligence.musics.ui.album.AlbumDetActivity::class.java)
                    intent.putExtra("albumId", selectedSong.id)
                    activity.launchWithAd(intent, 1922554254868484096L, false)
                    holder.subtitleView.text = FormatUtils.makeSubtitle(
                        selectedSong.artists?.let {
                            it.joinToString(
                                transform = ArtistNameFormatter(9)
                            )
                        },
                        selectedSong.year?.toString()
                    )
                } else if (selectedSong is ArtistItem) {
                    // An ArtistItem opens ArtistDetActivity under the "artistId" extra and leaves
                    // the subtitle unchanged.
                    val intent2 = Intent(activity, com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity::class.java)
                    intent2.putExtra("artistId", selectedSong.id)
                    activity.launchWithAd(intent2, 1922554377829093376L, false)
                } else if (selectedSong is PlaylistItem) {
                    // A PlaylistItem opens PlayListDetActivity under "playlistId". Its subtitle is
                    // built from the author's name and the song count text, either of which may be
                    // null.
                    val intent3 = Intent(activity, com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity::class.java)
                    intent3.putExtra("playlistId", selectedSong.id)
                    activity.launchWithAd(intent3, 1922554196373934080L, false)
                    holder.subtitleView.text = FormatUtils.makeSubtitle(
                        selectedSong.author?.name,
                        selectedSong.songCountText
                    )
                } else {
                    // Any other MediaItemInfo subtype makes this click throw out of onClick.
                    throw NoWhenBranchMatchedException()
                }
                return
            }

            // Kind 6 serves HistoryActivity, with the activity as receiver, its adapter as payload
            // and the HistoryItem to delete as owner.
            6 -> {
                val activity = receiver as HistoryActivity
                val adapter = payload as HistoryActivity.ItemsAdapter
                val selectedSong = owner as HistoryItem
                try {
                    val dialog = com.facebook.share.internal.I1lL1_2.lLlILlI(activity, R.layout.history_delete_bottom_dialog, false, 0, 60)
                    // The cancel button's id comes from com.appsflyer.R rather than this app's R.
                    // L1LlL11_2 receives code 11 here and code 13 in kind 7.
                    val cancelButton = dialog.findViewById<android.view.View>(com.appsflyer.R.id.cancel_button)
                    cancelButton?.setOnClickListener(
                        com.google.android.material.snackbar.L1LlL11_2(dialog, activity, 11)
                    )
                    val messageTv = dialog.findViewById<TextView>(R.id.message_tv)
                    // The confirmation text is a fixed English string, not a string resource.
                    messageTv?.text = "Are you sure you want to delete this song from history?"
                    val deleteButton = dialog.findViewById<android.view.View>(R.id.delete_button)
                    // The delete button gets the ui.history DialogActionClickListener with the
                    // activity, adapter and item, using code 0; kind 7 uses the same class with
                    // code 1.
                    deleteButton?.setOnClickListener(
                        com.belrorix.intelligence.musics.ui.history.DialogActionClickListener(
                            dialog,
                            activity,
                            adapter,
                            selectedSong,
                            0
                        )
                    )
                } catch (e: Exception) {
                    // Exceptions while building the confirmation dialog are printed and swallowed.
                    e.printStackTrace()
                }
                return
            }

            // Kind 7 mirrors kind 6 for QueueActivity. The item to delete is a media3
            // Timeline.Window.
            7 -> {
                val activity = receiver as QueueActivity
                val adapter = payload as QueueActivity.ItemsAdapter
                val selectedSong = owner as androidx.media3.common.Timeline.Window
                try {
                    val dialog = com.facebook.share.internal.I1lL1_2.lLlILlI(activity, R.layout.history_delete_bottom_dialog, false, 0, 60)
                    val cancelButton = dialog.findViewById<android.view.View>(com.appsflyer.R.id.cancel_button)
                    cancelButton?.setOnClickListener(
                        com.google.android.material.snackbar.L1LlL11_2(dialog, activity, 13)
                    )
                    val messageTv = dialog.findViewById<TextView>(R.id.message_tv)
                    // Only the message and the listener codes differ from kind 6. The layout and
                    // button ids are the same.
                    messageTv?.text = "Are you sure you want to delete this song from queue?"
                    val deleteButton = dialog.findViewById<android.view.View>(R.id.delete_button)
                    deleteButton?.setOnClickListener(
                        com.belrorix.intelligence.musics.ui.history.DialogActionClickListener(
                            dialog,
                            activity,
                            adapter,
                            selectedSong,
                            1
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Kind 8 serves a search SongAdapter row. The dialog is closed only if it is still
            // showing.
            8 -> {
                val dialog = receiver as AppCompatDialog
                val selectedSong = payload as Album
                val holder = owner as com.belrorix.intelligence.musics.ui.search.adapter.SongAdapter.SongViewHolder
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val connection = PlayerConnectionHolder.getPlayerConnection()
                if (connection != null) {
                    val song = org.slf4j.helpers.l1LL_2.l111I(selectedSong)
                    connection.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            com.torsanix.innertube.models.WatchEndpoint(
                                song.id
                            ),
                            song
                        )
                    )
                }
                // The player intent is built from the row's context and started through L1Lll1,
                // not through an activity method, so no activity reference is needed.
                com.blankj.utilcode.util.IIIIlLllIL_2.L1Lll1(Intent(holder.itemView.context, com.belrorix.intelligence.musics.ui.music.MainPlayer::class.java))
                return
            }

            else -> {
                // This branch serves VideoSongAdapter rows, but it also catches every kind value
                // not listed above. For those, the owner cast fails unless the owner is that
                // holder type.
                val dialog = receiver as AppCompatDialog
                val selectedSong = payload as Album
                val holder = owner as com.belrorix.intelligence.musics.ui.search.adapter.VideoSongAdapter.SongViewHolder
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val connection = PlayerConnectionHolder.getPlayerConnection()
                if (connection != null) {
                    val song = org.slf4j.helpers.l1LL_2.l111I(selectedSong)
                    connection.playQueue(
                        com.belrorix.intelligence.musics.playback.queues.SongQueueItem(
                            com.torsanix.innertube.models.WatchEndpoint(
                                song.id
                            ),
                            song
                        )
                    )
                }
                // The player is opened the same way as in kind 8, from the row's own context.
                com.blankj.utilcode.util.IIIIlLllIL_2.L1Lll1(Intent(holder.itemView.context, com.belrorix.intelligence.musics.ui.music.MainPlayer::class.java))
                return
            }
        }
    }

}
