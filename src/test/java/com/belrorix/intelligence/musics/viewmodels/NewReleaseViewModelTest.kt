/*
 * Checks that NewReleaseViewModel moves an album by a bookmarked artist ahead of the service's
 * newest-first order. The test starts MusicServer and stores one artist row through
 * DatabaseFactory's database. It waits until db.fetchReleases() emits a non-empty list, then takes
 * the first emission of the view model's flowHolder and compares album titles. The server is
 * stopped in finally whether the test passes or fails.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.entities.ArtistEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import musicservice.MusicServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** New releases from the replacement service (stubs/musicservice), ranked by loadNewReleases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewReleaseViewModelTest {
    @Test
    fun aBookmarkedArtistsAlbumComesFirst() {
        val server = MusicServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val db = DatabaseFactory.getInstance(app)
            val now = LocalDateTime.now()
            // Brass Harbour is the artist of "Low Tide Parade" in the catalog (see YouTubeTest),
            // which is why that title is expected first.
            db.query { it.insertArtist(ArtistEntity("UCbrass00000000000000002", "Brass Harbour", null, now, now)) }
            // The view model is built only after fetchReleases has emitted a non-empty list. first
            // { } suspends until then, and withTimeout fails the test after ten seconds.
            runBlocking { withTimeout(10_000) { db.fetchReleases().first { it.isNotEmpty() } } }
            val albums = runBlocking { withTimeout(20_000) { NewReleaseViewModel(app, db).flowHolder!!.first() } }
            // the service lists them newest first; the bookmarked artist's album moves ahead
            assertEquals(listOf("Low Tide Parade", "Emberwood", "Glass City", "Night Drive"), albums.map { it.title })
        } finally {
            server.stop()
        }
    }
}
