/*
 * Starts a local MusicServer and builds an ArtistViewModel for one channel id. It then waits up to
 * 20 s for the first non-null detail, which must carry the artist's name and some sections. The
 * finally block stops the server even when an assertion or the timeout fails.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.db.DatabaseFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import musicservice.MusicServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An artist page from the replacement service (stubs/musicservice). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtistViewModelTest {
    @Test
    fun anArtistPageHasItsNameAndSections() {
        val server = MusicServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val model = ArtistViewModel(app, DatabaseFactory.getInstance(app), "UCbrass00000000000000002")
            // filterNotNull skips null emissions; withTimeout throws on expiry, failing the test.
            val detail = runBlocking { withTimeout(20_000) { model.detail.filterNotNull().first() } }
            assertEquals("Brass Harbour", detail.artist.title)
            assertTrue(detail.sections.isNotEmpty())
        } finally {
            server.stop()
        }
    }
}
