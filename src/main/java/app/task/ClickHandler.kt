/*
 * Routes one click to one of six actions, chosen by kind: opening a local album's song list,
 * selecting an artist, starting local playback from two song adapters, playing an album, or
 * jumping within a local playlist or the play queue. The constructors only store position, target,
 * extra and kind. onClick then casts target and extra to the types that kind expects, so a
 * mismatched pairing throws ClassCastException only when the view is clicked. Kinds 4, 5 and the
 * fallback share one rule: tapping what is already current toggles play/pause instead of
 * restarting it. Any kind outside 0–5 takes the queue branch.
 */
package app.task

import android.content.Intent
import android.view.View
import androidx.media3.common.Timeline
import app.playback.PlayerConnectionHolder
import app.serializers.Album
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.SongListAdapter
import com.belrorix.intelligence.musics.extensions.togglePlayPause
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.LocalMusicPlayerActivity
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.local.SelectableItem
import com.belrorix.intelligence.musics.local.SongListActivity
import com.belrorix.intelligence.musics.local.TimestampedName
import com.belrorix.intelligence.musics.local.frag.AlbumsFragment
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.local.frag.LocalSongsFragment
import com.belrorix.intelligence.musics.playback.queues.QueueItem
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.torsanix.innertube.models.WatchEndpoint
import org.slf4j.helpers.l1LL_2
import listener.SongSelectionListener

