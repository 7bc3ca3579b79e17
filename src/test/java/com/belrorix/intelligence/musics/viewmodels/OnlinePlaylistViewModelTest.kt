/*
 * Checks that OnlinePlaylistViewModel, given a playlist id, exposes the playlist's title and
 * gathers its songs across pages. playlistFlow is read past its nulls for the title. stateFlow is
 * read until it holds seven songs, whose ids must keep the service's order. Both reads share one
 * twenty-second timeout.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import musicservice.MusicServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A playlist from the replacement service (stubs/musicservice), whose songs come in pages of five. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlinePlaylistViewModelTest {
    @Test
    fun everyPageOfSongsIsLoaded() {
        val server = MusicServer.start()
        try {
            val model = OnlinePlaylistViewModel("PLdrivetime0000001")
            runBlocking {
                withTimeout(20_000) {
                    assertEquals("Drive Time", model.playlistFlow!!.filterNotNull().first().title)
                    // Seven is the playlist's full count ("7 songs" in YouTubeTest). With pages of
                    // five, this passes only once the second page is appended: 5 + 2 = 7.
                    val songs = model.stateFlow!!.first { it.size >= 7 }
                    assertEquals(listOf("aur0neoncst", "aur0tailght", "brs0stompin", "aur0midnite", "aur0glasscy", "brs0lowtide", "cin0riverbd"), songs.map { it.id })
                }
            }
        } finally {
            server.stop()
        }
    }
}
