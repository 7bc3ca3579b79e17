package com.google.android.gms.internal.ads

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The app's runtime-permission request: L1LlL11() adds the audio-read permission, l11ll1l(callback)
 * answers at once when everything is granted, otherwise asks the user and answers afterwards.
 * A null activity throws, which the callers catch.
 */
class ob(private val activity: FragmentActivity?) {
    private val permissions = ArrayList<String?>()

    /** Adds the permission for reading the device's audio. */
    fun L1LlL11(): ob {
        permissions.add(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return this
    }

    fun l11ll1l(callback: permission.PermissionCallback) = request { granted ->
        callback.onPermissionResult(permissions, granted)
        if (granted) callback.onPermissionGranted(permissions)
    }

    fun l11ll1l(callback: app.permission.PermissionCallback) = request { granted ->
        callback.onPermissionResult(permissions, granted)
    }

    /** The listener runs once everything is granted. */
    fun l11ll1l(callback: () -> Boolean) = request { granted ->
        if (granted) callback()
    }

    private fun request(result: (Boolean) -> Unit) {
        val host = activity!!
        val missing = permissions.filterNotNull()
            .filter { ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            result(true)
            return
        }
        val fragment = RequestFragment()
        fragment.arguments = Bundle().apply { putStringArray("permissions", missing.toTypedArray()) }
        fragment.result = result
        host.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /** Asks for the missing permissions, answers once and removes itself. */
    class RequestFragment : Fragment() {
        /** Null in a fragment the system recreated: that one only removes itself. */
        var result: ((Boolean) -> Unit)? = null

        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                result?.invoke(grants.isNotEmpty() && grants.values.all { it })
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) launcher.launch(requireArguments().getStringArray("permissions")!!)
        }
    }
}
