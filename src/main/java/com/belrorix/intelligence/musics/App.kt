package com.belrorix.intelligence.musics

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.sdk.SdkAdapter

/**
 * The Application: ComponentApplication resolves the component, then this sets the shared
 * statics, initialises the stores and SDKs and launches the start-up jobs.
 */
class App : ComponentApplication() {
    @JvmField
    var referrerClient: InstallReferrerClient? = null

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        MMKV.initialize(this)
        Utils.init(this)

        // The attribution key of the store build is not part of this code.
        AppsFlyerLib.getInstance().init("", AttributionListener(), this).start(this)
        referrerClient = InstallReferrerClient.newBuilder(this).build().also {
            try {
                it.startConnection(SdkAdapter(this, 0))
            } catch (e: Exception) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("InstallReferrerClient", e.toString())
            }
        }

        appScope.launch { initAdId(this@App) }
        appScope.launch { startupTask() }
        appScope.launch { AppDataCollectCoroutine(this@App) }
        appScope.launch { collectAppData(this@App) }
    }

    companion object {
        @JvmField
        var instance: App? = null

        @JvmField
        var appContext: Context? = null

        /** Set by the splash when the country is outside the consent region; no consent is asked then. */
        @JvmField
        var regionRestricted = false

        /** Set once the consent form is done. */
        @JvmField
        var consentResolved = false

        @JvmField
        var enabled = false

        /** Ads may be requested without consent: the same flag as regionRestricted. */
        @JvmStatic
        val consentBypass: Boolean
            get() = regionRestricted
    }
}
