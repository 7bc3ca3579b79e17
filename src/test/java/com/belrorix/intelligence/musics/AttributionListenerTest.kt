/*
 * Feeds conversion maps straight to AttributionListener and reads back the MMKV values it writes,
 * checking which installs get marked non-organic. Each case starts from a cleared default store,
 * so a flag can only come from the map just given.
 */
package com.belrorix.intelligence.musics

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionListenerTest {
    @Before
    fun initStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Returns false whenever the listener stores nothing, since false is the default read;
     * clearAll keeps one case's flag from leaking into the next.
     */
    private fun nonOrganicAfter(data: Map<String, Any>): Boolean {
        MMKV.defaultMMKV().clearAll()
        AttributionListener().onConversionDataSuccess(data.toMutableMap())
        return MMKV.defaultMMKV().getBoolean("is_non_organic", false)
    }

    @Test
    fun nonOrganicInstallsOpenTheOnlineHome() {
        assertTrue(nonOrganicAfter(mapOf("af_status" to "Non-organic")))
        assertTrue(nonOrganicAfter(mapOf("af_status" to "Organic", "media_source" to "FaceBook Ads")))
        // Even with an Organic status, a media source or a campaign alone is enough here to set
        // the flag, and the campaign name is kept under af_campaign.
        assertTrue(nonOrganicAfter(mapOf("af_status" to "Organic", "campaign" to "spring_0006")))
        assertEquals("spring_0006", MMKV.defaultMMKV().getString("af_campaign", null))
    }

    @Test
    fun organicInstallsStayLocal() {
        assertFalse(nonOrganicAfter(mapOf("af_status" to "Organic", "media_source" to "organic", "campaign" to "0005")))
        assertEquals("Organic", MMKV.defaultMMKV().getString("af_status", null))
        // a value of the wrong type stops the listener before it stores anything
        assertFalse(nonOrganicAfter(mapOf("af_status" to 1, "campaign" to "0006")))
        // The store was cleared before this call, so a missing af_campaign shows the rejected
        // map's campaign was never written.
        assertEquals(null, MMKV.defaultMMKV().getString("af_campaign", null))
    }
}
