package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.db.DatabaseFactory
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

/** An album page from the replacement service (stubs/musicservice). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumViewModelTest {
    @Test
    fun theAlbumIsStoredWithItsSongsInTrackOrder() {
        val server = MusicServer.start()
        try {
            val model = AlbumViewModel(DatabaseFactory.getInstance(RuntimeEnvironment.getApplication()), "MPREb_nightdrive01")
            runBlocking {
                withTimeout(20_000) {
                    val songs = model.songsFlow!!.first()
                    // the album queue plays the stored album, so it must hold the same songs
                    val stored = model.playerFlowHolder!!.first { it != null }!!
                    assertEquals("Night Drive", stored.album.title)
                    assertEquals(songs.map { it.id }, stored.songs.map { it.id })
                    assertEquals(listOf("Aurora Lane"), stored.artists.map { it.name })
                }
            }
        } finally {
            server.stop()
        }
    }
}
