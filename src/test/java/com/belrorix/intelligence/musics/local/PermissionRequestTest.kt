/*
 * Each test calls ob on a bare FragmentActivity, then L1LlL11 and l11ll1l with a callback that
 * logs its calls, and checks the log against the permission Robolectric records as requested.
 */
package com.belrorix.intelligence.musics.local

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.ads.ob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionCallback

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequestTest {
    /**
     * One entry per callback call, in call order, so the asserts check order as well as content.
     */
    private val calls = ArrayList<String>()
    private val callback = object : PermissionCallback {
        override fun onPermissionGranted(permissions: ArrayList<*>) {
            calls.add("granted $permissions")
        }

        override fun onPermissionResult(permissions: ArrayList<*>, allGranted: Boolean) {
            calls.add("result $allGranted")
        }
    }

    @Test
    fun aGrantedAudioPermissionIsAnsweredAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ob(activity).apply { L1LlL11(); l11ll1l(callback) }
        // With the grant in place both calls arrive before l11ll1l returns: the result first, then
        // the granted list.
        assertEquals(listOf("result true", "granted [${Manifest.permission.READ_MEDIA_AUDIO}]"), calls)
    }

    @Test
    fun aDeniedRequestReportsFalseAndNeverGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ob(activity).apply { L1LlL11(); l11ll1l(callback) }
        // Idling the looper lets the request reach the activity, where Robolectric records it.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // Nothing is logged while the request is still open.
        assertEquals(emptyList<String>(), calls)
        // A denial logs only a false result; onPermissionGranted is never called.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("result false"), calls)
    }
}
