package app.tasks

import ads.AdsRuntime

import analytics.AnalyticsEventListener

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Pair

import banner.BannerLoadListener

import cache.DiskEditor

import com.facebook.Ll1lILLL_2
import com.facebook.login.LLLIL_2
import com.facebook.login.lIlI_2
import com.facebook.share.internal.I1lIL_2
import com.facebook.share.internal.ILLILlI_2
import com.facebook.share.internal.LIL1LI_2
import com.facebook.share.internal.l111I_2
import com.facebook.share.internal.lLlL1I1I_2
import com.facebook.share.internal.ll111
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.l1II
import com.google.android.gms.internal.ads.za
import com.google.android.gms.internal.consent_sdk.l1Il_2
import com.google.android.gms.internal.measurement.llLll_2
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity

import concurrent.TaskThreadFactory

import config.ValuesBuilder

import connector.AnalyticsConnectorImpl

import consent.ConsentFormListener

import events.EventFilters

import factory.InstanceFactory

import gif.GifHeaderParser

import inject.Provider

import io.ktor.http.I1lL1_2
import io.ktor.http.ILLL_2
import io.ktor.util.LILlLLIII_2

import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.I11LI_2

import manager.RequestManagerFragment
import manager.RequestManagerTreeNode

import metrics.SignalEventLogger

import model.AssetFetcherFactory
import model.AssetResourceLoader
import model.LoaderCache
import model.ModelLoader
import model.ModelLoaderFactory
import model.MultiModelLoaderFactory
import model.UriFetcherFactory
import model.UriLoader

import persistence.SchemaManager

import remote.RemoteCall

import support.ContextHandle

import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.TaskCompletionSource

import telemetry.TelemetryLoggingClient
import telemetry.TelemetryServiceProxy

import validation.Preconditions

/**
 * Holds a single target object and answers many callback and factory interfaces;
 * [kind] selects the behaviour where several of them share one method.
 */
