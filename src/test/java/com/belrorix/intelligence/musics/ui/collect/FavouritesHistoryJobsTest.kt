package com.belrorix.intelligence.musics.ui.collect

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.media3.common.Player
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.RealTimeAudioTrack
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.databinding.IncludeTitlesBinding
import com.belrorix.intelligence.musics.ui.about.AboutView
import com.belrorix.intelligence.musics.ui.about.BroView
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity
import com.belrorix.intelligence.musics.ui.search.OnlineScreens
import com.belrorix.intelligence.musics.ui.settings.SettingsActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.belrorix.intelligence.musics.utils.PreferenceUtils
import config.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// Favourites, history, settings and about, reached from the online home.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class FavouritesHistoryJobsTest : OnlineScreens() {
    /** The song sheet of the search's first song row: its favourite row, clicked once the label says label. */
    private fun toggleFavourite(search: MusicSearchActivity, label: String, toast: String, row: Int = 0) {
        titles(search.binding.songRecycler) // lays the rows out
        search.binding.songRecycler.getChildAt(row).findViewById<View>(R.id.action).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        advanceUntil { sheet.findViewById<TextView>(R.id.text).text.toString() == label }
        sheet.findViewById<View>(R.id.close).performClick()
        advanceUntil { toastText() == toast }
    }

    /** Taps, then waits until the player plays the song of this title (the player can move on within one look). */
    private fun playsAfter(title: String, tap: () -> Unit) {
        val player = HomeActivity.playerConnection!!.player
        var played = false
        val listener = object : Player.Listener {
            override fun onEvents(p: Player, events: Player.Events) {
                played = played || p.isPlaying && p.mediaMetadata.title?.toString() == title
            }
        }
        player.addListener(listener)
        tap()
        advanceUntil { played }
        player.removeListener(listener)
    }

    @Test
    fun aLikedSongIsInTheFavouritesAndPlaysFromThereUntilUnliked() {
        val search = search("lantern")
        advanceUntil { search.topSongAdapter.itemCount > 0 }
        toggleFavourite(search, "Add to favourite", "Added to favourite")
        home().tap("Favourites")
        val favourites = opened(CollectActivity::class.java)
        advanceUntil { favourites.itemsAdapter != null }
        assertEquals(listOf("Lantern Song"), titles(favourites.binding.historyList))
        // a tap plays the favourites from that song
        playsAfter("Lantern Song") { favourites.binding.historyList.getChildAt(0).performClick() }
        assertEquals(MainPlayer::class.java.name, next().component!!.className)

        toggleFavourite(search, "Remove from favourite", "Removed from favourite")
        home().tap("Favourites")
        val after = opened(CollectActivity::class.java)
        advanceUntil { after.moodAdapter != null }
        assertNull(after.itemsAdapter)
        // its mini player shows the song played last
        assertEquals("Lantern Song", after.binding.miniPlayer.title.text.toString())
    }

    // The open favourites follow the database: a song un-liked leaves, the last one too.
    @Test
    fun theOpenFavouritesLoseTheSongsUnliked() {
        val search = search("cinder")
        advanceUntil { search.topSongAdapter.itemCount == 2 }
        toggleFavourite(search, "Add to favourite", "Added to favourite", 0)
        toggleFavourite(search, "Add to favourite", "Added to favourite", 1)
        home().tap("Favourites")
        val favourites = opened(CollectActivity::class.java)
        advanceUntil { titles(favourites.binding.historyList).size == 2 }
        toggleFavourite(search, "Remove from favourite", "Removed from favourite", 0)
        advanceUntil { titles(favourites.binding.historyList) == listOf("River Bend") }
        toggleFavourite(search, "Remove from favourite", "Removed from favourite", 1)
        // (an early emission may already have loaded the suggestions: wait for the rows to go)
        advanceUntil { titles(favourites.binding.historyList).isEmpty() }
        assertTrue(favourites.binding.emptyLayout.isShown)
    }

    @Test
    fun aPlayedSongIsInTheHistoryAndPlaysFromThereUntilDeleted() {
        val search = search("cinder")
        advanceUntil { search.topSongAdapter.itemCount == 2 }
        assertEquals(listOf("Emberwood", "River Bend"), titles(search.binding.songRecycler))
        playsAfter("Emberwood") { search.binding.songRecycler.getChildAt(0).performClick() }
        next()
        // it plays a while (a play of no time is not recorded)
        advanceUntil { HomeActivity.playerConnection!!.player.currentPosition > 500 }
        // another song: the first one's play is recorded
        search.binding.songRecycler.getChildAt(1).performClick()
        next()
        home().tap("History")
        val history = opened(HistoryActivity::class.java)
        row(history, "Emberwood")
        // the empty history's message is not over the list
        assertFalse(history.binding.countText.isShown)
        // a tap on a song not playing now plays it
        val played = titles(history.binding.historyList)
        val replay = played.indexOfFirst { it != HomeActivity.playerConnection!!.mediaMetadata.value?.title }
        playsAfter(played[replay]) { history.binding.historyList.getChildAt(replay).performClick() }
        assertEquals(MainPlayer::class.java.name, next().component!!.className)

        home().tap("History")
        val again = opened(HistoryActivity::class.java)
        val index = row(again, "Emberwood")
        val event = again.itemsAdapter!!.items[index]
        again.binding.historyList.getChildAt(index).findViewById<View>(R.id.more_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
        val shown = again.itemsAdapter
        assertFalse("Emberwood" in titles(again.binding.historyList))
        // and from the database: the list the history's flow shows next lacks that play
        // (a song played more than once today keeps a row for its other plays)
        advanceUntil { again.itemsAdapter !== shown && again.itemsAdapter!!.items.none { it.id == event.id } }
    }

    /** The index of the history's row with this title, once shown. */
    private fun row(history: HistoryActivity, title: String): Int {
        advanceUntil { (history.itemsAdapter?.itemCount ?: 0) > 0 && title in titles(history.binding.historyList) }
        return titles(history.binding.historyList).indexOf(title)
    }

    private fun stopOnExit() = PreferenceUtils.get(PreferenceUtils.getPreferences(app), PrefKeys.STOP_MUSIC_ON_EXIT, false)

    @Test
    fun theSettingStopMusicOnExitIsKept() {
        home().tap("Queue")
        opened(QueueActivity::class.java).binding.titleBar.rightIcon.performClick()
        val settings = opened(SettingsActivity::class.java)
        val stop = settings.findViewById<SwitchCompat>(R.id.stopMusicOnExit)
        assertFalse(stop.isChecked)
        stop.performClick()
        advanceUntil { stopOnExit() }
        assertTrue(Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .findViewById<SwitchCompat>(R.id.stopMusicOnExit).isChecked)
        // the setting outlives the test (the data store is one per process): back to off
        stop.performClick()
        advanceUntil { !stopOnExit() }
    }

    @Test
    fun theQueueWithNothingQueuedShowsTheNewAlbumsAndMoods() {
        home().tap("Queue")
        val queue = opened(QueueActivity::class.java)
        advanceUntil { (queue.binding.suggestionList.adapter?.itemCount ?: 0) > 0 && (queue.binding.queueList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(queue.binding.suggestionList.isShown && queue.binding.queueList.isShown)
    }

    @Test
    fun aboutOpensFromTheHomeAndItsBackCloses() {
        home().tap("About")
        val about = opened(AboutView::class.java)
        val titles = IncludeTitlesBinding.bind(about.findViewById(R.id.titleBar))
        assertEquals("About", titles.titleText.text.toString())
        titles.leftIcon.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun privacyShowsThePolicyPage() {
        val privacy = Robolectric.buildActivity(BroView::class.java).setup().get()
        val page = privacy.findViewById<WebView>(R.id.webView)
        assertEquals("https://policy.example/privacyPolicy.html", shadowOf(page).lastLoadedUrl)
    }
}
