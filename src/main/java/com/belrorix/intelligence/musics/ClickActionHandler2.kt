/*
 * Dispatches a click or data callback on the `kind` fixed at construction, casting `target` and
 * the argument to the types that kind expects. Kind 0 handles home-section items: album details
 * start playback and open the player, while album, artist and playlist list items open their
 * detail screens. Kind 1 starts an album from the artist screen. Kinds 2 and 3 and any other kind
 * work on the database: a playback sync, a song insert, or an artist insert.
 */
package com.belrorix.intelligence.musics

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.music.syncPlaybackInTransaction
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.torsanix.innertube.models.WatchEndpoint
import com.belrorix.intelligence.musics.db.entities.SongEntity
import entities.SongRelation
import items.AlbumDetail
import items.AlbumListItem
import app.serializers.ArtistItem
import app.serializers.PlaylistItem
import items.SectionItem
import kotlinx.coroutines.launch
import org.slf4j.helpers.l1LL_2
import player.PlayerConnectionHolder

/**
 * `target` and `p1` are untyped because their types depend on `kind`. A mismatched pair, such as
 * kind 3 with a `MainPlayer` target, throws `ClassCastException` at the cast.
 */
class ClickActionHandler2(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val adapter = target as HomePageSectionsAdapter
                val item = p1 as SectionItem
                // Every branch checks that the activity is finishing or destroyed before
                // navigating. Only the `AlbumDetail` branch does anything before that check.
                when (item) {
                    is AlbumDetail -> {
                        HomeActivity.playerState
                        val queue = PlayerConnectionHolder.playerConnection
                        // With no player connection, nothing is queued, but the code still goes on
                        // to open the player screen.
                        if (queue != null) {
                            // The album is turned into a header song, and that song's id becomes
                            // the `videoId` of the watch endpoint the queue is built from.
                            val headerInfo = l1LL_2.l111I(item)
                            queue.playQueue(
                                SongQueueItem(
                                    query = WatchEndpoint(
                                        videoId = headerInfo.id,
                                    ),
                                    song = headerInfo,
                                ),
                            )
                        }
                        // Skip navigation once the host activity is finishing or destroyed
                        val b = adapter.activity?.isFinishing?.takeIf { it }
                            ?: adapter.activity?.isDestroyed?.takeIf { it }
                        // `takeIf` keeps `true` and turns `false` into null, so the elvis operator
                        // moves on to `isDestroyed`. For example, finishing=false and
                        // destroyed=true gives b=true, so the method returns. A null activity also
                        // leaves b null, but then the `?.` launch call does nothing. Playback
                        // queued above is not undone on return.
                        if (b != null) return
                        // Each branch passes its own destination string to this same call just
                        // before launching.
                        LLLIL_2.ILl1L11l("home_to_player")
                        adapter.activity?.launchWithAd(
                            Intent(adapter.activity, MainPlayer::class.java),
                            1922554506886909952L,
                            false,
                        )
                    }
                    is AlbumListItem -> {
                        // The list-item branches skip the queue entirely. Each passes only an id
                        // extra under its own key.
                        val b = adapter.activity?.isFinishing?.takeIf { it }
                            ?: adapter.activity?.isDestroyed?.takeIf { it }
                        if (b != null) return
                        LLLIL_2.ILl1L11l("home_to_album_det")
                        adapter.activity?.launchWithAd(
                            Intent(adapter.activity, AlbumDetActivity::class.java).apply {
                                putExtra("albumId", item.albumId)
                            },
                            1922554254868484096L,
                            false,
                        )
                    }
                    is ArtistItem -> {
                        val b = adapter.activity?.isFinishing?.takeIf { it }
                            ?: adapter.activity?.isDestroyed?.takeIf { it }
                        if (b != null) return
                        LLLIL_2.ILl1L11l("home_to_artist_det")
                        adapter.activity?.launchWithAd(
                            Intent(adapter.activity, ArtistDetActivity::class.java).apply {
                                putExtra("artistId", item.artistId)
                            },
                            1922554377829093376L,
                            false,
                        )
                    }
                    is PlaylistItem -> {
                        val b = adapter.activity?.isFinishing?.takeIf { it }
                            ?: adapter.activity?.isDestroyed?.takeIf { it }
                        if (b != null) return
                        LLLIL_2.ILl1L11l("home_to_playlist_det")
                        adapter.activity?.launchWithAd(
                            Intent(adapter.activity, PlayListDetActivity::class.java).apply {
                                putExtra("playlistId", item.playlistId)
                            },
                            1922554196373934080L,
                            false,
                        )
                    }
                }
            }
            // This starts playback the same way as the `AlbumDetail` branch above, but opens the
            // player through the artist activity itself, without the finishing or destroyed check.
            1 -> {
                val view = target as ArtistItemActivity
                val item = p1 as AlbumDetail
                HomeActivity.playerState
                val queue = PlayerConnectionHolder.playerConnection
                if (queue != null) {
                    val headerInfo = l1LL_2.l111I(item)
                    queue.playQueue(
                        SongQueueItem(
                            query = WatchEndpoint(
                                videoId = headerInfo.id,
                            ),
                            song = headerInfo,
                        ),
                    )
                }
                // This runs even when `queue` is null and nothing was queued.
                view.openMainPlayer(false)
            }
            // The sync is launched in the player's `lifecycleScope`, so `invoke` returns before it
            // finishes, and the sync is cancelled if that lifecycle is destroyed first.
            2 -> {
                val player = target as MainPlayer
                val db = p1 as MusicDatabase
                player.lifecycleScope.launch {
                    syncPlaybackInTransaction(player, db)
                }
            }
            3 -> {
                val song = target as SongEntity
                val db = p1 as MusicDatabase
                // This runs synchronously inside `invoke`, on whichever thread called it.
                db.insertSong(song)
            }
            else -> {
                // Any kind other than 0 to 3 lands here. The target may be null, and a null song
                // or a null artist means nothing is inserted.
                val song = target as SongRelation?
                val db = p1 as MusicDatabase
                song?.artist?.let { db.insertArtist(it) }
            }
        }
    }
}
