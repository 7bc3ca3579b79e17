/*
 * Reads songs, albums and artists from a media-store provider through the scanner, loader and
 * query helpers, and checks which column lands in which field. Song fields carry values under
 * unrelated names: id holds the title, title the artist, thumbnailUrl the album, and albumName
 * plus addedTime build the song's content uri.
 */
package com.belrorix.intelligence.musics.local

import android.app.Application
import android.content.pm.ProviderInfo
import android.net.Uri
import app.media.MediaStoreLoader
import media.MusicQuery
import mediastore.MediaStoreProvider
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
    /**
     * A getter, so every use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun registerMediaStore() {
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(ProviderInfo().apply { authority = "media" })
    }

    @Test
    fun scannedSongsCarryTheFieldsTheListAndThePlayerRead() {
        registerMediaStore()
        val song = MusicScanner.scanSongs(context).first()
        assertEquals("Amber Road", song.id)
        assertEquals("Lumen", song.title)
        assertEquals(204000L, song.duration)
        assertEquals("Dawn", song.thumbnailUrl)
        assertEquals(1L, song.lastUpdateTime)
        assertFalse(song.liked)
        // the player opens <albumName>/<addedTime>: the song's own media-store row
        assertEquals(
            "content://media/external/audio/media/11",
            Uri.parse(song.albumName).buildUpon().appendPath(song.addedTime.toString()).build().toString()
        )
        // totalPlayTime equals the 11 appended from addedTime above.
        assertEquals(11L, song.totalPlayTime)
    }

    @Test
    fun albumsAndArtistsCarryTheKeysOfTheirSongQueries() {
        registerMediaStore()
        val album = MediaStoreLoader.loadAlbums(context).first()
        // timestamp is the album_id extra of the album's song list and its album-art id
        assertEquals(1L, album.timestamp)
        assertEquals("Dawn", album.value)
        assertEquals("Lumen", album.name)
        val artist = MediaStoreLoader.loadArtists(context).first()
        assertEquals("lumen", artist.key)
        assertEquals("Lumen", artist.label)
        // The scanner and MusicQuery must return the same songs in the same order.
        assertEquals(MusicScanner.scanSongs(context).map { it.id }, MusicQuery.querySongs(context).map { it.id })
    }

    @Test
    fun withoutAMediaStoreEveryListIsEmpty() {
        // No provider is registered here, so every query finds nothing and each reader returns an
        // empty list rather than failing.
        assertTrue(MusicScanner.scanSongs(context).isEmpty())
        assertTrue(MusicQuery.queryAlbums(context).isEmpty())
        assertTrue(MusicQuery.queryArtists(context).isEmpty())
    }
}
