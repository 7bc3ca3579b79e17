package com.belrorix.intelligence.musics.local

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.media.MediaStoreLoader
import media.MusicQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import scanner.MusicScanner

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalMediaStoreTest {
    /** The device's media store: one song, its album and its artist. */
    class FakeMediaStore : ContentProvider() {
        private val rows = mapOf(
            "media" to mapOf(
                "_id" to 7L, "title" to "Song", "artist" to "Artist", "duration" to 185000L,
                "_data" to "/sdcard/Music/song.mp3", "album" to "Album", "album_id" to 3L
            ),
            "albums" to mapOf("_id" to 3L, "album" to "Album", "artist" to "Artist"),
            "artists" to mapOf("artist_key" to "artist-key", "artist" to "Artist")
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val row = rows.getValue(uri.pathSegments[2])
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row.getValue(it) }) }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val context get() = RuntimeEnvironment.getApplication()

    private fun registerMediaStore() {
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create(ProviderInfo().apply { authority = "media" })
    }

    @Test
    fun scannedSongsCarryTheFieldsTheListAndThePlayerRead() {
        registerMediaStore()
        val song = MusicScanner.scanSongs(context).single()
        assertEquals("Song", song.id)
        assertEquals("Artist", song.title)
        assertEquals(185000L, song.duration)
        assertEquals("Album", song.thumbnailUrl)
        assertEquals(3L, song.lastUpdateTime)
        assertFalse(song.liked)
        // the player opens <albumName>/<addedTime>: the song's own media-store row
        assertEquals(
            "content://media/external/audio/media/7",
            Uri.parse(song.albumName).buildUpon().appendPath(song.addedTime.toString()).build().toString()
        )
        assertEquals(7L, song.totalPlayTime)
    }

    @Test
    fun albumsAndArtistsCarryTheKeysOfTheirSongQueries() {
        registerMediaStore()
        val album = MediaStoreLoader.loadAlbums(context).single()
        // timestamp is the album_id extra of the album's song list and its album-art id
        assertEquals(3L, album.timestamp)
        assertEquals("Album", album.value)
        assertEquals("Artist", album.name)
        val artist = MediaStoreLoader.loadArtists(context).single()
        assertEquals("artist-key", artist.key)
        assertEquals("Artist", artist.label)
        assertEquals(MusicScanner.scanSongs(context).map { it.id }, MusicQuery.querySongs(context).map { it.id })
    }

    @Test
    fun withoutAMediaStoreEveryListIsEmpty() {
        assertTrue(MusicScanner.scanSongs(context).isEmpty())
        assertTrue(MusicQuery.queryAlbums(context).isEmpty())
        assertTrue(MusicQuery.queryArtists(context).isEmpty())
    }
}
