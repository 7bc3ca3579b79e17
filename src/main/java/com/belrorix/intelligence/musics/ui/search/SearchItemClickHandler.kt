/*
 * Handles a click on a search item, with the action chosen by the kind fixed at construction.
 * Kinds 0, 3 and 5, and any kind outside 0 to 7, cast the item to Album, turn it into a song and
 * pass it to the player connection, then hide the player. Kinds 1 and 6 open the album detail
 * screen and kinds 2 and 7 open the artist screen. Kind 4 saves the search box text to history.
 * The handler is a function type, so it can be passed wherever a one-argument callback is
 * expected.
 */
package com.belrorix.intelligence.musics.ui.search

import android.content.Intent
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.torsanix.innertube.models.WatchEndpoint
import com.belrorix.intelligence.musics.db.entities.SearchHistory
import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import player.PlayerConnectionHolder

/**
 * The kind also fixes what runtime type the item must have, and a mismatched item throws
 * ClassCastException at the cast.
 */
class SearchItemClickHandler(val activity: MusicSearchActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val album = item as Album
                // When there is no connection, the safe call skips building the queue item and
                // playing it, but the player is still hidden.
                PlayerConnectionHolder.connection?.playQueue(org.slf4j.helpers.l1LL_2.l111I(album).let { song -> SongQueueItem(WatchEndpoint(videoId = song.id), song) })
                activity.setPlayerVisible(false)
            }
            1 -> {
                // Detail screens open through launchWithAd; kinds 2 and 7 (artists) pass one long
                // value, kinds 1 and 6 (albums) another.
                activity.launchWithAd(Intent(activity, AlbumDetActivity::class.java).apply { putExtra("albumId", (item as AlbumItem).browseId) }, 1922554254868484096L, false)
            }
            2 -> {
                activity.launchWithAd(Intent(activity, ArtistDetActivity::class.java).apply { putExtra("artistId", (item as ArtistItem).browseId) }, 1922554377829093376L, false)
            }
            3 -> {
                val album = item as Album
                PlayerConnectionHolder.connection?.playQueue(org.slf4j.helpers.l1LL_2.l111I(album).let { song -> SongQueueItem(WatchEndpoint(videoId = song.id), song) })
                activity.setPlayerVisible(false)
            }
            // Here the item is the database rather than a search result, and the row stores the
            // search box text as read at click time.
            4 -> {
                (item as MusicDatabase).insert(SearchHistory(0L, activity.binding.searchInput.text.toString()))
            }
            5 -> {
                val album = item as Album
                PlayerConnectionHolder.connection?.playQueue(org.slf4j.helpers.l1LL_2.l111I(album).let { song -> SongQueueItem(WatchEndpoint(videoId = song.id), song) })
                activity.setPlayerVisible(false)
            }
            6 -> {
                activity.launchWithAd(Intent(activity, AlbumDetActivity::class.java).apply { putExtra("albumId", (item as AlbumItem).browseId) }, 1922554254868484096L, false)
            }
            7 -> {
                activity.launchWithAd(Intent(activity, ArtistDetActivity::class.java).apply { putExtra("artistId", (item as ArtistItem).browseId) }, 1922554377829093376L, false)
            }
            else -> {
                // Any kind outside 0 to 7 lands here and plays the item the same way kind 0 does.
                val album = item as Album
                PlayerConnectionHolder.connection?.playQueue(org.slf4j.helpers.l1LL_2.l111I(album).let { song -> SongQueueItem(WatchEndpoint(videoId = song.id), song) })
                activity.setPlayerVisible(false)
            }
        }
    }
}