class TypedWrapper(var target: Any?, val kind: Int) : RemoteCall, OnSuccessListener, OnFailureListener,
    OnCanceledListener, ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory, Provider, ConsentFormListener,
    RequestManagerTreeNode, lIlI_2, com.facebook.share.internal.IIII_2, za, AnalyticsEventListener,
    BannerLoadListener, ILLL_2, Flow<Any?> {

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /** Clears the parser and returns it to the pool. */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        // Drop the previous data and header before pooling, so a pooled parser holds no buffers
        // from its last use.
        parser.data = null
        parser.header = null
        (target as ArrayDeque<Any>).offer(parser)
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Returns null when no target is set.
     */
    override fun ILllll1(): Activity? = target as Activity?

    override fun onConsentFormLoaded(form: l1Il_2) {
        (target as AtomicReference<Any?>).set(form)
    }

    override fun L1I1LI(e: Throwable) {
        AdsRuntime.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = target as com.google.android.gms.ads.nonagon.signalgeneration.ILllll1_2
        val pairs = arrayOf(Pair("sgf_reason", e.message))
        SignalEventLogger.log(generator.L1I1LI, generator.LIL1LI, "sgf", pairs)
        l1II.LLIIllL1I()
    }

    override fun L1LlL11(name: String): List<String>? {
        // The name is encoded before lookup, and each value found is decoded on the way out. A
        // missing name gives null.
        val encodedName = io.ktor.http.lIll.l1LL(name, false)
        return (target as I1lL1_2).L1LlL11(encodedName)?.map { io.ktor.http.lIll.lIll(it, 0, 0, true, 11) }
    }

    override fun L1Lll1(result: Any?) {
        result as com.google.android.gms.ads.nonagon.signalgeneration.l11ll1l_2?
        l1II.IlII1("Initialized webview successfully for SDKCore.")
    }

    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.lIll {
        return com.bumptech.glide.load.data.L1Lll1_2(manager, path, 1)
    }

    override fun logEvent(bundle: Bundle) {
        val connector = target as AnalyticsConnectorImpl
        // The bundle is forwarded only if neither the "clx" origin nor the "_ae" event is
        // excluded. Any excluded parameter key drops the whole event.
        if (!EventFilters.excludedOrigins.contains("clx") && !EventFilters.excludedEvents.contains("_ae")) {
            // Skip the event when the bundle carries any of the excluded parameters
            for (param in EventFilters.excludedParams) {
                // Each excluded parameter must be a String, or the cast throws.
                if (bundle.containsKey(param as String)) {
                    return
                }
            }
            // This mutates the caller's bundle before handing it on.
            bundle.putLong("_r", 1L)
            val sdk = connector.measurement.L1LlL11
            sdk.LIll(llLll_2(sdk, "clx", "_ae", bundle, true))
        }
    }

    override fun onBannerLoaded(loaded: Boolean) {
        when (kind) {
            23 -> {
                val activity = target as MoodDetailsActivity
                // A banner is shown only on a live activity. A load that finishes after the
                // activity is finishing or destroyed is ignored.
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("homeMoodDetailBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            24 -> {
                val activity = target as AlbumDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("albumDetBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            25 -> {
                val activity = target as CollectActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("collectBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
            26 -> {
                val activity = target as PlayListDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("playListDetBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            else -> {
                val activity = target as MusicSearchHistoryActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("searchHistoryBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
        }
    }

    override fun accept(t1: Any?, t2: Any?) {
        val client = t1 as TelemetryLoggingClient
        val completionSource = t2 as TaskCompletionSource
        val service = client.getService() as TelemetryServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // The int written before the payload is a presence flag: 0 means no telemetry data
        // follows, 1 means the parcelled data comes next. The reading side depends on this order.
        val telemetryData: Parcelable? = target as TelemetryData?
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        // One-way transaction, so no reply parcel is needed
        try {
            // Transaction code 1 with flag 1 (one-way). If transact throws, the parcel is still
            // recycled, but the completion source is never given a result.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completionSource.setResult(null)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(target as I11LI_2)
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (LLLIL_2.llI1II1lII(target as I1lL1_2) as LILlLLIII_2).entries()
    }

    /**
     * Each call builds a new SchemaManager from the factory's context.
     */
    override fun get(): Any {
        val context = (target as InstanceFactory).instance as Context
        return SchemaManager(context, SchemaManager.SCHEMA_VERSION, "com.google.android.datatransport.events")
    }

    /** Completes the edit and returns a snapshot of the written entry, if it is readable. */
    fun commitAndGet(): coil.disk.L1Lll1_2? {
        val editor = target as DiskEditor
        val cache = editor.diskCache as coil.disk.l1Il_2
        // Commit and lookup happen under the cache lock, so no other edit or eviction can run
        // between writing the entry and reading its snapshot.
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.I1I1((editor.entry as coil.disk.I1I1_2).L1LlL11)
        }
        return if (snapshot != null) coil.disk.L1Lll1_2(snapshot) else null
    }

    override fun l1Il(values: Iterable<String>, name: String) {
        val encodedName = io.ktor.http.lIll.l1LL(name, false)
        // Values are encoded with a different flag than the name.
        val encodedValues = values.map { io.ktor.http.lIll.l1LL(it, true) }
        (target as I1lL1_2).l1Il(encodedValues, encodedName)
    }

    override fun l1LL() {
        val controller = target as I1lIL_2
        val objectRequest: ll111
        val callbackRequest: LIL1LI_2
        // Both branches build one request object that serves as both the object request and the
        // callback request.
        when (com.facebook.share.internal.l1Il_2.`$SwitchMap$com$facebook$share$widget$LIll`[controller.ILllll1.ordinal]) {
            1 -> {
                val request = ILLILlI_2(controller, controller.LI1LLl)
                objectRequest = request
                callbackRequest = request
            }
            else -> {
                val request = l111I_2(controller, controller.LI1LLl, controller.ILllll1)
                objectRequest = request
                callbackRequest = request
            }
        }
        val statusRequest = lLlL1I1I_2(controller, controller.LI1LLl, controller.ILllll1)
        val batch = Ll1lILLL_2()
        batch.lIll(objectRequest.L1LlL11)
        batch.lIll(statusRequest.L1LlL11)
        // The callback is attached before the batch is started, so it cannot miss completion.
        batch.l1LL(com.facebook.share.internal.IlII1_2(this, callbackRequest, statusRequest))
        batch.l11ll1l()
    }

    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.lIll {
        return com.bumptech.glide.load.data.L1LlL11_2(target as ContentResolver, uri, 1)
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
        when (kind) {
            // Kind 5 serves assets and passes this wrapper as the fetcher factory. Kind 7 maps
            // resources onto the loader built for Uri to InputStream. Any other kind loads Uris
            // through this wrapper.
            5 -> {
                val manager = target as AssetManager
                return AssetResourceLoader(manager, this)
            }
            7 -> {
                val uriLoader = multiFactory.buildLoader(Uri::class.java, InputStream::class.java)
                val resources = target as Resources
                return AssetResourceLoader(resources, uriLoader)
            }
            else -> return UriLoader(this)
        }
    }

    override fun names(): Set<String> {
        val keys = (target as I1lL1_2).lLlL1I1I.keys
        // Keys are decoded before being collected into a set, so two stored keys that decode to
        // the same name count once.
        return keys.map { io.ktor.http.lIll.lIll(it, 0, 0, false, 15) }.toSet()
    }

    /**
     * Success, failure and cancel all count down the same latch, so a waiter wakes on any outcome.
     * Further countdowns on a latch already at zero do nothing.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        (target as Activity).startActivityForResult(intent, requestCode)
    }

    override fun toString(): String {
        // Only kind 13 has a fragment target to include in the text.
        if (this.kind != 13) {
            return super.toString()
        }
        return super.toString() + "{fragment=" + (this.target as RequestManagerFragment) + "}"
    }

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(kind: Int) : this(null, kind) {
        // Kind 4 starts an empty parser pool and kind 6 a loader cache. Every other kind gets a
        // latch with count 1, which the first success, failure or cancel callback opens.
        target = when (kind) {
            4 -> ArrayDeque<Any>(0)
            6 -> LoaderCache(500L, 3)
            else -> CountDownLatch(1)
        }
    }

    constructor(encodedParametersBuilder: I1lL1_2) : this(encodedParametersBuilder, 28)

    /**
     * The builder's values are copied into a new map before wrapping, so later changes to the
     * builder are not seen here.
     */
    constructor(builder: ValuesBuilder) : this(Collections.unmodifiableMap(HashMap(builder.values)), 17)

    constructor(context: Context) : this(ContextHandle(context, 0), 1)

    /**
     * Core size 0 with a SynchronousQueue means tasks are never queued. Each submit goes to an
     * idle thread or starts a new one, with no upper limit in practice. Threads idle for 60
     * seconds exit.
     */
    constructor(threadFactory: TaskThreadFactory) : this(
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        ),
        0
    )

    constructor(activity: Activity) : this(activity, 18) {
        Preconditions.checkNotNull(activity, "activity")
    }

}
