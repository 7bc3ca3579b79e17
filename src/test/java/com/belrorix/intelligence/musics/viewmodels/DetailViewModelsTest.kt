/*
 * One MusicServer serves the whole class, started and stopped by the static @BeforeClass and
 * @AfterClass pair. The album test loads the stored songs, waits for the album state holding all
 * of them, and builds its queue with QueueItem. The artist test follows a section's more endpoint
 * into ArtistItemsViewModel and checks that the page holds the section's items.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.playback.queues.QueueItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import musicservice.MusicServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailViewModelsTest {
    companion object {
        /**
         * Lives in the companion, so the static start and stop share one server across all tests.
         */
        private lateinit var server: MusicServer

        @BeforeClass @JvmStatic
        fun start() {
            server = MusicServer.start()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun albumPageIsStoredAndPlaysInTrackOrder() = runBlocking {
        val db = DatabaseFactory.getInstance(RuntimeEnvironment.getApplication())
        val model = AlbumViewModel(db, "MPREb_nightdrive01")
        // The !! throws if the model exposes no songs flow.
        val songs = withTimeout(10_000) { model.songsFlow!!.first() }
        assertTrue(songs.isNotEmpty())
        // the album play button queues the stored album (AlbumClickListener 3: QueueItem(mediaState, 0))
        val album = withTimeout(10_000) { model.playerFlowHolder!!.filterNotNull().first { it.songs.size == songs.size } }
        assertEquals("Night Drive", album.album.title)
        assertEquals(listOf("Aurora Lane"), album.artists.map { it.name })
        val queue = QueueItem(album, 0).getQueueState()
        // Same ids in the same order, so the queue keeps track order.
        assertEquals(songs.map { it.id }, queue.items.map { it.mediaId })
        assertEquals(0, queue.mediaItemIndex)
    }

    @Test
    fun artistSectionMoreOpensItsItems() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val artist = ArtistViewModel(context, DatabaseFactory.getInstance(context), "UCaurora0000000000000001")
        // Throws NoSuchElementException if no section has a more endpoint.
        val section = withTimeout(10_000) { artist.detail.filterNotNull().first() }.sections.first { it.moreEndpoint != null }
        // the section header opens ArtistItemActivity with the more endpoint's browseId and params
        val more = section.moreEndpoint!!
        val page = withTimeout(10_000) { ArtistItemsViewModel(more.browseId, more.params).items.filterNotNull().first() }
        // containsAll lets the page hold more items and ignores their order.
        assertTrue(page.items.map { it.id }.containsAll(section.items.map { it.id }))
    }
}
