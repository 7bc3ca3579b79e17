package com.belrorix.intelligence.musics.ui.search

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import musicservice.MusicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Search from the online home against the music service's stand-in and its catalog.
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: MusicServer
    private val service = Robolectric.buildService(MusicService::class.java)

    @Before
    fun setUp() {
        server = MusicServer.start()
        // Robolectric creates no service on bindService: the playback service is registered as a host would.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.create().get().onBind(Intent(app, MusicService::class.java)))
    }

    @After
    fun tearDown() {
        service.destroy()
        server.stop()
    }

    private fun advanceUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The screen the last click opened (after the ad wait), built as the system would. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var intent: Intent? = null
        advanceUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /** Home, the search button, the query typed and sent with the keyboard's search action. */
    private fun search(query: String): MusicSearchActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.contentLayout.performClick()
        val history = opened(MusicSearchHistoryActivity::class.java)
        history.binding.searchInput.setText(query)
        history.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return opened(MusicSearchActivity::class.java)
    }

    @Test
    fun aQueryShowsTheMatchingSongsAlbumsAndArtists() {
        val search = search("harbour")
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE && search.artistAdapter.itemCount > 0 }
        assertEquals(listOf("Low Tide Parade", "Harbour Lights"), titles(search.binding.songRecycler))
        assertEquals(listOf("Low Tide Parade"), titles(search.binding.topRecycler))
        assertEquals(listOf("Brass Harbour"), titles(search.binding.listRecycler))
    }

    @Test
    fun theFiltersNarrowTheResultsToOneKind() {
        val search = search("harbour")
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE && search.artistAdapter.itemCount > 0 }
        fun tab(label: TextView, container: View, list: RecyclerView): List<String> {
            label.performClick()
            advanceUntil { list.adapter!!.itemCount > 0 && search.binding.loadingLayout.visibility == View.GONE }
            assertEquals(View.VISIBLE, container.visibility)
            assertEquals(View.GONE, search.binding.allContainer.visibility)
            return titles(list)
        }
        val b = search.binding
        assertEquals(listOf("Low Tide Parade", "Harbour Lights", "Stomping Ground"), tab(b.footerText, b.songContainer, b.verticalRecycler))
        assertEquals(listOf("Low Tide Parade"), tab(b.headerSubtitle, b.albumsContainer, b.uniqueAlbumList))
        assertEquals(listOf("Brass Harbour"), tab(b.sectionSubtitle, b.artistContainer, b.uniqueArtistList))
        assertEquals(listOf("Harbour Lights (Live Video)"), tab(b.extraTabText, b.videoContainer, b.uniqueVideoList))
    }

    @Test
    fun aQueryThatMatchesNothingShowsNoResult() {
        val search = search("zzzz")
        advanceUntil { search.binding.loadingLayout.visibility == View.GONE }
        assertEquals(0, search.topSongAdapter.itemCount + search.albumAdapter.itemCount + search.artistAdapter.itemCount)
        search.binding.footerText.performClick()
        advanceUntil { search.binding.emptyResult.visibility == View.VISIBLE }
        assertEquals("No result", search.binding.shuffleText.text.toString())
        assertEquals(0, search.uniqueSongAdapter.itemCount)
    }

    @Test
    fun aSearchIsKeptAsAChipThatSearchesAgain() {
        val first = search("lantern")
        advanceUntil { first.topSongAdapter.itemCount > 0 }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.contentLayout.performClick()
        val history = opened(MusicSearchHistoryActivity::class.java)
        advanceUntil { (history.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        val chips = history.binding.recyclerView
        assertEquals(listOf("lantern"), titles(chips))
        chips.getChildAt(0).performClick()
        val again = opened(MusicSearchActivity::class.java)
        assertEquals("lantern", again.binding.searchInput.text.toString())
        advanceUntil { again.topSongAdapter.itemCount > 0 }
        assertEquals(listOf("Lantern Song"), titles(again.binding.songRecycler))
    }
}
