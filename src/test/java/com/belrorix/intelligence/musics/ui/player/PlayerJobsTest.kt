/*
 * Plays a song from the online home by tapping its first quick pick, then drives the player, the
 * mini player and the queue screen. A local MusicServer is started and MusicService registered
 * around each test. Every test calls playFromHome first, because the static
 * HomeActivity.playerConnection is only set once a home is up. That call also records the
 * MainPlayer start that follow consumes next. Asynchronous playback changes are awaited with
 * advanceUntil rather than asserted at once.
 */
package com.belrorix.intelligence.musics.ui.player

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.RealTimeAudioTrack
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.registerMusicService
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The player's, the mini player's and the queue's jobs, driven from the online home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp", shadows = [RealTimeAudioTrack::class])
class PlayerJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a field, so JUnit's new instance per test gives each test its own service
     * controller.
     */
    private val service = Robolectric.buildService(MusicService::class.java)
    private lateinit var server: MusicServer

    @Before
    fun setUp() {
        // The server starts before the service is registered and stops after it is destroyed, so
        // the service never runs without it.
        server = MusicServer.start()
        registerMusicService(app, service)
    }

    @After
    fun tearDown() {
        service.destroy()
        server.stop()
    }

    /**
     * Advances the main looper's clock by ms, 300 by default, running each task that falls due in
     * that span.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pops one recorded start, so each call consumes one intent. If nothing was started, the class
     * name is null and the assertion fails before any build. The activity is built from that same
     * intent, so its extras reach it.
     */
    private fun <T : Activity> follow(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Read again on each access; the !! throws until a home has connected the player.
     */
    private val connection get() = HomeActivity.playerConnection!!
    private val playing get() = connection.mediaMetadata.value?.title

    /** The online home; a tap on the quick pick "Neon Coast" plays its radio and opens the player. */
    private fun playFromHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        advanceUntil { home.binding.songList.childCount > 0 }
        idle()
        val quickPicks = home.binding.songList.getChildAt(0).findViewById<RecyclerView>(R.id.itemRecycler)
        quickPicks.getChildAt(0).findViewById<View>(R.id.container).performClick()
        // More than one item means the tapped song's radio has filled the queue, not just the song
        // itself.
        advanceUntil { connection.isPlaying.value && connection.player.mediaItemCount > 1 }
        assertEquals("Neon Coast", playing)
        return home
    }

    @Test
    fun thePlayerShowsThePlayingSongPausesPlaysAndSkipsToTheNext() {
        playFromHome()
        val player = follow(MainPlayer::class.java)
        val title = player.binding.elapsedText
        assertEquals("Neon Coast", title.text.toString())
        // The player's binding names: shareButton plays/pauses, shuffleButton cycles the repeat
        // mode (with it off, next jumps at random), favoriteButton skips to the next song.
        player.binding.shareButton.performClick()
        advanceUntil { !connection.isPlaying.value }
        player.binding.shareButton.performClick()
        advanceUntil { connection.isPlaying.value }
        // Clicked once before the skip, so the next song follows the queue order and its title can
        // be asserted.
        player.binding.shuffleButton.performClick()
        player.binding.favoriteButton.performClick()
        // Asserted without waiting, so the title changes within the click itself.
        assertEquals("Tail Lights", title.text.toString())
        advanceUntil { connection.isPlaying.value }
    }

    @Test
    fun theLikeButtonTogglesTheFavourite() {
        playFromHome()
        val player = follow(MainPlayer::class.java)
        player.binding.shareButton.performClick()
        advanceUntil { !connection.isPlaying.value }
        val id = connection.mediaMetadata.value!!.id
        player.binding.artworkImage.performClick()
        advanceUntil { liked(id) == true }
        player.binding.artworkImage.performClick()
        advanceUntil { liked(id) == false }
    }

    /**
     * Reads the favourite flow's first emission. It is null when no row or song exists, which
     * matches neither true nor false, so advanceUntil keeps waiting.
     */
    private fun liked(id: String) = runBlocking { DatabaseFactory.getInstance(app).favouriteDao.getFavourite(id).first() }?.song?.liked

    @Test
    fun theMiniPlayerShowsTheSongAndOpensThePlayer() {
        val home = playFromHome()
        // Drops the MainPlayer start the quick pick made, so the follow below sees only the one
        // the mini player starts.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Neon Coast", home.binding.miniPlayer.title.text.toString())
        home.binding.miniPlayer.contentLayout.performClick()
        assertEquals("Neon Coast", follow(MainPlayer::class.java).binding.elapsedText.text.toString())
    }

    @Test
    fun theQueueListsTheQueueAndATappedItemPlays() {
        playFromHome()
        follow(MainPlayer::class.java).binding.titleBar.rightIcon.performClick()
        val queue = follow(QueueActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val list = queue.binding.historyList
        // Only laid-out rows are read, so the equality with the whole queue holds only while every
        // item fits on the tall screen @Config sets.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(connection.queue.value.map { it.mediaItem.mediaMetadata.title.toString() }, titles)
        assertEquals("Midnight Exit", titles[2])
        list.getChildAt(2).performClick()
        // Checked without waiting: the tap changes the current item at once, and only the playback
        // start is awaited.
        assertEquals("Midnight Exit", playing)
        advanceUntil { connection.isPlaying.value }
    }
}
