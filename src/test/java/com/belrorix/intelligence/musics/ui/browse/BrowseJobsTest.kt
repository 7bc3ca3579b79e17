/*
 * Walks the app's online screens as a user would, against a MusicServer started for each test,
 * with the music service registered before any activity opens. Each test builds HomeActivity,
 * finds text among shown views (scrolling lists until it appears), and taps the nearest clickable
 * ancestor. It then takes the next started-activity intent that Robolectric recorded and builds
 * that activity itself. waitFor is the single waiting loop: it steps the main looper 100 ms and
 * sleeps 10 ms of real time so loader threads progress, and fails after 60 seconds listing the
 * texts shown. The qualifiers give a tall 480×2400 dp screen, so more rows lay out at once.
 */
package com.belrorix.intelligence.musics.ui.browse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.registerMusicService
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The online browsing jobs, from the online home through the detail screens, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class BrowseJobsTest {
    /**
     * The application whose started activities next() reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only built here; setUp registers it and tearDown destroys it.
     */
    private val service = Robolectric.buildService(MusicService::class.java)
    private lateinit var server: MusicServer

    @Before
    fun setUp() {
        // The server is up before the service is registered or any screen loads.
        server = MusicServer.start()
        // The controller is handed over before home() builds any activity.
        registerMusicService(app, service)
    }

    @After
    fun tearDown() {
        // The service goes down before the server it may still be reading from.
        service.destroy()
        server.stop()
    }

    // Steps the main looper and lets the loader threads run, until found gives a value.
    private fun <T> waitFor(shown: View? = null, found: () -> T?): T {
        // The deadline is in wall-clock time, since looper time advances only when stepped.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // A non-null result ends the wait, so found must return null, not throw, while the
            // thing is absent.
            found()?.let { return it }
            // The message lists the texts under shown, when given, to show where the wait got
            // stuck.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; shown: ${shown?.let { texts(it) }}")
            // idleFor runs main-looper tasks due within 100 ms of looper time. The sleep gives
            // other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * A view that is not shown, and everything under it, is skipped. Parents come before their
     * children, depth-first, so firstOrNull finds the topmost match.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Matches the whole text exactly; the first hit in depth-first order wins.
     */
    private fun find(view: View, text: String) = views(view).firstOrNull { it is TextView && it.text.toString() == text }

    // Waits until the text shows, swiping each shown list on by one item a step as a user would.
    private fun reveal(root: View, text: String): View {
        // Holds each list's step across the polls of this one reveal call.
        val steps = HashMap<RecyclerView, Int>()
        return waitFor(root) {
            // While the text is absent, each shown list moves one position per poll. forEach gives
            // Unit, which is mapped to null so waitFor keeps polling.
            find(root, text) ?: views(root).filterIsInstance<RecyclerView>().forEach { list ->
                val step = (steps[list] ?: 0) + 1
                steps[list] = step
                // Steps wrap around the item count: with 5 items, step 6 scrolls back to position
                // 1. maxOf guards an empty list or a missing adapter.
                list.scrollToPosition(step % maxOf(list.adapter?.itemCount ?: 1, 1))
            }.let { null }
        }
    }

    // The row of a list that shows the title (a section of the home feed, of an artist).
    private fun row(list: View, title: String): View {
        // reveal searches inside list, so the climb below ends at list's direct child holding the
        // text.
        var view = reveal(list, title)
        while (view.parent !== list) view = view.parent as View
        return view
    }

    // Taps the view showing text, through its nearest clickable ancestor.
    private fun tap(root: View, text: String) {
        var view: View? = reveal(root, text)
        // Climbs to the first ancestor with a click listener. The !! fails if no such ancestor
        // exists up to the root.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun <T : Activity> next(type: Class<T>): T {
        // nextStartedActivity consumes one recorded intent. The class check fails fast if a
        // different screen was started.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun homeShowsTheCatalogsSectionsNewAlbumsAndMoods() {
        val home = home()
        // Waiting for the last section first means all four titles are laid out when they are
        // listed.
        reveal(home.binding.recentList, "Artists")
        // Filtering to SECTIONS keeps screen order, so this checks the sections' order as well as
        // their presence.
        assertEquals(listOf("Quick picks", "New albums", "Featured playlists", "Artists"), texts(home.binding.recentList).filter { it in SECTIONS })
        // The playlist is sought inside its section's row, not anywhere on the home screen.
        reveal(row(home.binding.recentList, "Featured playlists"), "Brass Party")
        reveal(home.binding.playlistList, "Night Drive")
        reveal(home.binding.albumList, "Folk & acoustic")
    }

    @Test
    fun anAlbumShowsItsSongsAndATappedSongPlays() {
        val home = home()
        tap(row(home.binding.recentList, "New albums"), "Night Drive")
        val album = next(AlbumDetActivity::class.java)
        reveal(album.binding.trackList, "Midnight Exit")
        assertEquals(listOf("Night Drive", "Aurora Lane"), listOf(album.binding.artistText.text.toString(), album.binding.titleText.text.toString()))
        tap(album.binding.trackList, "Tail Lights")
        // Null until the player connects, so this waits for it.
        val connection = waitFor { HomeActivity.playerConnection }
        // Waits for both the tapped song's id and actual playing.
        waitFor { connection.mediaMetadata.value?.takeIf { it.id == "aur0tailght" && connection.isPlaying.value } }
        // the album plays from the tapped song
        assertEquals(listOf("aur0neoncst", "aur0tailght", "aur0midnite"), connection.player.mediaItems.map { it.mediaId })
        assertEquals(1, connection.player.currentMediaItemIndex)
    }

    @Test
    fun anArtistShowsItsSectionsAndMoreOpensItsItems() {
        val home = home()
        tap(row(home.binding.recentList, "Artists"), "Aurora Lane")
        val artist = next(ArtistDetActivity::class.java)
        reveal(artist.binding.sectionsList, "Neon Coast")
        assertEquals("Aurora Lane", artist.binding.titleText.text.toString())
        // Taps the section's own title to open the section's item page.
        tap(row(artist.binding.sectionsList, "Songs"), "Songs")
        val items = next(ArtistItemActivity::class.java)
        reveal(items.binding.recyclerView, "Glass City")
    }

    // The song sheet of an artist's song (its more button): its favourite row likes the song.
    @Test
    fun anArtistsSongSheetAddsTheSongToTheFavourites() {
        val home = home()
        tap(row(home.binding.recentList, "Artists"), "Aurora Lane")
        val artist = next(ArtistDetActivity::class.java)
        var song: View = reveal(artist.binding.sectionsList, "Neon Coast")
        // Climbs from the title to the row holding play_button, then clicks that button, which
        // opens the sheet.
        while (song.findViewById<View>(R.id.play_button) == null) song = song.parent as View
        song.findViewById<View>(R.id.play_button).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Add to favourite", sheet.findViewById<TextView>(R.id.textview_height).text.toString())
        // The sheet's row that likes the song; Favourites is then opened from the home screen,
        // still alive beneath.
        sheet.findViewById<View>(R.id.PlaylistLayout).performClick()
        tap(home.window.decorView, "Favourites")
        val favourites = next(CollectActivity::class.java)
        reveal(favourites.binding.historyList, "Neon Coast")
    }

    // An artist's albums "more" page is a grid (the songs' one a list): its album opens.
    @Test
    fun anArtistsAlbumsPageOpensAnAlbum() {
        val home = home()
        tap(row(home.binding.recentList, "Artists"), "Brass Harbour")
        val artist = next(ArtistDetActivity::class.java)
        tap(row(artist.binding.sectionsList, "Albums"), "Albums")
        val items = next(ArtistItemActivity::class.java)
        tap(items.binding.recyclerView, "Low Tide Parade")
        val album = next(AlbumDetActivity::class.java)
        reveal(album.binding.trackList, "Harbour Lights")
    }

    @Test
    fun aPlaylistShowsItsSongs() {
        val home = home()
        tap(row(home.binding.recentList, "Featured playlists"), "Quiet Morning")
        val playlist = next(PlayListDetActivity::class.java)
        reveal(playlist.binding.trackList, "Lantern Song")
        assertEquals("Quiet Morning", playlist.binding.artistText.text.toString())
    }

    @Test
    fun aMoodShowsItsPlaylists() {
        val home = home()
        // The moods are in albumList, as the first test's "Folk & acoustic" check also shows.
        tap(home.binding.albumList, "Party")
        val mood = next(MoodDetailsActivity::class.java)
        reveal(mood.binding.recyclerView, "Brass Party")
        assertEquals("Party", mood.binding.titles.titleText.text.toString())
    }

    @Test
    fun newReleasesShowTheAlbumsAndOpenOne() {
        val home = home()
        // Searched through home's whole window, since New releases lies outside the lists checked
        // above.
        tap(home.window.decorView, "New releases")
        val releases = next(NewReleaseDetailsActivity::class.java)
        tap(releases.binding.recyclerView, "Low Tide Parade")
        val album = next(AlbumDetActivity::class.java)
        reveal(album.binding.trackList, "Stomping Ground")
    }

    companion object {
        /**
         * The section titles in the order the home feed shows them; other texts in the list are
         * filtered out against this set.
         */
        val SECTIONS = setOf("Quick picks", "New albums", "Featured playlists", "Artists")
    }
}
