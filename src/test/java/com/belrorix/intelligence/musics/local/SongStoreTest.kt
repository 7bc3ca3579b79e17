package com.belrorix.intelligence.musics.local

import android.app.Application
import com.facebook.share.internal.ILI1L_2
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongStoreTest {
    private fun song(id: Long, title: String, albumId: Long, liked: Boolean) =
        Song(id, title, "Artist", 185000L, "content://media/external/audio/media", id, "Album", albumId).also { it.liked = liked }

    @Test
    fun theStoreGivesBackTheLastWrittenSongsWithTheirLikes() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(ILI1L_2.l111I(Song()).isEmpty())
        ILI1L_2.lLlL1I1I(arrayListOf(song(7, "One", 3, false), song(8, "Two", 3, false)))
        // the songs tab writes the whole list back; the favourites tab reads the liked ones
        ILI1L_2.lLlL1I1I(arrayListOf(song(7, "One", 3, true), song(8, "Two", 3, false)))
        val stored = ILI1L_2.l111I(Song())
        assertEquals(listOf("One", "Two"), stored.map { it.id })
        assertEquals(listOf("One"), stored.filter { it.liked }.map { it.id })
        assertEquals(listOf(7L, 3L, 185000L), stored[0].let { listOf(it.addedTime, it.lastUpdateTime, it.duration) })
        // the player's like button reads the same list under its own name
        assertEquals(stored.map { it.id }, ILI1L_2.l111I(LocalMusicItem()).map { it.id })
    }
}
