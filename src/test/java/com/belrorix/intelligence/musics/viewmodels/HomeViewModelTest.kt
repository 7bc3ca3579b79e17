/*
 * Starts a local MusicServer and builds a HomeViewModel. Within one 20 s timeout, it checks the
 * explore content's new albums in order and a Chill mood. It also checks non-empty home sections,
 * a false first UI-update value, and then waits for loading to end. The finally block stops the
 * server even when an assertion or the timeout fails.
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

/** The online home's feed and explore content from the replacement service (stubs/musicservice). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    @Test
    fun feedSectionsNewAlbumsAndMoodsLoad() {
        val server = MusicServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val model = HomeViewModel(app, DatabaseFactory.getInstance(app))
            runBlocking {
                withTimeout(20_000) {
                    // Skips null emissions until explore content arrives.
                    val explore = model.featuredContent!!.filterNotNull().first()
                    // Compared as a list, so the albums' order matters.
                    assertEquals(listOf("Emberwood", "Glass City", "Low Tide Parade", "Night Drive"), explore.newAlbums!!.map { it.title })
                    assertTrue(explore.moodAndGenres!!.any { it.title == "Chill" })
                    assertTrue(model.sectionsFlow!!.first()!!.homeSections!!.isNotEmpty())
                    assertEquals(false, model.uiUpdateFlow!!.first())
                    // Waits for loading to turn false; only the timeout can fail this step.
                    model.isLoading.first { !it }
                }
            }
        } finally {
            server.stop()
        }
    }
}
