/*
 * Chooses row layout resources for local song lists, either at random or by cycling through list
 * position. It also turns a list of Song objects into media3 MediaItems and hands them, as a
 * PlayQueue, to the current player connection. The LocalMusicUtils object forwards each call under
 * @JvmStatic names, and two of those names are aliases for the same function.
 */
package com.belrorix.intelligence.musics.local

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.android.gms.internal.ads.PlayQueue
import com.google.android.gms.internal.measurement.PlayerConnectionProvider
import com.belrorix.intelligence.musics.R
import mapper.SongTagMapper

fun pickRandomLayout(): Int {
    // Each of the three layouts has an equal chance on every call, so repeated calls for the same
    // row can return different layouts.
    return when ((1..3).random()) {
        1 -> R.drawable.item_local_song
        2 -> R.drawable.item_local_song_expanded
        else -> R.drawable.item_local_song_simple
    }
}

fun layoutForIndex(index: Int): Int {
    // Indexes 0, 3 and 6 give item_local_song, 1 and 4 give expanded, and 2 and 5 give simple. A
    // negative index gives a negative remainder (-1 % 3 is -1), which lands in else.
    return when (index % 3) {
        1 -> R.drawable.item_local_song_expanded
        2 -> R.drawable.item_local_song_simple
        else -> R.drawable.item_local_song
    }
}

fun playLocalMusic(localMusic: List<Song?>, startIndex: Int) {
    try {
        val list = ArrayList<androidx.media3.common.MediaItem>(localMusic.size)
        for (song in localMusic) {
            // A null entry throws here, and the catch below swallows it, so a single null in the
            // list means no queue is started.
            val totalPlayTime = song!!.totalPlayTime
            val title = song.title

            // The media ID and the cache key both come from totalPlayTime. The URI is albumName
            // with addedTime appended as a path segment. The metadata title is the song's id,
            // while subtitle and artist both take title.
            list.add(
                MediaItem.Builder()
                    .setMediaId(totalPlayTime.toString())
                    .setUri(
                        Uri.parse(song.albumName).buildUpon()
                            .appendPath(song.addedTime.toString()).build()
                    )
                    .setCustomCacheKey(song.totalPlayTime.toString())
                    .setTag(SongTagMapper.toTag(song))
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(song.id)
                            .setSubtitle(title)
                            .setArtist(title)
                            .setMediaType(1)
                            .build()
                    )
                    .build()
            )
        }
        val playQueue = PlayQueue(startIndex, "Local Music", list)
        val connection = PlayerConnectionProvider.currentConnection()
        // If there is no current connection, the built queue is dropped without any message.
        connection?.playQueue(playQueue)
    } catch (e: Exception) {
        // Any failure while building or sending the queue is only printed, so callers get no
        // signal that playback did not start.
        e.printStackTrace()
    }
}

/** The callers' qualified names for the functions above. */
object LocalMusicUtils {
    @JvmStatic
    fun pickRandomLayout(): Int = com.belrorix.intelligence.musics.local.pickRandomLayout()

    /**
     * This is an alias of pickRandomLayout; likewise, pickPlaceholder is an alias of
     * layoutForIndex.
     */
    @JvmStatic
    fun generateRandomLayout(): Int = com.belrorix.intelligence.musics.local.pickRandomLayout()

    @JvmStatic
    fun layoutForIndex(index: Int): Int = com.belrorix.intelligence.musics.local.layoutForIndex(index)

    @JvmStatic
    fun pickPlaceholder(index: Int): Int = com.belrorix.intelligence.musics.local.layoutForIndex(index)

    @JvmStatic
    fun playLocalMusic(localMusic: List<Song?>, startIndex: Int) =
        com.belrorix.intelligence.musics.local.playLocalMusic(localMusic, startIndex)
}
