/*
 * Checks that YouTubeBrowseViewModel, built for a browse id and its params, leaves Loading for a
 * Data state carrying the page's title and section titles. The first non-Loading state of uiState
 * is taken under a twenty-second timeout and cast to Data. MusicServer is stopped in finally.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.YouTubeBrowseUiState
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

/** A mood page from the replacement service (stubs/musicservice): Loading, then its title and sections. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YouTubeBrowseViewModelTest {
    @Test
    fun aMoodPageShowsItsTitleAndPlaylists() {
        val server = MusicServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val params = "ggMPOg1uX1JOQWZFeDByc2Jm"
            val model = YouTubeBrowseViewModel(app, "FEmusic_moods_and_genres_category", params)
            val data = runBlocking { withTimeout(20_000) { model.uiState.first { it !is YouTubeBrowseUiState.Loading } } }
            // The cast throws ClassCastException if the first non-Loading state is another
            // YouTubeBrowseUiState, which fails the test. After the cast, data is smart-cast to
            // Data for the assertions below.
            data as YouTubeBrowseUiState.Data
            assertEquals("Chill", data.browseTitle)
            assertEquals(listOf("Playlists"), data.browseSections.map { it.title })
        } finally {
            server.stop()
        }
    }
}
