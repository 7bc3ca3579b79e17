/*
 * Builds the SplashView launcher and advances the main looper 14 s and then 2 s more. It asserts
 * that nothing started in the first span, and that the splash is finishing after the second. The
 * started activity's class is then returned. The MMKV flag is_non_organic picks HomeActivity when
 * set true, and LocalHomeActivity when absent.
 */
package com.belrorix.intelligence.musics.ui.start

import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start: the App, then the launcher, which opens a home after the launch delay. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun homeAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashView::class.java).setup().get()
        // 14 s stays under the 15 s delay.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        // nothing opens before the launch delay (15 s by default)
        assertNull(shadowOf(app).peekNextStartedActivity())
        // Reaches 16 s, past the delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun anOrganicInstallOpensTheLocalHome() {
        assertEquals(LocalHomeActivity::class.java.name, homeAfterSplash())
    }

    @Test
    fun aNonOrganicInstallOpensTheOnlineHome() {
        // Written before the splash is built, so the routing reads it.
        MMKV.defaultMMKV().putBoolean("is_non_organic", true)
        assertEquals(HomeActivity::class.java.name, homeAfterSplash())
    }
}
