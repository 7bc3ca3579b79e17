package com.belrorix.intelligence.musics.ui.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.registerMusicService
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import musicservice.MusicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives the online screens from the home against the music service's stand-in (stubs/musicservice). */
abstract class OnlineScreens {
    protected val app = RuntimeEnvironment.getApplication()
    private lateinit var server: MusicServer
    private val service = Robolectric.buildService(MusicService::class.java)

    @Before
    fun startServices() {
        server = MusicServer.start()
        registerMusicService(app, service)
    }

    @After
    fun stopServices() {
        // the home's connection outlives the test (a static): no later test finds this one's
        HomeActivity.connectionState.value?.dispose()
        HomeActivity.connectionState.value = null
        service.destroy()
        server.stop()
    }


    /** The next screen started (after the ad wait). */
    protected fun next(): Intent {
        var intent: Intent? = null
        advanceUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The screen the last click opened, built as the system would. */
    protected fun <T : Activity> opened(type: Class<T>): T {
        val intent = next()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The titles of the rows a list shows. */
    protected fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /** The text of the toast shown last (utilcodex's toasts carry it in their view). */
    protected fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    protected fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Taps the one shown view that reads word, through its nearest clickable ancestor, as a finger would. */
    protected fun Activity.tap(word: String) {
        val shown = shown(window.decorView).filter { it is TextView && it.text.toString() == word }
        assertEquals("views reading $word", 1, shown.size)
        var view: View? = shown[0]
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** Home, its search bar, the query typed and sent with the keyboard's search action. */
    protected fun search(query: String): MusicSearchActivity {
        home().tap("Search")
        val history = opened(MusicSearchHistoryActivity::class.java)
        history.binding.searchInput.setText(query)
        history.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return opened(MusicSearchActivity::class.java)
    }
}
