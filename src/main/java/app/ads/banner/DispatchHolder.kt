package app.ads.banner

import adevents.AdEventSource
import adrequest.AdRequestSettings
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import banner.BannerLoadListener
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.load.data.LLIIllL1I_2
import com.bumptech.glide.load.data.lIll
import com.facebook.login.lIlI_2
import com.facebook.share.internal.ILI1L_2
import com.facebook.share.model.SharePhoto
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.LL111
import com.google.android.gms.internal.ads.LLLlllLl
import com.google.android.gms.internal.consent_sdk.I1lIL_2
import com.google.android.gms.internal.consent_sdk.LLLIL_2
import com.google.android.gms.internal.consent_sdk.Ll1lILLL_2
import com.google.android.gms.internal.consent_sdk.llI1II1lII_2
import com.google.android.gms.tasks.Task
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import core.CoreHandler
import encoding.DataEncoder
import encoding.EncodeOptions
import io.ktor.websocket.LILlLLIII_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.collections.LlLl1I1_2
import listeners.ListenerBridge
import loaders.DelegatingLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderHub
import loaders.LoaderTable
import loaders.ResourceLoader
import loaders.SharedResolver
import loaders.TableLoader
import loaders.UriFetcherFactory
import mapping.ItemMapper
import mapping.MappingConstants
import measurement.MeasurementClient
import pool.BufferPool
import selection.SelectorSpec
import setup.SetupOptions
import taskflow.TaskCallback

/**
 * Holds a single [payload] whose meaning depends on [type]; each interface method
 * reads the payload for the role it serves.
 */