class ClickHandler : View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 5 are matched explicitly, and every other value falls
     * through to the queue-screen branch.
     */
    @JvmField
    val kind: Int
    /**
     * target and extra have no fixed type; each branch casts them, and position is used as a list
     * index, a player item index or an intent extra depending on kind.
     */
    @JvmField
    val target: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val position: Int

    companion object {
        /** Kind 4 for an album row whose holder has the adapter's listener and screen, not the adapter. */
        @JvmStatic
        fun handleAction(position: Int, album: Album, activity: BasicView, listener: SongSelectionListener?) =
            ClickHandler(position, album, 4, SongListAdapter(false, listener, activity)).onClick(null)
    }

    /**
     * Takes arguments in the order position, target, kind, extra, unlike the BasicView constructor
     * below, which takes kind last.
     */
    constructor(position: Int, target: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.position = position
    }

    /**
     * Stores the same four fields, but restricts extra to a BasicView or null.
     */
    constructor(position: Int, target: Any?, activity: BasicView?, kind: Int) {
        this.kind = kind
        this.position = position
        this.target = target
        this.extra = activity
    }

    /**
     * Always produces kind 0, the album-grid click, with the fragment as target and the album's
     * name record as extra.
     */
    constructor(fragment: AlbumsFragment?, position: Int, name: TimestampedName?) {
        this.kind = 0
        this.target = fragment
        this.position = position
        this.extra = name
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as AlbumsFragment
                extra as TimestampedName
                // Stops when the fragment is detached or its activity is finishing or destroyed,
                // so no screen is launched from a dead host.
                if (target.activity == null || target.activity?.isDestroyed == true || target.activity?.isFinishing == true)
                    return
                val activity = target.activity
                // Only a LocalHomeActivity host launches the song list; any other host makes the
                // click do nothing.
                if (activity is LocalHomeActivity) {
                    val intent = Intent(activity, SongListActivity::class.java)
                    // Here position is sent as the "type" extra rather than used as an index, and
                    // the record's timestamp is converted to a string to serve as "album_id".
                    intent.putExtra("type", position)
                    intent.putExtra("album_id", extra.timestamp.toString())
                    intent.putExtra("title", extra.name)
                    intent.putExtra("art_name", extra.value)
                    activity.launchWithAd(intent, 1922554254868484096L, false)
                }
            }

            1 -> {
                target as ArtistsFragment.ArtistAdapter
                extra as SelectableItem
                // Leaves exactly the clicked row selected; for example, position 2 in a list of
                // four gives false, false, true, false. A null list skips the loop, but the
                // refresh and the image load still run.
                target.artists?.forEachIndexed { index, item -> item.isSelected = position == index }
                target.notifyDataSetChanged()
                target.loadArtistImage(extra.key)
            }

            2 -> {
                target as LocalSongsFragment.SongAdapter.ViewHolder
                extra as LocalSongsFragment.SongAdapter
                val context = target.itemView.context
                val intent = Intent(context, LocalMusicPlayerActivity::class.java)
                // The player screen is started before the songs are handed to playLocalMusic, with
                // the adapter's full song list and the clicked index.
                target.itemView.context.startActivity(intent)
                LocalMusicUtils.playLocalMusic(extra.songs, position)
            }

            3 -> {
                target as LocalSongsFragment.SongAdapter2.ViewHolder
                extra as LocalSongsFragment.SongAdapter2
                val context = target.itemView.context
                val intent = Intent(context, LocalMusicPlayerActivity::class.java)
                target.itemView.context.startActivity(intent)
                // Same flow as kind 2, for the second song adapter type.
                LocalMusicUtils.playLocalMusic(extra.songs, position)
            }

            4 -> {
                target as Album
                extra as SongListAdapter
                // Is false whenever there is no player connection or no current album, so the
                // album is queued rather than toggled.
                val isCurrentlyPlaying = target.id == PlayerConnectionHolder.connection()?.currentAlbum?.value?.id
                when {
                    isCurrentlyPlaying -> {
                        PlayerConnectionHolder.connection()?.player?.togglePlayPause()
                    }

                    // With no listener, the queue is built from the album itself, using its
                    // watchEndpoint or, failing that, a WatchEndpoint made from the album id.
                    extra.listener == null -> {
                        val fab = PlayerConnectionHolder.connection()
                        fab?.playQueue(SongQueueItem(target.watchEndpoint ?: WatchEndpoint(videoId = target.id), l1LL_2.l111I(target)))
                    }

                    else -> {
                        val fab = PlayerConnectionHolder.connection()
                        // With a listener, the queue item comes from that listener together with
                        // the clicked position.
                        fab?.playQueue(QueueItem(extra.listener!!, position))
                    }
                }

                // The main player is opened after all three cases, but only when the adapter holds
                // a home activity that is still alive.
                extra.homeActivity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        val mainPlayerIntent = Intent(it, MainPlayer::class.java)
                        it.launchWithAd(mainPlayerIntent, 1922554506886909952L, false)
                    }
                }
            }

            5 -> {
                target as Timeline.Window
                extra as LocalPlayListActivity
                // Tapping the item that is already current toggles playback, any other item is jumped to
                if (position == IlLIL_2.l111I()?.currentMediaItemIndex?.value) {
                    IlLIL_2.l111I()?.player?.togglePlayPause()
                } else {
                    // Jumps to the default position of the window's first period and then forces
                    // playback on, so a paused player starts playing the new item.
                    IlLIL_2.l111I()?.player?.seekToDefaultPosition(target.firstPeriodIndex)
                    IlLIL_2.l111I()?.player?.playWhenReady = true
                }

                // The player screen opens whether the click toggled playback or jumped.
                val intent2 = Intent(extra, LocalMusicPlayerActivity::class.java)
                extra.startActivity(intent2)
            }

            else -> {
                target as QueueActivity.ItemsAdapter
                extra as QueueActivity
                // Same current-item rule as kind 5, but through PlayerConnectionHolder.
                if (position == PlayerConnectionHolder.connection()?.currentMediaItemIndex?.value) {
                    PlayerConnectionHolder.connection()?.player?.togglePlayPause()
                } else {
                    // position indexes the adapter's items directly, so it must be within the
                    // items list.
                    PlayerConnectionHolder.connection()?.player?.seekToDefaultPosition(target.items[position].firstPeriodIndex)
                    PlayerConnectionHolder.connection()?.player?.playWhenReady = true
                }

                // The main player is opened after either branch, with false as its argument.
                extra.openMainPlayer(false)
            }
        }
    }
}
