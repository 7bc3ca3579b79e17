/*
 * Searches from the online home through the screens OnlineScreens opens, with its server and
 * service set up around each test, and checks what each result list shows. Results arrive
 * asynchronously, so every check first waits with advanceUntil on an adapter count or on the
 * loading layout. Rows are read only through titles, which lays a list out so its children exist.
 * The expected titles, ids and counts are those of the local MusicServer's catalog.
 */
package com.belrorix.intelligence.musics.ui.search

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Search from the online home against the music service's stand-in and its catalog.
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest : OnlineScreens() {
    @Test
    fun aQueryShowsTheMatchingSongsAlbumsAndArtists() {
        val search = search("harbour")
        // Both must hold: a hidden loading layout and a filled artist section mark a finished
        // search before any list is read.
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE && search.artistAdapter.itemCount > 0 }
        assertEquals(listOf("Low Tide Parade", "Harbour Lights"), titles(search.binding.songRecycler))
        assertEquals(listOf("Low Tide Parade"), titles(search.binding.topRecycler))
        assertEquals(listOf("Brass Harbour"), titles(search.binding.listRecycler))
        // Another query in the same screen shows only its own rows; one that matches nothing, none.
        fun again(query: String) {
            search.binding.searchInput.setText(query)
            search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        again("emberwood")
        // songAdapter drops to 0 here while songRecycler still shows two rows below, so those rows
        // are not counted through songAdapter.
        advanceUntil { titles(search.binding.topRecycler) == listOf("Emberwood") && search.songAdapter.itemCount == 0 }
        assertEquals(listOf("Emberwood", "River Bend"), titles(search.binding.songRecycler))
        assertEquals(emptyList<String>(), titles(search.binding.listRecycler) + titles(search.binding.carouselRecycler))
        again("qqzx")
        // Counts cannot be negative, so a zero sum means all four sections are empty.
        advanceUntil { search.topSongAdapter.itemCount + search.albumAdapter.itemCount + search.artistAdapter.itemCount + search.songAdapter.itemCount == 0 }
    }

    @Test
    fun theFiltersNarrowTheResultsToOneKind() {
        val search = search("harbour")
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE && search.artistAdapter.itemCount > 0 }
        // Checks the label, switches to its tab, and waits for the tab's list and the loading
        // layout. It then checks that the tab's container shows and the all view does not.
        fun tab(label: TextView, name: String, container: View, list: RecyclerView): List<String> {
            assertEquals(name, label.text.toString())
            label.performClick()
            advanceUntil { list.adapter!!.itemCount > 0 && search.binding.loadingLayout.visibility == View.GONE }
            assertEquals(View.VISIBLE, container.visibility)
            assertEquals(View.GONE, search.binding.allContainer.visibility)
            return titles(list)
        }
        val b = search.binding
        // The label assertion inside tab pins which view is which tab. The Songs tab lists a third
        // song that the all view's songRecycler left out.
        assertEquals(listOf("Low Tide Parade", "Harbour Lights", "Stomping Ground"), tab(b.footerText, "Songs", b.songContainer, b.verticalRecycler))
        assertEquals(listOf("Low Tide Parade"), tab(b.headerSubtitle, "Albums", b.albumsContainer, b.uniqueAlbumList))
        assertEquals(listOf("Brass Harbour"), tab(b.sectionSubtitle, "Artists", b.artistContainer, b.uniqueArtistList))
        assertEquals(listOf("Harbour Lights (Live Video)"), tab(b.extraTabText, "Videos", b.videoContainer, b.uniqueVideoList))
    }

    @Test
    fun aQueryThatMatchesNothingShowsNoResult() {
        val search = search("zzzz")
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE }
        assertEquals(0, search.topSongAdapter.itemCount + search.albumAdapter.itemCount + search.artistAdapter.itemCount)
        // footerText is the Songs tab, as tab's label check in the filters test shows.
        search.binding.footerText.performClick()
        advanceUntil { search.binding.emptyResult.visibility == View.VISIBLE }
        // shuffleText carries the empty message on this screen.
        assertEquals("No result", search.binding.shuffleText.text.toString())
        assertTrue(search.binding.shuffleText.isShown)
        // the search box stays for another query
        assertTrue(search.binding.searchInput.isShown)
        assertEquals(0, search.uniqueSongAdapter.itemCount)
    }

    @Test
    fun aSearchIsKeptAsAChipThatSearchesAgain() {
        val first = search("lantern")
        advanceUntil { first.topSongAdapter.itemCount > 0 }
        home().tap("Search")
        val history = opened(MusicSearchHistoryActivity::class.java)
        // The stored query is awaited, not assumed; ?: 0 covers the moment before the list has an
        // adapter.
        advanceUntil { (history.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        val chips = history.binding.recyclerView
        // Exactly one chip, the query sent earlier; titles also lays the chips out so child 0
        // exists for the click.
        assertEquals(listOf("lantern"), titles(chips))
        chips.getChildAt(0).performClick()
        val again = opened(MusicSearchActivity::class.java)
        assertEquals("lantern", again.binding.searchInput.text.toString())
        advanceUntil { again.topSongAdapter.itemCount > 0 }
        assertEquals(listOf("Lantern Song"), titles(again.binding.songRecycler))
    }

    @Test
    fun scrollingTheSongsToTheirEndLoadsTheNextPage() {
        val search = search("a")
        advanceUntil { search.topSongAdapter.itemCount > 0 }
        search.binding.footerText.performClick()
        // The Songs tab's first page holds five songs.
        advanceUntil { search.uniqueSongAdapter.itemCount == 5 }
        // a finger drags the list up
        val list = search.binding.verticalRecycler
        // One down time serves the whole gesture; the three events fall 0, 100 and 200 ms after
        // it.
        val t = SystemClock.uptimeMillis()
        val h = list.height.toFloat()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            // y is 0.9 h on down, then 0.5 h for both move and up, since minOf caps i at 1. That
            // gives a drag of 0.4 h upward, toward the list's end, at x 10.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, 10f, h * (0.9f - 0.4f * minOf(i, 1)), 0))
        // The second page adds five more, ten in all.
        advanceUntil { search.uniqueSongAdapter.itemCount == 10 }
        // the next page follows the rows already shown
        assertEquals(listOf("Neon Coast", "Tail Lights", "Midnight Exit", "Glass City", "Low Tide Parade",
            "Harbour Lights", "Stomping Ground", "Emberwood", "River Bend", "Lantern Song"), titles(search.binding.verticalRecycler))
    }

    @Test
    fun anAlbumOfTheAlbumsFilterOpensItsAlbum() {
        val search = search("glass")
        advanceUntil { search.albumAdapter.itemCount > 0 }
        search.binding.headerSubtitle.performClick()
        advanceUntil { search.uniqueAlbumAdapter.itemCount > 0 }
        titles(search.binding.uniqueAlbumList) // lays the rows out
        search.binding.uniqueAlbumList.getChildAt(0).performClick()
        val album = next()
        assertEquals(AlbumDetActivity::class.java.name, album.component!!.className)
        // albumId carries the album's browse id from the catalog.
        assertEquals("MPREb_glasscity02", album.getStringExtra("albumId"))
    }

    @Test
    fun anEmptyQueryIsRefused() {
        home().tap("Search")
        val history = opened(MusicSearchHistoryActivity::class.java)
        // the search button, with nothing typed
        assertEquals("Search", history.binding.titleView.text.toString())
        history.binding.titleView.performClick()
        advanceUntil { toastText() == "Please input content" }
        // Four more seconds on the main looper, so that a start scheduled after a delay would also
        // be recorded before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theSongSheetPlaysQueuesAndPlaysNext() {
        val search = search("harbour")
        advanceUntil { search.topSongAdapter.itemCount == 2 }
        titles(search.binding.songRecycler) // lays the rows out
        // Opens a row's action sheet, then taps one item of the newest dialog. Going by the
        // asserts below, retry plays the song, add_queue inserts it after the current item, and
        // cancel appends it to the end.
        fun sheet(row: Int, action: Int) {
            search.binding.songRecycler.getChildAt(row).findViewById<View>(R.id.action).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(action).performClick()
        }
        // Row 0 is Low Tide Parade, whose media id is brs0lowtide.
        sheet(0, R.id.retry)
        assertEquals(MainPlayer::class.java.name, next().component!!.className)
        val player = HomeActivity.playerConnection!!.player
        // the song's radio has replaced the song alone
        advanceUntil { player.mediaItemCount > 1 }
        assertEquals("brs0lowtide", player.getMediaItemAt(0).mediaId)
        sheet(1, R.id.add_queue)
        // Checked at once, so the insert happens within the tap.
        assertEquals("brs0harbour", player.getMediaItemAt(player.currentMediaItemIndex + 1).mediaId)
        sheet(0, R.id.cancel)
        // Row 0 again, now added after every item of the radio.
        assertEquals("brs0lowtide", player.getMediaItemAt(player.mediaItemCount - 1).mediaId)
    }
}
