/*
 * Responds to taps on a mood-details list item. With index 0 it opens the item. A song (Album) is
 * queued for playback and the main player opens, while album, artist and playlist entries open
 * their detail screens through the activity's launchWithAd. With any other index it builds an
 * options dialog for a song, runs a favourite-state transaction against the database and attaches
 * a separate listener to each dialog control.
 */
package com.belrorix.intelligence.musics

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.facebook.share.internal.I1lL1_2
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.torsanix.innertube.models.WatchEndpoint
import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import app.serializers.PlaylistItem
import kotlin.jvm.internal.Ref
import org.slf4j.helpers.l1LL_2
import playerstate.PlayerConnectionHolder

class ItemClickListener(
    private val item: MediaItemInfo,
    private val holder: MoodDetailsActivity.ItemsAdapter.ViewHolder,
    private val activity: MoodDetailsActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 opens the item; any other index shows the options dialog for a song.
        if (index != 0) {
            // Items that are not an Album fall through, and the click returns with no effect.
            val song = item as? Album
            if (song != null) {
                try {
                    val context: Context = holder.itemView.context
                    val dialog: AppCompatDialog = I1lL1_2.lLlILlI(context, 2131427393, true, 80, 48)
                    val titleView = dialog.findViewById<TextView>(2131231385)
                    // The reference starts empty and is shared with the favourite listener, which
                    // skips its database work if it stays null because App.instance was absent.
                    val databaseRef = Ref.ObjectRef<MusicDatabase?>()
                    val app = App.instance
                    if (app != null) {
                        val database = DatabaseFactory.getInstance(app)
                        databaseRef.element = database
                        database.transaction(FavouriteStateTransaction(dialog, 0, item, titleView))
                    }
                    dialog.findViewById<View>(2131231198)
                        ?.setOnClickListener(SongMenuActionListener(dialog, 0, song, activity))
                    dialog.findViewById<View>(2131231197)
                        ?.setOnClickListener(SongMenuOptionListener(dialog, song, 0))
                    dialog.findViewById<View>(2131230796)
                        ?.setOnClickListener(SongMenuOptionListener(dialog, song, 1))
                    dialog.findViewById<View>(2131230795)
                        ?.setOnClickListener(FavouriteDialogClickListener(dialog, databaseRef, titleView, item, 0))
                } catch (e: Exception) {
                    // Any failure while building the dialog is printed and swallowed, so the tap
                    // then has no further effect.
                    e.printStackTrace()
                }
            }
            return
        }
        // Album is checked first, so playback takes precedence over the detail screens. An item of
        // any other type throws NoWhenBranchMatchedException.
        if (item !is Album) {
            if (item is AlbumItem) {
                val intent = Intent(activity, AlbumDetActivity::class.java)
                intent.putExtra("albumId", item.albumId)
                activity.launchWithAd(intent, 1922554254868484096L, false)
                return
            }
            if (item is ArtistItem) {
                val intent2 = Intent(activity, ArtistDetActivity::class.java)
                intent2.putExtra("artistId", item.artistId)
                activity.launchWithAd(intent2, 1922554377829093376L, false)
                return
            }
            if (item is PlaylistItem) {
                val intent3 = Intent(activity, PlayListDetActivity::class.java)
                intent3.putExtra("playlistId", item.id)
                activity.launchWithAd(intent3, 1922554196373934080L, false)
                return
            }
            throw NoWhenBranchMatchedException()
        }
        // The action button is shown before playback starts, even when no player connection
        // exists.
        holder.actionButton.visibility = View.VISIBLE
        // Plays the song's radio endpoint if it has one, or otherwise a watch endpoint built from
        // its id. With no current connection nothing is queued, but the player screen still opens.
        PlayerConnectionHolder.currentConnection()?.playQueue(
            SongQueueItem(
                item.radioEndpoint ?: WatchEndpoint(item.id),
                l1LL_2.l111I(item)
            )
        )
        activity.launchWithAd(Intent(activity, MainPlayer::class.java), 1922554506886909952L, false)
    }
}
