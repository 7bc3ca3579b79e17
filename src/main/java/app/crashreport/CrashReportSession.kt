/*
 * Combines several roles over five public untyped slots whose meaning depends on the method
 * called: a field holder for building stack frames and crash events, a provider that assembles an
 * EventScheduler, a Flow that forwards collection, and a report-sending session returned by
 * create. Every method casts the slots to the types it needs, so callers must fill them to match
 * before calling, and a slot of the wrong type fails the cast. create fills the slots that
 * sendReports later reads, and mergeEvent uses a fresh instance as a builder before buildEvent
 * validates it.
 */
package app.crashreport

import android.content.Context
import android.os.Bundle
import android.util.Log
import backend.BackendLookup
import callbacks.ReportCallback
import com.google.android.gms.internal.ads.LL111
import com.google.android.gms.internal.ads.lIII
import com.google.android.gms.internal.ads.ob
import com.google.android.gms.internal.ads.tj
import com.google.android.gms.internal.measurement.l1Il1L1LIL
import config.DataCollectionConfig
import core.AppInstance
import crash.CrashApp
import crash.CrashDevice
import crash.CrashEvent
import crash.CrashLog
import crash.CustomAttribute
import crash.EntryList
import crash.SettingsController
import crash.StackFrame
import encoding.DestinationConfig
import format.Encoding
import inject.InstanceFactory
import keys.SharedKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logs.KeyValueStore
import logs.LogFile
import logs.LogManager
import mappers.Mapper
import persistence.ReportPersistence
import persistence.SessionStore
import providers.InstanceProvider
import reflection.TypeClass
import reporting.EntryComparator
import reporting.IdProvider
import reporting.ReportDataCapture
import reporting.ReportWithSession
import runtime.Destinations
import runtime.TransportHost
import scheduler.EventScheduler
import scheduling.WorkSchedulerFactory
import sending.SendRunnable
import store.EventStore
import sync.SyncGuard
import tasks.PendingResult
import tasks.ResultSource
import tasksupport.TaskUtils
import transport.ReportQueue
import transport.ReportSender
import typeinfo.TypeDescriptor
import work.WorkScheduler
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Holds five untyped slots that are shared by the builders, the provider and the flow below.
 */
class CrashReportSession

    /**
     * The slots stay mutable after construction: the builder paths fill them one by one, while
     * create passes all five at once as capture, persistence, sender, log manager and session
     * store.
     */
    constructor(
        var first: Any?,
        var second: Any?,
        var third: Any?,
        var fourth: Any?,
        var fifth: Any?,
    ):
    InstanceFactory,
    Flow<Any?>

