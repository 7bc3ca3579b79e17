package com.belrorix.intelligence.musics.playback.queues

import android.app.Application
import com.belrorix.intelligence.musics.extensions.metadata
import com.torsanix.innertube.models.WatchEndpoint
import kotlinx.coroutines.runBlocking
import musicservice.MusicServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A song's radio as the player queues it, from the replacement service (stubs/musicservice). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongQueueItemTest {
    companion object {
        private lateinit var server: MusicServer

        @BeforeClass @JvmStatic
        fun start() {
            server = MusicServer.start()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun aSongsRadioStartsAtTheSongAndLoadsItsNextPageUntilTheEnd() = runBlocking {
        val queue = SongQueueItem(WatchEndpoint(videoId = "aur0neoncst"), null)
        val state = queue.getQueueState()
        assertEquals(0, state.mediaItemIndex)
        // Each item carries the song's metadata as its tag and its id as media id and URI.
        val first = state.items.first()
        assertEquals("aur0neoncst", first.mediaId)
        assertEquals("aur0neoncst", first.localConfiguration?.uri.toString())
        assertEquals("Neon Coast", first.metadata?.title)
        assertEquals(listOf("Aurora Lane"), first.metadata?.artists?.map { it.name })
        assertTrue(queue.isPlaying())

        // The radio holds the ten songs (videos left out) in pages of five.
        val rest = queue.getQueueItems()
        assertFalse(queue.isPlaying())
        assertEquals(10, (state.items + rest).map { it.mediaId }.distinct().size)
    }
}
