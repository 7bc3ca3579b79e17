/*
 * Inflates the app's layouts under its theme and checks that every view its code reaches is
 * present: generated bindings through their fields, other layouts through findViewById with the
 * ids the code uses. A missing view then fails here with the layout named, rather than crashing on
 * a screen nobody opened.
 */
package com.belrorix.intelligence.musics.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.belrorix.intelligence.musics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Row layouts are inflated against this parent with attachToRoot false, so they get a parent's
     * layout params without being added to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun everyBindingInflatesWithTheViewsItsCallersUse() {
        val player = ActLoPlayerBinding.inflate(inflater)
        // The binding gives one view under two names; both must return the same object, so code
        // using either name drives the same view.
        assertSame(player.playingAnimation, player.loadingAnimation)
        // Title bars are reached under both title_text and titleText across the bindings, so each
        // is checked under the spelling its callers use.
        assertNotNull(player.titleBar.title_text)
        val queue = ActivityQueueBinding.inflate(inflater)
        assertSame(queue.miniPlayer.playButton, queue.miniPlayer.playPauseIcon)
        assertNotNull(AlbumDetBinding.inflate(inflater).titleBar.titleText)
        assertNotNull(NewReleaseDetailBinding.inflate(inflater).titles.rootLayout)
        assertNotNull(ActivityAboutsBinding.inflate(inflater).logoImage)
        assertNotNull(ActivityPrivacysBinding.inflate(inflater).webView)
        assertNotNull(ActivityHomeBinding.inflate(inflater).contentLayout)
        assertNotNull(ActivityLAlbumListBinding.inflate(inflater).miniPlayer.thumbnail)
        assertNotNull(ActivityLocalIndexBinding.inflate(inflater).tabLayout)
        assertNotNull(ArtistListBinding.inflate(inflater).titleBar.settingsButton)
        assertNotNull(IndiaBinding.inflate(inflater).uniqueVideoList)
        assertNotNull(MoodDetailBinding.inflate(inflater).shimmerLayout)
        assertNotNull(SearchHistoryBinding.inflate(inflater).searchInput)
        assertNotNull(ViewSplashBinding.inflate(inflater).animationView)
        // Item bindings take the parent and false, the way a list adapter inflates its rows.
        assertNotNull(ItemHomePageSectionBinding.inflate(inflater, parent, false).itemRecycler)
        assertNotNull(ItemMoodAndGenresBinding.inflate(inflater, parent, false).coverImage)
        assertNotNull(ItemNewReleaseAlbumBinding.inflate(inflater, parent, false).subtitleText)
        assertNotNull(ItemOnSongBinding.inflate(inflater, parent, false).playImage)
    }

    /**
     * Some layouts and view ids appear in the code only as raw numbers, so this ties each number
     * to a layout that really holds the view.
     */
    @Test
    fun layoutsTheCodeNamesByNumberHoldTheViewsItLooksUp() {
        // layout id -> a view id that its caller finds in it, both as the code spells them
        val looked = mapOf(
            2131427392 to R.id.message, 2131427393 to 2131231385, 2131427396 to 2131231219,
            2131427397 to R.id.rvSongs, 2131427399 to 2131231303, 2131427401 to R.id.btnPlay,
            2131427409 to R.id.title, 2131427413 to 2131231369, 2131427414 to 2131231279,
            2131427416 to R.id.ivThumb, 2131427424 to R.id.delete, 2131427425 to R.id.more_button,
            2131427427 to R.id.like,
        )
        for ((layout, id) in looked) {
            // The layout's resource name is the failure message, so a missing view points at the
            // layout file.
            assertNotNull(context.resources.getResourceName(layout), inflater.inflate(layout, parent, false).findViewById<View>(id))
        }
        // Checks that the numeric drawable id used in the code still resolves to the ic_mini_pause
        // icon.
        assertEquals("com.belrorix.intelligence.musics:mipmap/ic_mini_pause", context.resources.getResourceName(2131558430))
        // Compared by text rather than by name, so the numeric string id must hold the same
        // message as error_timeout.
        assertEquals(context.getString(R.string.error_timeout), context.getString(2131755127))
    }

    @Test
    fun layoutsTheCodeNamesHoldTheViewsItLooksUp() {
        // Each layout the code reaches through R is paired with one view id its caller looks up
        // inside it; one entry still gives its view id as a number.
        val looked = mapOf(
            R.layout.acitivy_player to R.id.thumbnail, R.layout.bt_sheet_layout to R.id.add_queue,
            R.layout.dialog_rating to R.id.rating, R.layout.grid_item_song to R.id.subtitle,
            R.layout.history_delete_bottom_dialog to R.id.delete_button, R.layout.home_item to R.id.fl_select,
            R.layout.item_local_song to R.id.menu_button, R.layout.item_queue to R.id.more,
            R.layout.item_song to R.id.artistName, R.layout.item_song_list to R.id.icon,
            R.layout.item_song_suggestion to R.id.action, R.layout.item_video_song to R.id.shimmerSong,
            R.layout.item_youtube_item to R.id.artist_cover_image, R.layout.item_youtube_section to R.id.section_items,
            R.layout.layout_home_card_item to R.id.badge, R.layout.layout_home_card_item_big to R.id.image_large,
            R.layout.layout_home_section to 2131231277, R.layout.layout_shimmer_song to R.id.shimmerSong,
            R.layout.loading_dialog_layout to R.id.loading, R.layout.show_item_more_dialog to R.id.PlaylistLayout,
            R.layout.track_list_item to R.id.play_button,
        )
        for ((layout, id) in looked) {
            assertNotNull(context.resources.getResourceName(layout), inflater.inflate(layout, parent, false).findViewById<View>(id))
        }
    }
}
