/*
 * Drives the local side end to end: the local home and its four tabs, the local player, its queue
 * screen, album song lists, artist songs and search, against a media-store provider and the real
 * playback service. RealTimeAudioTrack keeps songs playing at wall-clock speed, so play state can
 * be watched. A tap that opens a screen is followed through the next started activity's intent, so
 * each test walks the path a user would.
 */
package com.belrorix.intelligence.musics.local

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.RealTimeAudioTrack
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.registerMusicService
import com.google.android.gms.internal.measurement.IlLIL_2
import com.tencent.mmkv.MMKV
import mediastore.MediaStoreProvider
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.playback.MusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The local side's jobs, driven through the screens from the local home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp", shadows = [RealTimeAudioTrack::class])
class LocalJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Only built here: registerMusicService creates it in startHome and tearDown destroys it, so
     * the service lasts for one test.
     */
    private val service = Robolectric.buildService(MusicService::class.java)

    /** The local home as the program opens it; granted: the user allowed the audio permission before. */
    private fun startHome(granted: Boolean = true): LocalHomeActivity {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            // Both the system grant and the hasPer flag are set, as they would be after an earlier
            // grant.
            MMKV.defaultMMKV().putBoolean("hasPer", true)
        }
        registerMusicService(app, service)
        // setup carries the home through create, start and resume; the idle that follows lets its
        // loads post their results.
        return Robolectric.buildActivity(LocalHomeActivity::class.java).setup().get().also { idle() }
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Finer rounds than the shared default: 10 ms of looper time and 5 ms of real sleep each.
     */
    private fun advanceUntil(done: () -> Boolean) = advanceUntil(10, 5, done)

    /** Whether the local player has started playing since this call. */
    private fun startsPlaying(): () -> Boolean {
        // The flag latches: once playing is seen it stays true even if playback later pauses, so a
        // brief start is not missed.
        var started = false
        IlLIL_2.l111I()!!.player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { started = started || isPlaying }
        })
        return { started }
    }

    /** The songs tab's row tapped: the local player opens and the song starts playing. */
    private fun play(home: LocalHomeActivity, row: Int): LocalMusicPlayerActivity {
        // The listener is attached before the tap, so a start during the tap is caught.
        val started = startsPlaying()
        home.tab(0).findViewById<RecyclerView>(R.id.rvSongs).getChildAt(row).performClick()
        return follow(LocalMusicPlayerActivity::class.java).also { advanceUntil(started) }
    }

    private fun LocalHomeActivity.tab(position: Int): View {
        // The idle after selecting the tab lets the pager settle before the fragment's view is
        // read.
        binding.tabLayout.getTabAt(position)!!.select()
        idle()
        return (binding.pager.adapter as LocalHomeActivity.ViewPagerAdapter).fragments[position].requireView()
    }

    /**
     * Reads the text of the rows the RecyclerView has laid out, which is why the tall screen
     * qualifier is set: every row must be on screen.
     */
    private fun RecyclerView.rows(id: Int = R.id.title) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun <T : android.app.Activity> follow(type: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each started screen is followed
        // once; the class check fails if another screen opened.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun theHomeListsTheDevicesSongsArtistsAndAlbumsOnceThePermissionIsGranted() {
        val home = startHome(granted = false)
        val albums = home.tab(2)
        // Without the permission the albums tab shows an empty state whose button asks for it.
        albums.findViewById<View>(R.id.emptyButton).performClick()
        idle()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // Robolectric does not answer the request by itself, so the result is delivered by hand
        // with the grant already in place.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(listOf("Dawn", "Forge"), albums.findViewById<RecyclerView>(R.id.mainList).rows())
        assertEquals(listOf("Amber Road", "Blue Hour", "Cold Iron"), home.tab(0).findViewById<RecyclerView>(R.id.rvSongs).rows())
        assertEquals(listOf("Lumen", "Marrow"), home.tab(1).findViewById<RecyclerView>(R.id.mainList).rows(R.id.artistText))
    }

    @Test
    fun thePlayButtonOnADeviceWhoseSongsAreGoneSaysSoWithNoLoadingLeft() {
        val home = startHome()
        val songs = home.tab(0)
        // The provider is registered again while mediastore.songs names a new empty file, with the
        // home already open; finally clears the property whatever happens.
        System.setProperty("mediastore.songs", File.createTempFile("songs", ".txt").path)
        try {
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
            songs.findViewById<View>(R.id.btnPlay).performClick()
            idle()
        } finally {
            System.clearProperty("mediastore.songs")
        }
        assertEquals("No music found in this device!", songs.findViewById<TextView>(R.id.emptyText).text.toString())
        // The loading bar must be gone as well, so the empty result also ends the load.
        assertEquals(View.GONE, home.binding.loadingBar.visibility)
    }

    @Test
    fun aTappedSongPlaysInTheLocalPlayerWithPlayPauseNextAndPrevious() {
        val home = startHome()
        val player = play(home, 1)
        val connection = IlLIL_2.l111I()!!
        val title = player.findViewById<TextView>(R.id.title)
        assertEquals("Blue Hour", title.text.toString())
        assertEquals("Lumen", player.findViewById<TextView>(R.id.artistText).text.toString())
        // The home's mini player shows the song too.
        assertEquals("Blue Hour", home.binding.miniPlayer.titleText.text.toString())
        // playButton plays/pauses, modeButton cycles the repeat mode.
        player.findViewById<View>(R.id.playButton).performClick()
        // The pause does not land at once, so the test waits for the connection to report it.
        advanceUntil { !connection.isPlaying.value }
        // With the repeat mode off, next and previous jump at random; with it on they step in order.
        player.findViewById<View>(R.id.modeButton).performClick()
        player.findViewById<View>(R.id.nextButton).performClick()
        assertEquals("Cold Iron", title.text.toString())
        // Still at the song's start, previous steps back rather than restarting it.
        player.findViewById<View>(R.id.previousButton).performClick()
        assertEquals("Blue Hour", title.text.toString())
    }

    @Test
    fun aSongLikedInThePlayerIsListedInTheFavouritesTab() {
        val home = startHome()
        val player = play(home, 2)
        player.findViewById<View>(R.id.collectButton).performClick()
        assertEquals(listOf("Cold Iron"), home.tab(3).findViewById<RecyclerView>(R.id.rvSongs).rows())
    }

    @Test
    fun thePlayersQueueButtonListsTheQueueAndATappedItemPlays() {
        val player = play(startHome(), 0)
        val connection = IlLIL_2.l111I()!!
        player.findViewById<View>(R.id.queueButton).performClick()
        // The queue screen opens after a delay, so the test waits for a started activity before
        // following it.
        advanceUntil { shadowOf(app).peekNextStartedActivity() != null }
        val queue = follow(LocalPlayListActivity::class.java).binding.historyList
        assertEquals(listOf("Amber Road", "Blue Hour", "Cold Iron"), queue.rows())
        val startedAgain = startsPlaying()
        queue.getChildAt(2).performClick()
        // Both the new title and a fresh start are needed, since the title can change before
        // playback resumes.
        advanceUntil { connection.player.currentMediaItem?.mediaMetadata?.title == "Cold Iron" && startedAgain() }
        assertEquals(LocalMusicPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun anAlbumOpensItsSongList() {
        val home = startHome()
        home.tab(2).findViewById<RecyclerView>(R.id.mainList).getChildAt(1).performClick()
        val list = follow(SongListActivity::class.java)
        assertEquals("Forge", list.binding.titleText.text.toString())
        assertEquals(listOf("Cold Iron"), list.binding.albumList.rows())
        // The screen's mini player follows the player's play state, as the player reports it.
        IlLIL_2.l111I()!!.onIsPlayingChanged(true)
        idle()
        // createdFromResId tells which drawable the icon was set from; a playing state shows the
        // pause icon.
        assertEquals(R.mipmap.ic_mini_pause, shadowOf(list.binding.miniPlayer.playPauseIcon.drawable).createdFromResId)
    }

    @Test
    fun anArtistShowsItsSongs() {
        val artists = startHome().tab(1)
        val songs = artists.findViewById<RecyclerView>(R.id.artistSongs)
        // The artist's songs appear only after real time passes, so the list is polled until they
        // show.
        artists.findViewById<RecyclerView>(R.id.mainList).getChildAt(1).performClick()
        advanceUntil { songs.rows() == listOf("Cold Iron") }
    }

    @Test
    fun theLocalSearchFindsASongByTitle() {
        startHome().binding.searchButton.performClick()
        val search = follow(LocalSearchActivity::class.java)
        // Setting the text is enough to search, with no submit, and lowercase blue still finds
        // Blue Hour.
        search.findViewById<EditText>(R.id.searchInput).setText("blue")
        idle()
        assertEquals(listOf("Blue Hour"), search.findViewById<RecyclerView>(R.id.recyclerView).rows())
    }
}
