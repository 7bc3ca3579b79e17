/*
 * Exercises the app's Room database through its query and transaction helpers and the flows it
 * exposes: favourites, play events, search history, stream formats and albums with their songs.
 * Assertions only read through await, so they see a write once a flow reports it, and each test
 * keys its rows with its own ids.
 */
package com.belrorix.intelligence.musics.db

import android.app.Application
import com.belrorix.intelligence.musics.DatabaseTransactionAction
import com.belrorix.intelligence.musics.ToggleLikeReference
import com.belrorix.intelligence.musics.db.entities.AlbumEntity
import com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
import com.belrorix.intelligence.musics.db.entities.ArtistEntity
import com.belrorix.intelligence.musics.db.entities.EventEntity
import com.belrorix.intelligence.musics.db.entities.FormatEntity
import com.belrorix.intelligence.musics.db.entities.SearchHistory
import com.belrorix.intelligence.musics.db.entities.SongArtistMap
import com.belrorix.intelligence.musics.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import models.SongDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sorting.SongSortType
import java.time.LocalDateTime

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicDatabaseTest {
    private val db = DatabaseFactory.getInstance(RuntimeEnvironment.getApplication())
    private val time = LocalDateTime.of(2024, 5, 1, 12, 30)

    // Writes run on Room's executors; this waits for the flow to show them.
    private fun <T> await(flow: Flow<T>, ready: (T) -> Boolean): T =
        runBlocking { withTimeout(10_000) { flow.first(ready) } }

    /**
     * A song row keyed by id with all other fields fixed, so tests differ only in the ids they
     * pick.
     */
    private fun song(id: String) = SongEntity(id, "Song $id", 180, null, null, null, false, 0, null)

    @Test
    fun favouriteIsToggledOnAndOff() {
        // create returns the very instance DatabaseFactory gave, not a second database.
        assertSame(db, InternalDatabase.create(RuntimeEnvironment.getApplication()))
        val meta = SongDetails("fav", "Song", listOf(SongDetails.Artist("ar", "Ann"), SongDetails.Artist(null, "Anon")), 200)
        // With ToggleLikeReference the insert saves the song as liked; the artist with a null id
        // is left out, as the artists list below shows.
        db.query { it.insert(meta, ToggleLikeReference) }
        val liked = await(db.favouriteDao.getFavourite("fav")) { it != null }!!
        assertTrue(liked.song.liked)
        assertEquals(listOf("Ann"), liked.artists.map { it.name })
        // The list sorted by creation date holds only liked songs, so here it is exactly this one.
        assertEquals(listOf(liked), await(db.getFlow(SongSortType.CREATE_DATE)) { true })
        // a second save of a stored song leaves it as it is
        db.query { it.insert(meta) }
        // DatabaseTransactionAction flips the like of the song it is given; it runs on the IO
        // dispatcher, away from the main thread.
        runBlocking(Dispatchers.IO) { DatabaseTransactionAction(db, liked).execute() }
        assertFalse(await(db.favouriteDao.getFavourite("fav")) { it?.song?.liked == false }!!.song.liked)
        assertEquals(emptyList<Any>(), await(db.getFlow(SongSortType.CREATE_DATE)) { true })
    }

    @Test
    fun playedSongIsListedThenDeleted() {
        db.query {
            it.insertSong(song("played"))
            it.insert(EventEntity(0, "played", time, 1_000))
        }
        // The list may hold events from other rows, so both the wait and the pick go by song id.
        val item = await(db.events()) { list -> list.any { it.song?.song?.id == "played" } }.first { it.song?.song?.id == "played" }
        assertEquals(time, item.item.playedAt)
        // Deletion goes by the event's generated id, not the song id; the wait ends once that id
        // has left the list.
        db.query { it.deleteById(item.id) }
        await(db.events()) { list -> list.none { it.id == item.id } }
    }

    @Test
    fun historyOfMoreSongsThanSqliteBindsKeepsEverySong() {
        // over 999 song ids, the relations are fetched in chunks through ArrayMapCallback
        db.transaction {
            // Each of the 1,000 songs gets one artist with the same number, so a relation joined
            // to the wrong song shows up as a mismatched artist.
            for (i in 0 until 1_000) {
                it.insertSong(song("many$i"))
                it.insertArtist(ArtistEntity("artist$i", "Artist $i", null, time, null))
                it.dao.insert(SongArtistMap("many$i", "artist$i", 0))
                it.insert(EventEntity(0, "many$i", time, 0))
            }
        }
        val items = await(db.events()) { list -> list.count { it.item.songId.startsWith("many") } == 1_000 }
            .filter { it.item.songId.startsWith("many") }
        // single() also fails on zero or several artists, so every song must carry exactly its own
        // one.
        assertTrue(items.all { it.song!!.artists.single().id == "artist" + it.item.songId.removePrefix("many") })
    }

    @Test
    fun searchHistoryListsLatestFirstWithoutRepeats() {
        // one transaction, so the list is read only before or after all three saves
        db.transaction {
            it.insert(SearchHistory(0L, "abba"))
            it.insert(SearchHistory(0L, "queen"))
            it.insert(SearchHistory(0L, "abba"))
        }
        // abba is saved twice but listed once, ahead of queen, because its last save is the
        // newest.
        assertEquals(listOf("abba", "queen"), await(db.getSearchHistory("")) { it.size == 2 }.map { it.query })
        assertEquals(listOf("queen"), await(db.getSearchHistory("qu")) { true }.map { it.query })
    }

    @Test
    fun streamFormatIsSavedOverTheStoredOne() {
        // insertSong also accepts a FormatEntity; this first save stores a loudness of -5.5 dB.
        db.query { it.insertSong(FormatEntity("fmt", 251, "audio/webm", "\"opus\"", 160_000, 48_000, 3_000_000, -5.5)) }
        assertEquals(-5.5, await(db.format("fmt")) { it != null }!!.loudnessDb!!, 0.0)
        // A second format for the same id replaces the whole stored row, so fields left null in it
        // come back null instead of keeping the old values.
        db.query { it.insertSong(FormatEntity("fmt", 140, "audio/mp4", "\"mp4a.40.2\"", 128_000, null, 2_000_000, null)) }
        val format = await(db.format("fmt")) { it?.itag == 140 }!!
        assertEquals(null, format.sampleRate)
        assertEquals(null, format.loudnessDb)
    }

    @Test
    fun albumIsReadWithItsSongsInTrackOrder() {
        val album = AlbumEntity("alb", "Album", 1999, null, null, 2, 400, time, null)
        val artist = ArtistEntity("band", "Band", null, time, null)
        // Songs are passed in the order two, one, and the read must keep that order.
        db.query { it.insert(AlbumWithSongsAndArtists(album, listOf(song("two"), song("one")), listOf(artist))) }
        val read = await(db.album("alb")) { it != null }!!
        assertEquals(album, read.album)
        assertEquals(listOf("two", "one"), read.songs.map { it.id })
        assertEquals(listOf(artist), read.artists)
        // favouriteSong returns a song together with its album, linking one back to alb.
        assertEquals(album, await(db.favouriteSong("one")) { it != null }!!.album)
    }
}
