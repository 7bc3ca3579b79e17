package app.dispatch

import ads.AdEvent
import ads.AdEventListener
import components.Component
import components.ComponentFactory
import consent.FormError
import consent.FormLoadListener
import com.belrorix.intelligence.musics.db.entities.FormatEntity as StoredFormat
import metrics.DropReason
import persistence.DatabaseFunction
import persistence.EventMetadata
import persistence.EventStore
import persistence.PersistedEvent
import platform.LibraryVersion
import ads.util.AudioQuality
import priority.Priority
import registry.ListenerRegistry
import registry.RegistryListener
import sync.GuardedBlock
import transport.TransportContext
import com.bumptech.glide.lIll
import com.blankj.utilcode.util.l1LL_2
import com.blankj.utilcode.util.lIIL_2
import com.google.android.gms.internal.consent_sdk.ILl1L11l_2
import com.google.firebase.FirebaseCommonRegistrar
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.SongSaveLambda
import com.belrorix.intelligence.musics.playback.DiskCacheHitJob
import com.belrorix.intelligence.musics.playback.FetchedSongJob
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.playback.PlayerRequest
import com.belrorix.intelligence.musics.playback.StoredFormatQuery
import com.belrorix.intelligence.musics.playback.UrlCacheHitJob
import com.belrorix.intelligence.musics.ui.start.SplashView
import com.tencent.mmkv.MMKV
import com.torsanix.innertube.models.response.PlayerResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.function.Function
import kotlin.jvm.internal.Ref
import kotlin.text.ll1lIIL_2
import kotlinx.coroutines.ILI1L_2
import kotlinx.coroutines.ILL11L1LI_2
import kotlinx.coroutines.ILlLI1_2
import kotlinx.serialization.json.internal.IlII1_2
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.function.TriFunction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.image.L1LlL11_2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Trace

