package app.sdk

import adformat.AdFormatType

import adsconfig.FlagRegistry

import banner.BannerLoadListener

import bitmapcache.BitmapMemoryCache
import bitmapcache.CacheValue
import bitmapcache.RealBitmapMemoryCache
import bitmapcache.WeakEntry

import bitmatrix.BarcodeMatrix

import breadcrumbs.AnalyticsEventListener
import breadcrumbs.BreadcrumbRegistry

import crashcore.BreadcrumbWriter
import crashcore.CrashController
import crashcore.IoUtils
import crashcore.LogWriteTask
import crashcore.TaskUtils
import crashcore.UncaughtExceptionTask

import crashfiles.FileStore

import crashsettings.SettingsProvider

import ean.Ean13Encoder

import imagerequest.CachedResult
import imagerequest.ImageRequestData
import imagerequest.RequestOptions

import inject.ContextModule

import json.JsonException
import json.JsonObject

import jsonencode.JsonEncoderConfig
import jsonencode.JsonValueWriter

import keys.ImageKeyer

import likes.LikeResultListener

import logbase.LogComponent

import measurementlog.LevelLog
import measurementlog.LogBridge
import measurementlog.MeasurementHost

import modelloader.AssetFetcherProvider
import modelloader.AssetUriDataLoader
import modelloader.DataLoader
import modelloader.LoaderFactory
import modelloader.MultiLoaderFactory
import modelloader.UriDataLoader
import modelloader.UriFetcherProvider

import overlay.OverlayAdController

import perf.SessionTracker

import provider.ValueProvider

import requests.RequestSupport

import taskutil.SettableTask
import taskutil.TaskContinuation

import timing.DurationTracker

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import coil.IIIIlLllIL_2
import coil.LIll
import coil.decode.DataSource
import coil.intercept.lLlL1I1I_2
import coil.memory.MemoryCache

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.share.internal.I1lIL_2
import com.facebook.share.internal.ILI1L_2
import com.facebook.share.model.SharePhoto
import com.google.android.gms.internal.ads.N7
import com.google.android.gms.internal.ads.lI1lL
import com.google.android.gms.internal.ads.ll1l
import com.google.android.gms.internal.ads.na
import com.google.android.gms.internal.ads.t7
import com.google.android.gms.internal.ads.vk
import com.google.android.gms.internal.consent_sdk.llI1II1lII_2
import com.google.android.gms.tasks.Task
import com.google.zxing.BarcodeFormat
import com.google.zxing.l1LL_2
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.local.SongListActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity
import com.tencent.mmkv.MMKV

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.l11l1_2

/**
 * One adapter type serves many unrelated callbacks; the constructor sets `kind` and `target`, and
 * each method casts `target` to the type it needs, so calling a method on an instance built for a
 * different purpose throws ClassCastException.
 */