class DispatchHolder(@JvmField var payload: Any?, @JvmField val type: Int) : LLLlllLl, BannerLoadListener,
    LoaderFactory, DataEncoder, UriFetcherFactory, lIlI_2, ItemMapper, Ll1lILLL_2, llI1II1lII_2, TaskCallback {

    companion object {
        /**
         * Volatile so a newly assigned instance is visible to other threads.
         */
        @JvmField
        @Volatile
        var instance: DispatchHolder? = null
    }

    constructor(setup: SetupOptions) : this(setup.handler as CoreHandler, 18)

    constructor(measurement: MeasurementClient, listener: LL111) : this(listener, 5) {
        // Registers a bridge to this object before the constructor returns, so events can arrive
        // while construction is still finishing.
        measurement.registerOnMeasurementEventListener(ListenerBridge(this, 1))
    }

    /**
     * The type picks the initial payload. Type 24 holds null, and any type not listed gets an
     * empty HashSet.
     */
    constructor(type: Int) : this(
        when (type) {
            2 -> ArrayDeque<Any>()
            // Type 7 always starts with this test device registered. saveAdState is the only place
            // that removes it.
            7 -> AdRequestSettings().also {
                (it.testDevices as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            8 -> ArrayList<Any>()
            // Type 9's table is what createResourceDecoder wraps for that type.
            9 -> LoaderTable(7)
            10 -> HashMap<Any, Any>()
            24 -> null
            else -> HashSet<Any>()
        },
        type
    )

    constructor(selector: SelectorSpec) : this(LlLl1I1_2.LLIIllL1I(selector.values), 15)

    constructor(field: Field) : this(field, 25) {
        // Set once here so later reflective access through the stored field skips access checks.
        field.isAccessible = true
    }

    constructor(key: String, value: String, settings: Array<String>) : this(settings, 19)

    constructor(wrapper: LILlLLIII_2) : this(wrapper, 20) {
        // Read only for its side effect of loading the constants class.
        @Suppress("UNUSED_VARIABLE")
        val flags = MappingConstants.DEFAULT_FLAGS
    }

    /**
     * The task argument is not read. Exceptions from the stored Callable propagate to the caller.
     */
    override fun runCallable(action: Task<*>): Any? = (payload as Callable<*>).call()

    /**
     * Any type other than 22 or 23 expects a source payload and throws IllegalStateException when
     * it is null.
     */
    override fun zza_2(): Any? = when (type) {
        22 -> com.google.android.gms.internal.consent_sdk.I1I1_2(
            (payload as com.google.android.gms.internal.consent_sdk.ILllll1_2).lLlL1I1I as com.google.android.gms.internal.consent_sdk.ILllll1_2
        )
        23 -> {
            val provider: com.google.android.gms.internal.consent_sdk.IIII_2 = I1lIL_2.ILllll1
            LLLIL_2.I1I1(provider)
            com.google.android.gms.internal.consent_sdk.IlII1_2(payload as DispatchHolder, provider)
        }
        else -> {
            val source = payload as com.google.android.gms.internal.consent_sdk.ILI1L_2?
                ?: throw IllegalStateException()
            source.zza_2()
        }
    }

    override fun llI1LlI11(unitId: String?, type: Int, json: String?, ad: Boolean) {
        (payload as AdEventSource).listener?.llI1II1lII()
    }

    /**
     * Types 26, 27 and 28 map to their own activities; every other type is treated as
     * HistoryActivity. The banner is shown only on success and only while the activity is still
     * alive.
     */
    override fun onBannerLoadResult(loaded: Boolean) {
        when (type) {
            27 -> {
                val activity = payload as LocalPlayListActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("queueListBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            28 -> {
                val activity = payload as ArtistDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("artistDetBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            26 -> {
                val activity = payload as NewReleaseDetailsActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("homeReleaseDetailBanner  ban load  suc------")
                    activity.showBanner()
                }
            }

            else -> {
                val activity = payload as HistoryActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("historyBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
        }
    }

    /**
     * Prefers the androidx fragment and falls back to the framework one. Throws if neither is set.
     */
    override fun ILllll1(): Activity? = (payload as LILlLLIII_2).let { holder ->
        val fragment = holder.LLIIllL1I as Fragment?
        if (fragment != null) fragment.activity else (holder.l111I as android.app.Fragment).activity
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) = (payload as LILlLLIII_2).let { holder ->
        val fragment = holder.LLIIllL1I as Fragment?
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            (holder.l111I as android.app.Fragment).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Copies the stream into the file using a pooled buffer. Returns true only if every byte was
     * written and the first close succeeded. An IOException yields false. The input stream is left
     * open for the caller.
     */
    override fun writeStreamToFile(requestCode: Any?, fileLocation: File, type: EncodeOptions): Boolean {
        val input = requestCode as InputStream
        val wrapper = payload as BufferPool
        // Requests a buffer of 64 * 1024 = 65536 bytes, so each read moves at most 64 KiB.
        val bytes = wrapper.acquire(ByteArray::class.java, 64 * 1024) as ByteArray
        var written = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(fileLocation)
            while (true) {
                val t = input.read(bytes)
                if (t != -1) os.write(bytes, 0, t) else break
            }
            os.close()
            written = true
        } catch (th: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            // Closing again after a successful close is harmless for FileOutputStream. This covers
            // the case where writing threw before the first close.
            if (os != null) {
                try { os.close() } catch (unused: IOException) { }
            }
            // Runs on every path, so the buffer always goes back to the pool, even after a failed
            // write.
            wrapper.release(bytes)
        }
        return written
    }

    override fun apply(photo: Any?): Any? = ILI1L_2.I1I1(payload as UUID, photo as SharePhoto)

    override fun createStreamFetcher(url: Uri): lIll = LLIIllL1I_2(1, url, payload as ContentResolver)

    /**
     * Only types 9 and 11 build concrete loaders. The rest delegate back to this holder.
     */
    override fun createResourceDecoder(jail: LoaderHub): Loader = (when (type) {
        9 -> TableLoader(payload as LoaderTable, 1)
        11 -> ResourceLoader(payload as Resources, SharedResolver.INSTANCE)
        else -> DelegatingLoader(this)
    })

    fun saveAdState(attributes: Bundle) {
        val del = payload as AdRequestSettings
        del.networkExtras.run {
            putBundle(AdMobAdapter::class.java.name, attributes)
            // When the bundle sets "_emulatorLiveAds", the test device added by the type 7
            // constructor is removed again.
            if (AdMobAdapter::class.java == AdMobAdapter::class.java && attributes.getBoolean("_emulatorLiveAds")) {
                (del.testDevices as HashSet<String>).remove("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }
}
