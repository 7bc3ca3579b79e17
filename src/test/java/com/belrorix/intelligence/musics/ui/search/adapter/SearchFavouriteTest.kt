/*
 * Runs FavouriteStateContinuation and FavouriteLabelContinuation directly against the database for
 * one song. Each state run flips the song's liked flag, and the label run rewrites the TextView
 * from the stored state. liked(value) waits up to 10 s for the favourite flow to reach that state,
 * with a missing row counting as false.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import android.app.Application
import android.widget.TextView
import app.serializers.Album
import app.serializers.Artist
import com.belrorix.intelligence.musics.db.DatabaseFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The search song sheet's favourite row: toggle, then the label.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFavouriteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DatabaseFactory.getInstance(app)
    /**
     * Its id s1 is the key liked reads back.
     */
    private val song = Album("s1", "Song", listOf(Artist("Ann", "ar")), null, 200, "")

    private fun liked(value: Boolean) = runBlocking {
        // first with a predicate skips emissions until the wanted state appears; timing out throws
        // and fails the test.
        withTimeout(10_000) { db.favouriteDao.getFavourite("s1").first { (it?.song?.liked ?: false) == value } }
    }

    @Test
    fun toggleAddsThenRemovesAndLabelFollows() {
        val label = TextView(app).apply { text = "Add to favourite" }
        runBlocking { FavouriteStateContinuation(db, song).invoke(this) }
        liked(true)
        // Run only after liked(true), so the label is built from the stored favourite.
        runBlocking { FavouriteLabelContinuation(db, song, label).invoke(this) }
        assertEquals("Remove from favourite", label.text.toString())
        runBlocking { FavouriteStateContinuation(db, song).invoke(this) }
        liked(false)
    }
}