class SdkAdapter : DurationTracker
    , LikeResultListener
    , t7
    , LoaderFactory
    , AssetFetcherProvider
    , UriFetcherProvider
    , l1LL_2
    , BannerLoadListener
    , Flow<Any?>
    , BreadcrumbRegistry
    , AnalyticsEventListener
    , na
    , llI1II1lII_2
    , InstallReferrerStateListener
    , ValueProvider
    , ContentTypeMatcher
    , TaskContinuation {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    // `flag` is not stored and `target` stays null here, so `onEvent` drops every event until
    // `setCore` assigns a writer.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 26 keeps only the image loader; `requestSupport` is not stored.
    constructor(imageLoader: IIIIlLllIL_2, requestSupport: RequestSupport) {
        kind = 26
        target = imageLoader
    }

    // Kind 7 wraps the EAN-13 encoder used by the UPC-A path; every other kind starts with an
    // empty concurrent map.
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            7 -> Ean13Encoder(0)
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    // Kind 23 points `target` at the settings file that `readSettingsFile` reads.
    constructor(fileStore: FileStore) {
        kind = 23
        target = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    override fun recordDuration(code: Int, startTime: Long) {
        (target as SessionTracker).recorder.reportDuration(code, System.currentTimeMillis() - startTime)
    }

    // UPC-A is encoded as EAN-13 with a leading zero, so the 12 digits "012345678905" become the
    // 13 digits "0012345678905". Any other format is rejected before the encoder is reached.
    override fun I1lIL(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BarcodeMatrix {
        val upc = "0" + contents
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException(
                "Can only encode UPC-A, but got " + format.toString()
            )
        }
        return (target as Ean13Encoder).I1lIL(
            upc,
            BarcodeFormat.EAN_13,
            hints
        )
    }

    // Only levels 2 and 5 look at the flags, and `monitor` wins over `service`. Level 3, level 0
    // and anything above 5 fall through to the info log.
    fun log(level: Int, message: String?, args: List<*>, monitor: Boolean, service: Boolean) {
        val bridge: LogComponent = target as LogBridge
        val logger = (bridge.owner as MeasurementHost).logger
        MeasurementHost.checkInitialized(logger)
        // level is one-based; error and warn levels pick a variant by the monitor/service flags
        val levelLog: LevelLog = when (level - 1) {
            0 -> {
                logger.verboseLog
            }
            1 -> {
                if (monitor) {
                    logger.errorMonitorLog
                } else {
                    if (!service) {
                        logger.errorLog
                    } else {
                        logger.errorServiceLog
                    }
                }
            }
            3 -> {
                logger.debugLog
            }
            4 -> {
                if (monitor) {
                    logger.warnMonitorLog
                } else {
                    if (!service) {
                        logger.warnLog
                    } else {
                        logger.warnServiceLog
                    }
                }
            }
            else -> {
                logger.infoLog
            }
        }
        // One to three args use the matching overload. With zero or more than three args only the
        // message is logged and the args are dropped.
        when (args.size) {
            1 -> {
                levelLog.logWithArg(args[0], message)
            }
            2 -> {
                levelLog.logWithTwoArgs(message, args[0], args[1])
            }
            3 -> {
                levelLog.logWithThreeArgs(message, args[0], args[1], args[2])
            }
            else -> {
                levelLog.log(message)
            }
        }
    }

    // The first keyer registered for a supertype of `data`'s class that returns a non-null key
    // wins. A keyer returning null lets later keyers try. When no keyer produces a key the result
    // is null and the request gets no memory-cache key.
    fun createKey(request: ImageRequestData, data: Any, options: RequestOptions, eventListener: LIll): MemoryCache.Key? {
        val keyers = (target as IIIIlLllIL_2).l1Il.I1I1
        val keyerCount = keyers.size
        var key: String? = null
        for (i in 0 until keyerCount) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.component1() as ImageKeyer<Any>
            val type = pair.component2()
            if ((type as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                if (key != null) break
            }
        }
        if (key == null) return null
        val parameterEntries = request.parameters.entryMap
        val transformations = request.transformations
        val baseParameters: Map<String, String> = if (parameterEntries.isEmpty()) {
            emptyMap()
        } else {
            val iterator = parameterEntries.entries.iterator()
            if (iterator.hasNext()) {
                // entries of this build cannot be carried into a cache key
                iterator.next().value!!
                throw ClassCastException()
            }
            LinkedHashMap()
        }
        // With no parameters and no transformations the key carries an empty extras map, so equal
        // base keys compare equal.
        if (transformations.isEmpty() && baseParameters.isEmpty()) {
            return MemoryCache.Key(key, emptyMap())
        }

        val parameters = baseParameters.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // transformations of this build cannot be carried into a cache key
                transformations[0]!!
                throw ClassCastException()
            }

            // 添加转换的大小。
            parameters["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(key, parameters)
    }

    // The given type is matched against the stored pattern, not the other way round.
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(target as ContentType)
    }

    // Only a task failing both checks and carrying a status exception is replaced. Codes 43001 to
    // 43003 and 17 retry through `fetchAppSetId`, while 43000 and 15 become already-failed tasks
    // with a readable message. Any other code or exception returns the original task unchanged.
    override fun handleAppSetIdResult(task: Task<*>): Any {
        var outcomeTask: Task<*> = task
        if (!outcomeTask.IlII1() && !outcomeTask.LI1LLl()) {
            val e = outcomeTask.l11ll1l()
            if (e is com.google.android.gms.common.api.LIll) {
                val errorCode = e.statusCode
                when (errorCode) {
                    43001, 43002, 43003, 17 -> {
                        val client = target as vk
                        outcomeTask = (client.l111I as RequestSupport).fetchAppSetId()
                    }
                    43000 -> {
                        val dec = "Failed to get app set ID due to an internal error. Please try again later."
                        val failedTask = SettableTask<Any?>()
                        failedTask.setException(Exception(dec))
                        outcomeTask = failedTask
                    }
                    15 -> {
                        val dec = "The operation to get app set ID timed out. Please try again later."
                        val failedTask = SettableTask<Any?>()
                        outcomeTask = failedTask
                        failedTask.setException(Exception(dec))
                    }
                }
            }
        }
        return outcomeTask
    }

    // Nothing changes when the bundle is null or lacks the liked flag. Each optional extra falls
    // back to the controller's current value only when its key is absent, so a present key with a
    // null value passes null through.
    override fun applyLikeState(b: Bundle?) {
        if (b != null && b.containsKey("com.facebook.platform.extra.OBJECT_IS_LIKED")) {
            val objectIsLiked = b.getBoolean("com.facebook.platform.extra.OBJECT_IS_LIKED")
            val controller = target as I1lIL_2
            val likeCountStringWithLike = if (b.containsKey("com.facebook.platform.extra.LIKE_COUNT_STRING_WITH_LIKE")) b.getString("com.facebook.platform.extra.LIKE_COUNT_STRING_WITH_LIKE") else controller.LIll_2
            val likeCountStringWithoutLike = if (b.containsKey("com.facebook.platform.extra.LIKE_COUNT_STRING_WITHOUT_LIKE")) b.getString("com.facebook.platform.extra.LIKE_COUNT_STRING_WITHOUT_LIKE") else controller.lIll
            val socialSentenceWithLike = if (b.containsKey("com.facebook.platform.extra.SOCIAL_SENTENCE_WITH_LIKE")) b.getString("com.facebook.platform.extra.SOCIAL_SENTENCE_WITH_LIKE") else controller.l1LL
            val socialSentenceWithoutLike = if (b.containsKey("com.facebook.platform.extra.SOCIAL_SENTENCE_WITHOUT_LIKE")) b.getString("com.facebook.platform.extra.SOCIAL_SENTENCE_WITHOUT_LIKE") else controller.l11ll1l
            val unlikeToken = if (b.containsKey("com.facebook.platform.extra.UNLIKE_TOKEN")) b.getString("com.facebook.platform.extra.UNLIKE_TOKEN") else controller.l1Il
            controller.LLIIllL1I(objectIsLiked, likeCountStringWithLike, likeCountStringWithoutLike, socialSentenceWithLike, socialSentenceWithoutLike, unlikeToken)
        }
    }

    // An IOException is swallowed, and whatever reached the writer is returned, possibly partial
    // or empty.
    fun toJsonString(pojo: Any?): String {
        val sw = StringWriter()
        try {
            val args = target as JsonEncoderConfig
            val out = JsonValueWriter(sw, args.objectEncoders, args.valueEncoders, args.fallbackEncoder, args.ignoreNullValues)
            out.add(pojo)
            out.close()
            out.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return sw.toString()
    }

    override fun createAssetFetcher(manager: AssetManager?, path: String?): com.bumptech.glide.load.data.lIll {
        return com.bumptech.glide.load.data.L1Lll1_2(manager, path, 0)
    }

    // Locking on the controller makes concurrent uncaught exceptions record one at a time. The
    // calling thread blocks until the task ends, and any failure or timeout from the wait is
    // ignored so the crash path always continues.
    fun recordCrash(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable?) {
        val controller = target as CrashController
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val timestamp = System.currentTimeMillis()
            val task: Task<*> = controller.backgroundWorker.submitTask(
                UncaughtExceptionTask(controller, timestamp, throwable, thread, settingsProvider)
            )

            try {
                TaskUtils.await(task)
            } catch (timeout: Exception) {
            }
        }
    }

    // Kinds 18 to 20 name their screens; any other kind is taken to be the search screen. The
    // banner is shown only when it loaded and the screen is neither finishing nor destroyed, so a
    // closed screen is never touched.
    override fun onBannerLoaded(isLoaded: Boolean) {
        when (kind) {
            18 -> {
                val activity = target as SongListActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("albumDetBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            19 -> {
                val activity = target as ArtistItemActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("projectDetailBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            20 -> {
                val player = target as MainPlayer
                if (!player.isFinishing && !player.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("playViewBanner  ban load  suc------")
                    player.showBanner()
                }
            }
            else -> {
                val activity = target as MusicSearchActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("searchResultBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
        }
    }

    fun LLLIL(event: N7) {
        val controller = target as OverlayAdController

        // An empty error leaves the previous message in place, and the flag being set also blocks
        // the update.
        val error = event.ILllll1
        if (!TextUtils.isEmpty(error)) {
            val flag: lI1lL = ll1l.lILLll1
            if (!(FlagRegistry.INSTANCE.flags.read(flag) as Boolean)) {
                controller.lastMessage = error
            }
        }

        val reason = event.L1LlL11
        when (reason) {
            8152 -> controller.sendEvent(
                "onLMDOverlayOpened",
                HashMap<String, String>()
            )
            8153 -> controller.sendEvent(
                "onLMDOverlayClicked",
                HashMap<String, String>()
            )
            8155 -> controller.sendEvent(
                "onLMDOverlayClose",
                HashMap<String, String>()
            )
            // This code clears the overlay state without sending any event.
            8157 -> {
                controller.lastMessage = null
                controller.overlayState = null
                controller.isActive = false
            }
            // These failure codes are reported with the numeric code as the "error" value. Codes
            // not listed are ignored.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = reason.toString()
                controller.sendEvent("onLMDOverlayFailedToOpen", map)
            }
        }
    }

    override fun apply(t: Any?): Any? {
        return ILI1L_2.I1I1(target as UUID, t as SharePhoto)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as l11l1_2<Any?>).collect(coil.compose.I1I1_2(collector))
    }

    // A null package name fails at once instead of being handed to callers that expect a value.
    override fun get(): Any {
        val packageName = ((target as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    fun getCacheValue(
        request: ImageRequestData,
        key: MemoryCache.Key,
        size: coil.size.l11ll1l_2,
        scale: coil.size.l1LL_2
    ): CacheValue? {
        // With reads disabled the memory cache is never consulted.
        if (!request.memoryCachePolicy.readEnabled) return null
        val memoryCache = (target as IIIIlLllIL_2).I1I1.value as BitmapMemoryCache?
        val cacheValue: CacheValue? = if (memoryCache != null) {
            val realCache = memoryCache as RealBitmapMemoryCache
            // The strong cache is tried first; weak entries are searched only on a miss.
            val value = realCache.strongCache.get(key)
            if (value == null) {
                val weakCache = realCache.weakCache
                // The weak map is read under its own lock. The first entry whose bitmap is still
                // reachable wins, and cleared entries are skipped.
                synchronized(weakCache) {
                    val entries = (weakCache.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    var found: CacheValue? = null
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as WeakEntry
                            val bitmap = entry.bitmap.get() as Bitmap?
                            val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                found = candidate
                                break
                            }
                        }
                        // The counter advances only for keys that have an entry list. Because it
                        // is read before incrementing, cleanup runs on the eleventh such lookup
                        // when it starts at 0.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                    found
                }
            } else {
                value
            }
        } else {
            null
        }
        if (cacheValue != null) {
            val bitmap = cacheValue.bitmap
            // A bitmap without a config is checked as ARGB_8888.
            val safeConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            val isValid = if (RequestSupport.isConfigValid(request, safeConfig)) {
                val allowInexactSize = cacheValue.extras["coil#is_sampled"] as? Boolean ?: false
                // For this size value a cached image is accepted only if it was not sampled.
                if (size == coil.size.l11ll1l_2.I1I1) {
                    !allowInexactSize
                } else {
                    // Return the cached value if the transformation size matches what the request wants.
                    val requestedSize = key.LLIIllL1I["coil#transformation_size"] as String?
                    if (requestedSize != null) {
                        // Exact string match against the size `createKey` wrote into the key.
                        requestedSize == size.toString()
                    } else {
                        val srcWidth = bitmap.width
                        val srcHeight = bitmap.height
                        val widthDimension = size.L1LlL11
                        // A dimension that is not a pixel value becomes Int.MAX_VALUE, which the
                        // non-crop check treats as unbounded.
                        val targetWidth = if (widthDimension is coil.size.L1LlL11_2) widthDimension.ILllll1 else Int.MAX_VALUE
                        val heightDimension = size.ILllll1
                        val targetHeight = if (heightDimension is coil.size.L1LlL11_2) heightDimension.ILllll1 else Int.MAX_VALUE

                        val multiplier = com.facebook.login.LLLIL_2.l1lIIlllLL(
                            srcWidth,
                            srcHeight,
                            targetWidth,
                            targetHeight,
                            scale
                        )

                        val shouldCropImage = coil.util.lIll.L1LlL11(request)

                        // Allow close enough transformations.
                        val closeEnough = if (shouldCropImage) {
                            // The multiplier is capped at 1 so a cached image is never judged as
                            // upscaled; either dimension within one pixel is enough. With a 200
                            // wide source, multiplier 0.5 and target width 100, 200 × 0.5 = 100
                            // matches.
                            val clamped = multiplier.coerceAtMost(1.0)
                            abs(targetWidth - srcWidth * clamped) <= 1.0 ||
                                    abs(targetHeight - clamped * srcHeight) <= 1.0
                        } else {
                            (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                    abs(targetWidth - srcWidth) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                                            abs(targetHeight - srcHeight) <= 1)
                        }
                        // Otherwise the value is accepted only when the multiplier is exactly 1 or
                        // the image is cropped, and not when it would be upscaled (multiplier
                        // above 1) from a sampled bitmap.
                        closeEnough ||
                                !(multiplier != 1.0 && !shouldCropImage || multiplier > 1.0 && allowInexactSize)
                    }
                }
            } else {
                false
            }
            if (isValid) {
                return cacheValue
            }
        }
        return null
    }

    // Events arriving before this call are dropped.
    override fun setCore(core: BreadcrumbWriter) {
        target = core
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun recordEvent(startTime: Long, message: String?, code: Int) {
        (target as SessionTracker).recorder.reportEvent(code, System.currentTimeMillis() - startTime, null, null, message)
    }

    // Returns null when the file is missing or cannot be read or parsed; the stream is closed on
    // every path.
    fun readSettingsFile(): JsonObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var fis: FileInputStream? = null
        var settingsJson: JsonObject? = null
        try {
            val file = target as File
            if (file.exists()) {
                fis = FileInputStream(file)
                val settings: String = IoUtils.streamToString(fis)
                settingsJson = JsonObject(settings)
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
                settingsJson = null
            }
        } catch (ignore: Exception) {
            return settingsJson
        } finally {
            IoUtils.closeQuietly(fis)
        }
        return settingsJson
    }

    override fun createUriFetcher(uri: Uri?): com.bumptech.glide.load.data.lIll {
        return com.bumptech.glide.load.data.L1LlL11_2(target as ContentResolver, uri, 0)
    }

    // Kind 5 builds an asset-backed loader from the stored AssetManager; every other kind builds a
    // plain URI loader.
    override fun createFactory(factory: MultiLoaderFactory): DataLoader {
        return when (kind) {
            5 -> AssetUriDataLoader(target as AssetManager, this)
            else -> UriDataLoader(this)
        }
    }

    override fun onEvent(s: String?, bundle: Bundle?) {
        val writer = target as BreadcrumbWriter?
        if (writer != null) {
            try {
                // The bundle must be non-null. A JsonException drops the event silently.
                val item = "\$A\$:" + serializeEvent(bundle!!, s)
                val core = writer.core
                // The time is relative to the core's start, not wall-clock time.
                val timeElapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = LogWriteTask(controller, timeElapsed, item)
                controller.backgroundWorker.submit(task)
            } catch (e: JsonException) {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    // Facebook is checked before Instagram, so a referrer naming both counts as Facebook. The
    // non-organic flag is only ever set to true here, never cleared. On OK the connection is ended
    // only after a non-empty referrer is stored or after an exception.
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val app = target as App
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                com.blankj.utilcode.util.l1LL_2.ILllll1("InstallReferrerClient success")
                try {
                    val client = app.referrerClient
                    if (client != null) {
                        val response: ReferrerDetails? = client.installReferrer
                        if (response != null) {
                            val realReferrer = response.installReferrer
                            com.blankj.utilcode.util.l1LL_2.ILllll1("InstallReferrerClient", "InstallReferrerClient success" + realReferrer)
                            if (!TextUtils.isEmpty(realReferrer)) {
                                MMKV.ILllll1().putString("snap_mmkv_re_infos", realReferrer)
                                if (realReferrer.contains("facebook")) {
                                    MMKV.ILllll1().putBoolean("is_non_organic", true)
                                    MMKV.ILllll1().putString("google_refer_source", "facebook")
                                } else if (realReferrer.contains("instagram")) {
                                    MMKV.ILllll1().putBoolean("is_non_organic", true)
                                    MMKV.ILllll1().putString("google_refer_source", "instagram")
                                } else {
                                    MMKV.ILllll1().putString("google_refer_source", "other")
                                }
                                app.referrerClient?.endConnection()
                            }
                        }
                    }
                } catch (e: Exception) {
                    app.referrerClient?.endConnection()
                    e.printStackTrace()
                }
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> app.referrerClient?.endConnection()
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> app.referrerClient?.endConnection()
        }
    }

    override fun zza_2(): Any? {
        return target
    }

    override fun zza_3(): com.google.common.util.concurrent.lIIL_2<*> {
        val signalGenerator = target as com.google.android.gms.ads.nonagon.signalgeneration.ILllll1_2
        return signalGenerator.l11lIILL1(signalGenerator.l111I, null, AdFormatType.BANNER.name, null, null).ILI1L.ILllll1() as com.google.common.util.concurrent.lIIL_2<*>
    }

    companion object {
        /**
         * A missing disk-cache key yields null and a missing sampled flag yields false. A null
         * chain also counts as false.
         */
        @JvmStatic
        fun buildMemoryResult(chain: lLlL1I1I_2?, request: ImageRequestData, key: MemoryCache.Key, cacheValue: CacheValue): CachedResult {
            val value = cacheValue.bitmap
            val resources: Resources = request.context.resources
            val drawable = BitmapDrawable(resources, value)
            return CachedResult(
                drawable,
                request,
                DataSource.MEMORY_CACHE,
                key,
                cacheValue.extras["coil#disk_cache_key"] as? String,
                cacheValue.extras["coil#is_sampled"] as? Boolean ?: false,
                chain?.l11ll1l ?: false
            )
        }

        @JvmStatic
        fun serializeEvent(bundle: Bundle, eventName: String?): String {
            val eventJson = JsonObject()
            val extrasJson = JsonObject()
            for (key in bundle.keySet()) {
                extrasJson.put(bundle.get(key), key)
            }
            eventJson.put(eventName, "name")
            eventJson.put(extrasJson, "parameters")
            return eventJson.toString()
        }
    }
}
