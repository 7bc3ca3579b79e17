/*
 * Boots the real App under Robolectric and checks that its static handles, its component and the
 * attribution results it leaves in MMKV agree once start-up has run.
 */
package com.belrorix.intelligence.musics

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartsAndResolvesItsComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app.applicationContext, App.appContext)
        // get() returns one component bound to the app itself, and a second call must return the
        // same object, so the component is built only once.
        val component = app.get() as MusicComponent
        assertSame(app, component.dependency.context)
        assertSame(component, app.get())
        // the attribution stand-in reports an organic install, so the local home is the one to open
        assertEquals("Organic", MMKV.defaultMMKV().getString("af_status", null))
        assertFalse(MMKV.ILllll1().getBoolean("is_non_organic", false))
        assertTrue(app.referrerClient != null)
    }
}
