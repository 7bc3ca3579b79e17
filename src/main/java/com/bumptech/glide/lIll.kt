package com.bumptech.glide

import ads.AdEvent
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.l1LL_2
import java.util.Locale

/**
 * The device and app facts that the config server's requests carry.
 */
object lIll {
    /** The headers of every config-server request. */
    @JvmStatic
    fun loadHeadInfo(): Map<String, String> = mapOf(
        "package" to AppUtils.getAppPackageName(),
        "version" to AppUtils.getAppVersionName(),
    )

    /** The device id. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun L1Lll1(context: Context?): String? =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }

    /** The device's country. */
    @JvmStatic
    fun lIll(context: Context?): String = Locale.getDefault().country

    /** Reports an ad's paid value. */
    @JvmStatic
    fun ll111(event: AdEvent, format: String, unitId: String?, time: Long) {
        l1LL_2.ILllll1("ad paid", "$format $unitId ${event.valueMicros} ${event.currencyCode} $time")
    }
}
