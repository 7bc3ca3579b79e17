/*
 * Robolectric tests that send the app-config and install-event requests to a local MusicServer and
 * check what their callbacks write to MMKV. One server starts before all tests and stops after
 * them. Each test begins with an emptied default MMKV store. Requests go through HttpRequester's
 * shared pool and are answered on other threads, so each test polls with waitFor for up to five
 * seconds before asserting.
 */
package ads

import android.app.Application
import com.tencent.mmkv.MMKV
import musicservice.MusicServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigServerTest {
    companion object {
        private lateinit var server: MusicServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = MusicServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun clearStore() {
        // MMKV needs initializing with the application before defaultMMKV can be used. Clearing
        // the store keeps one test's writes from leaking into the next.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().clearAll()
    }

    /** OkHttp answers on its own threads: wait for the callback's last write. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The loop gives up after 5000 ms even if done is still false, and the assertions then run
        // against whatever the store holds.
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun appConfigFromTheServerIsStored() {
        HttpRequester.sharedPool.getValue().get(HashMap(), ConfigUrls.APP_CONFIG, AppConfigHandler())
        // Polling stops once sys_tm is non-empty. The defaults 15, 0 and "" make a missing key
        // fail the assertions below, e.g. an absent lauch_time reads 15, not 3.
        waitFor { MMKV.defaultMMKV().getString("sys_tm", "") != "" }
        assertEquals(3, MMKV.defaultMMKV().getInt("lauch_time", 15))
        assertEquals(30, MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0))
        assertEquals("0.5", MMKV.defaultMMKV().getString("lines", ""))
        assertEquals("86400", MMKV.defaultMMKV().getString("sys_tm", ""))
    }

    @Test
    fun installEventIsMarkedOnlyWhenTheServerTakesIt() {
        val requester = HttpRequester.sharedPool.getValue()
        val taken = hashMapOf<String, Any?>("zph" to "10003", "apwm" to "Android", "okdo" to "Pixel")
        val refused = RecordingCallback(InstallEventCallback())
        // The copy drops okdo while leaving taken intact for the second post. The server is
        // expected to refuse this request, so the flag must stay false.
        requester.postJson(HashMap(taken).apply { remove("okdo") }, refused)
        waitFor { refused.answers > 0 }
        assertFalse(MMKV.ILllll1().getBoolean("install_event", false))
        val callback = RecordingCallback(InstallEventCallback())
        requester.postJson(taken, callback)
        waitFor { callback.answers > 0 }
        assertTrue(MMKV.ILllll1().getBoolean("install_event", false))
    }

    @Test
    fun refusedEventLeavesTheFlag() {
        val callback = RecordingCallback(InstallEventCallback())
        // With zph 99999 instead of 10003, the server is expected to refuse the event.
        HttpRequester.sharedPool.getValue().postJson(hashMapOf("zph" to "99999", "apwm" to "Android", "okdo" to "Pixel"), callback)
        waitFor { callback.answers > 0 }
        assertFalse(MMKV.ILllll1().getBoolean("install_event", false))
    }

    /**
     * Runs the real callback first and only then counts the answer, so a non-zero count means the
     * inner callback's writes are finished.
     */
    private class RecordingCallback(private val inner: ConfigCallback) : ConfigCallback {
        override fun onConfigReceived(configInfo: String) {
            inner.onConfigReceived(configInfo)
            answers++
        }

        /**
         * Volatile so that the polling test thread sees the increment made on the HTTP client's
         * thread.
         */
        @Volatile
        var answers = 0
    }
}