{

    // Starts with every slot null, so an immediate buildFrame or buildEvent throws listing all of
    // its required properties.
    constructor(): this(null, null, null, null, null)


    // Appends to the list already held in second; duplicates are kept in call order, and a null or
    // non-list slot fails the cast.
    fun registerEncoder(encoder: Mapper, type: Class<*>) {
        (second as ArrayList<Any?>).add(Pair(encoder, type))
    }

    // Same as registerEncoder but uses the list in fourth, which isCollectionEnabled reads as a
    // Boolean instead, so one instance can serve only one of these roles.
    fun registerFetcher(fetcher: coil.fetch.l1LL_2, type: Class<*>) {
        (fourth as ArrayList<Any?>).add(Pair(fetcher, type))
    }

    // An explicit Boolean in fourth wins; only when it is null is the app's data collection
    // setting read, under that config's own lock, after app.checkNotDeleted(). Example: fourth =
    // false returns false without touching first.
    @Synchronized
    fun isCollectionEnabled(): Boolean {
        val enabledOverride = fourth as Boolean?
        val defaultEnabled: Boolean
        if (enabledOverride != null) {
            defaultEnabled = enabledOverride
        } else {
            val app = first as AppInstance
            app.checkNotDeleted()
            val dataCollectionHelper = app.dataCollectionConfig.get() as DataCollectionConfig
            defaultEnabled = synchronized(dataCollectionHelper) {
                dataCollectionHelper.enabled
            }
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        return defaultEnabled
    }

    // Collects the upstream flow in first, passing each value to a wrapper around the downstream
    // collector built from the other four slots, cast in order to the HTTP type, a Charset, a
    // TypeDescriptor and an unchecked value.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (first as kotlinx.coroutines.flow.LLIIllL1I_2).collect(
            io.ktor.serialization.kotlinx.l11ll1l_2(
                collector,
                second as io.ktor.http.l1Il_2,
                third as Charset,
                fourth as TypeDescriptor,
                fifth
            )
        )
    }

    // Queries all five providers on each call, in slot order, so every call builds a new
    // EventScheduler; third is a WorkSchedulerFactory rather than an InstanceProvider.
    override fun get(): Any? {
        val executor = (first as InstanceProvider).get() as Executor
        val backendLookup = (second as InstanceProvider).get() as BackendLookup
        val workScheduler = (third as WorkSchedulerFactory).get() as WorkScheduler
        val eventStore = (fourth as InstanceProvider).get() as EventStore
        val syncGuard = (fifth as InstanceProvider).get() as SyncGuard
        return EventScheduler(
            executor,
            backendLookup,
            workScheduler,
            eventStore,
            syncGuard
        )
    }


    // Collects the name of each missing required field into str; third is the only optional field.
    // Example: first null and the others set gives "Missing required properties: pc".
    fun buildFrame(): StackFrame {
        var str = if (this.first as Long? == null) " pc" else ""
        if (this.second as String? == null) str += " symbol"
        if (this.fourth as Long? == null) str = androidx.compose.animation.ILllll1_2.l1Ll1lL(str, " offset")
        if (this.fifth as Int? == null) str = androidx.compose.animation.ILllll1_2.l1Ll1lL(str, " importance")
        if (str.isEmpty()) {
            return StackFrame(
                this.first as Long?,
                this.second as String?,
                this.third as String?,
                this.fourth as Long?,
                this.fifth as Int?
            )
        } else throw IllegalStateException("Missing required properties:$str")
    }

    // Same pattern as buildFrame with timestamp, type, app and device required and the log in
    // fifth optional. Example: first and second null with the rest set gives "Missing required
    // properties: timestamp type".
    fun buildEvent(): CrashEvent {
        var str = if (this.first as Long? == null) " timestamp" else ""
        if (this.second as String? == null) str += " type"
        if (this.third as CrashApp? == null) str = androidx.compose.animation.ILllll1_2.l1Ll1lL(str, " app")
        if (this.fourth as CrashDevice? == null) str = androidx.compose.animation.ILllll1_2.l1Ll1lL(str, " device")
        if (str.isEmpty()) {
            return CrashEvent(
                this.first as Long?,
                this.second as String?,
                this.third as CrashApp?,
                this.fourth as CrashDevice?,
                this.fifth as CrashLog?
            )
        } else throw IllegalStateException("Missing required properties:$str")
    }

    fun sendReports(executor: ExecutorService, sessionId: String?): PendingResult {
        // Every persisted report is loaded before any filtering, so a session-specific call still
        // reads all files.
        val reportFiles = (second as ReportPersistence).listReports()
        val reports = ArrayList<ReportWithSession>()
        for (file in reportFiles as ArrayList<File>) {
            try {
                val report = ReportPersistence.reportTransform.parse(ReportPersistence.readFile(file))
                val name = file.name
                reports.add(ReportWithSession(report, name, file))
            } catch (e: IOException) {
                Objects.toString(file)
                // A file whose read or parse throws IOException is deleted and skipped, so later
                // calls do not see it again.
                file.delete()
            }
        }
        val pending = ArrayList<Any?>()
        for (report in reports) {
            // With a sessionId only matching reports are sent; with null every report goes through
            // the regular queue. Example: sessionId "abc" skips a report from session "xyz".
            if (sessionId != null && sessionId != report.sessionId) {
                continue
            }
            val sender = this.third as ReportSender
            var hasRoom = false
            // A non-null sessionId marks the send as on demand, which bypasses enqueue and either
            // hands the report to the executor or drops it.
            val isOnDemand = sessionId != null
            val reportQueue = sender.reportQueue
            // Holding the queue's lock keeps the size check and the hand-off consistent with
            // concurrent callers of the same queue.
            val resultSource = synchronized(reportQueue.queue) {
                val source = ResultSource()
                if (isOnDemand) {
                    (reportQueue.onDemandCounter.second as AtomicInteger).getAndIncrement()
                    // Room is measured against the queue's capacity; the second counter of
                    // onDemandCounter has already been incremented for every on-demand report,
                    // full or not.
                    if (reportQueue.queue.size < reportQueue.capacity) {
                        hasRoom = true
                    }
                    if (hasRoom) {
                        val reportSessionId = report.sessionId
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                        reportQueue.queue.size
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                        reportQueue.executor.execute(SendRunnable(reportQueue, report, source, 1, false))
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                        // The result source is completed with the report right after the send is
                        // handed to the queue's executor.
                        source.setResult(report)
                    } else {
                        // When full the report is not sent, only the third counter of
                        // onDemandCounter is incremented, and the result is still completed so the
                        // combined result can finish.
                        reportQueue.onQueueFull()
                        val reportSessionId = report.sessionId
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                        (reportQueue.onDemandCounter.third as AtomicInteger).getAndIncrement()
                        source.setResult(report)
                    }
                } else {
                    // Scheduled reports use the queue's own enqueue, which is given the source to
                    // complete.
                    reportQueue.enqueue(report, source)
                }
                source
            }
            // Each continuation runs ReportCallback on the executor passed in, not on the queue's
            // executor.
            pending.add(resultSource.result.continueWith(executor, ReportCallback(this, 5)))
        }
        // The returned result combines all pending continuations; with no matching reports the
        // list is empty.
        return TaskUtils.whenAll(pending)
    }

    companion object {
        /**
         * Copies the event into a fresh builder, replaces the exit-info slot with the current log
         * text when there is any, and rebuilds the app only if custom or internal keys exist, so
         * an event with no keys keeps its original app.
         */
        fun mergeEvent(
            event: CrashEvent,
            logsData: LogManager,
            metaData: SessionStore,
        ): CrashEvent {
            val builder = CrashReportSession()
            builder.first = event.timestamp
            builder.second = event.type
            builder.third = event.app
            builder.fourth = event.device
            builder.fifth = event.applicationExitInfo
            val logsAsString = (logsData.currentLog as LogFile).logAsString()
            if (logsAsString != null) {
                builder.fifth = CrashLog(logsAsString)
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            }
            // Each store is read from the current reference of its AtomicMarkableReference and
            // copied under the store's lock, so later key writes do not change this event.
            val customStore =
                ((metaData.customKeys as SharedKeys).markedKeys as AtomicMarkableReference<*>).reference as KeyValueStore
            val customMap = synchronized(customStore) {
                Collections.unmodifiableMap(HashMap(customStore.keyValues))
            }
            val customKeys = sortedEntries(customMap)
            val internalStore =
                ((metaData.internalKeys as SharedKeys).markedKeys as AtomicMarkableReference<*>).reference as KeyValueStore
            val internalMap = synchronized(internalStore) {
                Collections.unmodifiableMap(HashMap(internalStore.keyValues))
            }
            val internalKeys = sortedEntries(internalMap)
            if (!customKeys.isEmpty() || !internalKeys.isEmpty()) {
                val currentApp = event.app
                val execution = currentApp.execution
                val uiOrientation = currentApp.uiOrientation
                val customAttributes = EntryList(customKeys)
                val internalKeyList = EntryList(internalKeys)
                // A null execution throws here only when keys exist; with no keys the original app
                // is kept without this check.
                val str = if (execution == null) " execution" else ""
                if (str.isEmpty()) {
                    builder.third = CrashApp(
                        execution,
                        customAttributes,
                        internalKeyList,
                        currentApp.background,
                        uiOrientation
                    )
                } else throw IllegalStateException("Missing required properties:$str")
            }
            return builder.buildEvent()
        }

        /**
         * Null keys or values throw NullPointerException with a message, and an empty map gives an
         * empty list. Output order comes from EntryComparator(0), not from map order.
         */
        fun sortedEntries(map: Map<*, *>): ArrayList<CustomAttribute> {
            val entries = ArrayList<CustomAttribute>()
            entries.ensureCapacity(map.size)
            for (entry in map.entries) {
                val key = entry.key as String? ?: throw NullPointerException("Null key")
                val value = entry.value as String? ?: throw NullPointerException("Null value")
                entries.add(CustomAttribute(key, value))
            }
            Collections.sort(entries, EntryComparator(0))
            return entries
        }

        /**
         * Throws ClassCastException when first's lookup for kClass returns non-null; otherwise
         * returns normally.
         */
        fun checkNotRegistered(builder: CrashReportSession, kClass: TypeClass) {
            if ((builder.first as kotlin.collections.ILlLI1_2).get(kClass) != null) {
                throw ClassCastException()
            }
        }

        /**
         * Puts action "no_ads_fallback" and the given notificationId under "flow" in a Bundle (a
         * null id is stored as null) and passes it on with the configured app id and the event
         * logger.
         */
        fun sendNoAdsFallback(context: Context?, notificationId: String?) {
            val bundle = Bundle()
            bundle.putString("action", "no_ads_fallback")
            bundle.putString("flow", notificationId)
            lIII.ll111(
                context,
                AppServices.instance.config.appId,
                bundle,
                tj(AppServices.instance.eventLogger, 29)
            )
        }

        /**
         * Builds the capture and persistence parts, registers a "cct" transport destination,
         * requires the json encoding, and wraps a ReportQueue using the settings current at this
         * call in a ReportSender. The session holds capture, persistence, sender, backupManager
         * and consentAuth in slots one to five, the layout sendReports relies on for second and
         * third.
         */
        fun create(
            appContext: Context,
            name: IdProvider,
            auth: SessionStore,
            clock: com.google.android.gms.internal.consent_sdk.ILllll1_2,
            backupManager: LogManager,
            consentAuth: SessionStore,
            httpClient: LL111,
            settingsController: SettingsController,
            measurement: l1Il1L1LIL,
        ): CrashReportSession {
            val errorOnUnload = ReportDataCapture(
                appContext,
                name,
                clock,
                httpClient,
                settingsController
            )
            val sendTelemetryEventListener = ReportPersistence(auth, settingsController)
            val useRemoveInsteadOfWithin = ReportSender.TRANSFORM
            // The transport host is initialized with the app context before its instance is
            // fetched.
            TransportHost.initialize(appContext)
            val path = TransportHost.getInstance()
            val materialState = DestinationConfig.DEFAULT
            val data = Collections.unmodifiableSet(DestinationConfig.SUPPORTED_ENCODINGS)
            val userStatuses = Destinations.builder()
            userStatuses.backendName = "cct"
            val edgeToEdge = ReportSender.DESTINATION
            val savedPhotoState = ReportSender.DESTINATION_SUFFIX
            // Extras stay null only when both destination parts are null; otherwise the formatted
            // string is encoded as UTF-8, with a null suffix replaced by an empty string.
            val originalPermissions =
                if (savedPhotoState == null && edgeToEdge == null) null
                else androidx.constraintlayout.core.parser.L1LlL11_2.L1Lll1(
                    "1\$",
                    edgeToEdge,
                    "\\",
                    if (savedPhotoState == null) "" else savedPhotoState
                ).toByteArray(
                    Charset.forName("UTF-8")
                )
            userStatuses.extras = originalPermissions
            val typedefs = userStatuses.build()
            val pentestCtx = Encoding("json")
            // If the supported set lacks json, no sender is built and IllegalArgumentException
            // lists the supported encodings.
            if (data.contains(pentestCtx)) {
                val encoders = ReportSender.EVENT_TRANSFORMER
                val encoder: ob =
                    ob(12, typedefs, pentestCtx, encoders, path)
                val ctx = settingsController.currentSettings()
                val delegateType = ReportQueue(
                    encoder,
                    ctx,
                    measurement
                )
                val sender = ReportSender(delegateType)
                return CrashReportSession(errorOnUnload, sendTelemetryEventListener, sender, backupManager, consentAuth)
            }
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    pentestCtx,
                    data
                )
            )
        }
    }



}