/**
 * One callback class that serves many small callback interfaces; [kind] selects
 * the behaviour and [target] and [source] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiplexedCallback(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : GuardedBlock<Any?>, ComponentFactory<Any?>, FailableBooleanSupplier<Throwable>, FailableRunnable<Throwable>,
    FailableSupplier<Any?, Throwable>, TriFunction<Any?, Any?, Any?, Any?>, DatabaseFunction<SQLiteDatabase, Any>,
    ListenerRegistry, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, CallbackToFutureAdapter.Resolver<Any?>,
    ResolvingDataSource.Resolver, FormLoadListener, AdEventListener {
    override fun intercept(container: ComponentContainer): Any? = when (kind) {
        2 -> {
            val context = container.get(Context::class.java)
            LibraryVersion(target as String, when ((source as L1LlL11_2).lLlL1I1I) {
                // Each branch yields an empty string when the value is unavailable, never null.
                17 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                18 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                19 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    val packageManager = context.packageManager
                    when {
                        // Checks run in this order, so a device reporting several features gets
                        // the first match.
                        packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                        packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
                        packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                        // The embedded feature is queried only from API 26 (O) up.
                        sdkInt >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
                        else -> ""
                    }
                }
                else -> context.packageManager.getInstallerPackageName(context.packageName)?.let {
                    // Only a non-null installer name is passed on; otherwise the value is empty.
                    FirebaseCommonRegistrar.L1LlL11(it)
                } ?: ""
            })
        }

        else -> {
            val name = target as String
            val component = source as Component
            try {
                // endSection sits in finally so begin and end stay paired on this thread even when
                // the factory throws.
                Trace.beginSection(name)
                component.factory.intercept(container)
            } finally {
                Trace.endSection()
            }
        }
    }

    override fun run() = Failable.ll111(target as FailableConsumer<Any?, Throwable>, source)
    override fun get(): Any? = Failable.lLlL1I1I(target as FailableFunction<Any?, Any?, Throwable>, source)
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val eventStore = (target as Uploader).eventStore as EventStore
                val events = source as Iterable<*>
                // The delete runs only for a non-empty id list.
                if (events.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in ${EventStore.toIdList(events)}").execute()
                }
            }
            else -> {
                val uploader = target as Uploader
                // Records one dropped-event count per key, all under the invalid-payload reason.
                for ((key, value) in source as HashMap<*, *>) {
                    (uploader.metricsCounter as EventStore).recordDroppedEvents((value as Int).toLong(), DropReason.INVALID_PAYLOD, key as String)
                }
            }
        }
        return null
    }

    override fun getAsBoolean(): Boolean = when (kind) {
        3 -> Failable.IIIIlLllIL(target as FailablePredicate<Any?, Throwable>, source)
        else -> Functions.IlII1(target as Functions.FailablePredicate<Any?, Throwable>, source)
    }

    override fun invoke(eventListener: Any) {
        val listener = eventListener as AnalyticsListener
        when (kind) {
            10 -> DefaultAnalyticsCollector.l1I1LllI1(target as AnalyticsListener.EventTime, source as PlaybackParameters, listener)
            11 -> DefaultAnalyticsCollector.LLlL(target as AnalyticsListener.EventTime, source as Player.Commands, listener)
            13 -> DefaultAnalyticsCollector.IlIIl1LL(target as AnalyticsListener.EventTime, source as AudioAttributes, listener)
            14 -> DefaultAnalyticsCollector.llL1(target as AnalyticsListener.EventTime, source as Metadata, listener)
            15 -> DefaultAnalyticsCollector.LlIL(target as AnalyticsListener.EventTime, source as Tracks, listener)
            16 -> DefaultAnalyticsCollector.LL1ILlI(target as AnalyticsListener.EventTime, source as List<Nothing>, listener)
            17 -> DefaultAnalyticsCollector.IIlLI1L(target as AnalyticsListener.EventTime, source as DeviceInfo, listener)
            18 -> DefaultAnalyticsCollector.l1LL(target as AnalyticsListener.EventTime, source as VideoSize, listener)
            19 -> DefaultAnalyticsCollector.lIIL(target as AnalyticsListener.EventTime, source as CueGroup, listener)
            else -> DefaultAnalyticsCollector.LIL1LI(target as AnalyticsListener.EventTime, source as TrackSelectionParameters, listener)
        }
    }

    override fun invoke(eventListener: Any, flags: FlagSet) {
        // Forwards the flags with the player events collected during one iteration.
        DefaultAnalyticsCollector.llI1LlI11(target as DefaultAnalyticsCollector, source as Player, eventListener as AnalyticsListener, flags)
    }

    override fun reportEvent(event: AdEvent) {
        lIll.ll111(event, "Native", (target as Ref.ObjectRef<*>).element as String, (source as Ref.LongRef).element)
    }

    override fun onLoaded(error: FormError?) {
        val splashView = source as SplashView
        if (error != null) l1LL_2.ILllll1("${error.code}: ${error.message}")
        // Consent is marked resolved even when the form failed, so the splash always moves on.
        App.consentResolved = true
        l1LL_2.ILllll1("oumeng load  flag -- ${((target as IlII1_2).lLlL1I1I as ILl1L11l_2).L1LlL11()}")
        splashView.jumpToMain()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        CoroutineAdapterKt.L1LlL11(target as ILL11L1LI_2<Any?>, source, completer)

    override fun create(groupIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<Nothing> = when (kind) {
        21 -> DefaultTrackSelector.LIll(target as DefaultTrackSelector.Parameters, source as IntArray, groupIndex, trackGroup, formatSupport) as List<Nothing>
        else -> DefaultTrackSelector.ILllll1(target as DefaultTrackSelector.Parameters, source as String, groupIndex, trackGroup, formatSupport) as List<Nothing>
    }

    override fun apply(o1: Any?, o2: Any?, o3: Any?): Any? =
        TriFunction.L1LlL11(target as TriFunction<Any?, Any?, Any?, Any?>, source as Function<Any?, Any?>, o1, o2, o3)

    /** Picks the stored format when one is known, else the best-scoring audio-only format. */
    private fun selectFormat(
        service: MusicService,
        streamingData: PlayerResponse.StreamingData?,
        storedFormat: StoredFormat?,
    ): PlayerResponse.StreamingData.Format? {
        streamingData ?: return null
        val formats = streamingData.ILllll1 ?: return null
        // A stored format is used only by exact id; if that id is absent this returns null rather
        // than scoring the rest.
        storedFormat?.let { return formats.firstOrNull { it.L1LlL11 == storedFormat.formatId } }
        // Only formats whose lIll is null are scored; an empty result gives null.
        return formats.filter { it.lIll == null }.maxByOrNull { bitrateScore(service, it) }
    }

    private fun bitrateScore(s: MusicService, it: PlayerResponse.StreamingData.Format): Int {
        val qualityModifier = when (s.audioQuality) {
            AudioQuality.AUTO -> if (s.connectivityManager.isActiveNetworkMetered) -1 else 1
            AudioQuality.HIGH -> 1
            AudioQuality.LOW -> -1
        }
        val webmCompatModifier = if (ll1lIIL_2.ILLILlI(it.I1I1, "audio/webm", false)) 10240 else 0

        // A negative modifier flips the order, so maxByOrNull picks the lowest LIll. With LIll
        // 160000, HIGH scores webm 170240 and others 160000; a metered AUTO scores webm -149760.
        return it.LIll * qualityModifier + webmCompatModifier
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val service = target as MusicService
        val songUrlCache = source as HashMap<String, Pair<String, Long>>
        // content URIs are local and are passed through without a cache check or a media id.
        if (dataSpec.uri?.scheme == "content") {
            return dataSpec.withUri(dataSpec.uri)
        }
        // Every non-content spec must carry its media id in the key; it keys both caches and the
        // URL map.
        val mediaId = dataSpec.key ?: error("No media id")
        // An unset length (negative) is checked as one byte at the position, so any cached data
        // there counts as a hit.
        val length = if (dataSpec.length >= 0) dataSpec.length else 1L
        if (service.downloadCache.isCached(mediaId, dataSpec.position, length) ||
            service.playerCache.isCached(mediaId, dataSpec.position, 524288L)
        ) {
            // On a disk hit the spec is returned unchanged so the cache serves it; the job is only
            // launched, not awaited.
            ILI1L_2.l1L1lLL1(service.scope, ILlLI1_2.I1I1, null, DiskCacheHitJob(service, mediaId, null), 2)
            return dataSpec
        }
        // A cached stream URL is reused until its expiry time
        songUrlCache[mediaId]?.takeIf { it.second > System.currentTimeMillis() }?.let {
            // A cached URL still in date goes straight to the player, with no new player request,
            // and the job records the cache hit.
            ILI1L_2.l1L1lLL1(service.scope, ILlLI1_2.I1I1, null, UrlCacheHitJob(service, mediaId, null), 2)
            return dataSpec.withUri(Uri.parse(it.first))
        }
        val dispatcher = ILlLI1_2.I1I1
        val storedFormat = ILI1L_2.lIlI(dispatcher, StoredFormatQuery(service, mediaId, null)) as StoredFormat?
        val playerResult = ILI1L_2.lIlI(dispatcher, PlayerRequest(mediaId, null)) as Result<PlayerResponse>
        val failure = playerResult.exceptionOrNull()
        if (failure == null) {
            val response = playerResult.getOrThrow()
            // Any status other than "OK" is turned into a remote error (Media3 code 1001) before
            // streaming data is read.
            if (response.ILllll1.L1LlL11 != "OK") {
                if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                    lIIL_2.I1I1("Play Timeout!")
                }
                throw PlaybackException(response.ILllll1.ILllll1, null, 1001)
            }
            val streamingData = response.LIll
            val format = selectFormat(service, streamingData, storedFormat)
                ?: throw PlaybackException(service.getString(2131755126), null, 1000001)
            // The chosen format is saved before the URL is cached, so a later stored-format lookup
            // finds the same format id.
            service.database.query(SongSaveLambda(format, 2, mediaId, response))
            ILI1L_2.l1L1lLL1(service.scope, ILlLI1_2.I1I1, null, FetchedSongJob(service, mediaId, response, null), 2)
            val url = format.ILllll1!!
            // Expiry is now plus the I1I1 value taken as seconds; 21540 gives 21540000 ms, a
            // little under six hours, after which the next request fetches a fresh URL.
            songUrlCache[mediaId] = url to System.currentTimeMillis() + streamingData!!.I1I1 * 1000L
            // Only 524288 bytes from the URI offset are requested per spec, the same span the
            // player cache check above covers.
            return dataSpec.withUri(Uri.parse(url)).subrange(dataSpec.uriPositionOffset, 524288L)
        }
        // Connection and DNS failures map to Media3's connection-failed code, timeouts to its
        // timeout code, and anything else to the remote-error code.
        if (failure is ConnectException || failure is UnknownHostException) {
            if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                lIIL_2.I1I1(service.getString(2131755125))
            }
            throw PlaybackException(service.getString(2131755125), failure, 2001)
        }
        if (failure is SocketTimeoutException) {
            if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                lIIL_2.I1I1(service.getString(2131755127))
            }
            throw PlaybackException(service.getString(2131755127), failure, 2002)
        }
        if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
            lIIL_2.I1I1(service.getString(2131755128))
        }
        throw PlaybackException(service.getString(2131755128), failure, 1001)
    }

    /**
     * The listener is added to target first, then to source.
     */
    override fun addListener(channel: RegistryListener) { (target as ListenerRegistry).addListener(channel); (source as ListenerRegistry).addListener(channel) }

    override fun apply(db: SQLiteDatabase): Any {
        val eventStore = target as EventStore
        val limit = eventStore.config.loadBatchSize
        val filter = source as TransportContext
        val result = eventStore.loadEvents(db, filter, limit)
        // Events of the requested priority are loaded first; other priorities only fill what is
        // left of the batch. With a limit of 200 and 150 loaded, at most 50 more come from the
        // rest.
        for (otherType in Priority.values()) {
            if (otherType != filter.priority) {
                val remaining = limit - result.size
                // Stops early once the batch is full, so no query is run with a zero or negative
                // limit.
                if (remaining <= 0) {
                    break
                }
                val events = eventStore.loadEvents(db, filter.withPriority(otherType), remaining)
                result.addAll(events)
            }
        }
        val metadataMap = HashMap<Long, MutableSet<EventMetadata>>()
        val rawIdsCommaSeparated = StringBuilder()
        rawIdsCommaSeparated.append("event_id IN (")
        for (x in 0 until result.size) {
            rawIdsCommaSeparated.append(result[x].id)
            if (x < result.size - 1) {
                rawIdsCommaSeparated.append(',')
            }
        }
        rawIdsCommaSeparated.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            rawIdsCommaSeparated.toString(),
            null,
            null,
            null,
            null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Metadata rows are grouped per event id in a set, so repeated name/value pairs
                // collapse to one.
                val set = metadataMap[eventId] ?: HashSet()
                set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                metadataMap[eventId] = set
            }
        } finally {
            cursor.close()
        }
        val iterator = result.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (metadataMap.containsKey(event.id)) {
                val builder = event.event.toBuilder()
                val keyValueMap = metadataMap[event.id]!!
                for (keyValue in keyValueMap) {
                    builder.addMetadata(keyValue.key, keyValue.value)
                }
                val metadata = builder.build()
                // Each event with metadata is rebuilt and replaced in place, so the batch keeps
                // its load order.
                iterator.set(PersistedEvent(event.id, event.transportContext, metadata))
            }
        }
        return result
    }
}
