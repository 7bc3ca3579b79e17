package app.tasks

import actions.DeferredAction
import analytics.AnalyticsCore
import analytics.AnalyticsHost
import analytics.AppStateHandler
import analytics.ServiceHub
import analytics.SessionManager
import analytics.UploadTask
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import appset.AppSetIdStore
import cleanup.Disposable
import clients.ClientHolder
import com.blankj.utilcode.util.L1I1LI_2
import com.bumptech.glide.LIL1LI_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.LllLILIlIl
import com.google.android.gms.internal.ads.l1II
import com.google.android.gms.internal.ads.lLl1L
import com.google.android.gms.internal.consent_sdk.lLlILlI
import com.google.android.gms.internal.measurement.L11IILLI_2
import com.google.android.gms.internal.measurement.LLIL1ll1_2
import com.belrorix.intelligence.musics.local.LocalMusicPlayerActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import content.ContentTypeParser
import app.analytics.FlushTrigger
import app.analytics.HttpResponse
import app.analytics.TaskRunner
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import logging.TaskLogging
import refs.TrackedReference
import app.crashreport.ListenerHolder
import remote.ServiceConnector
import app.crashreport.ServiceHolder
import safety.CrashGuard
import services.ConnectionHolder
import services.PendingCall
import services.ThreadGuard
import session.SessionTracker
import signin.SignOutTask
import tracking.ViewLabeler
import tracking.ViewRegistry
import tracking.ViewTreeWalker
import views.ViewWatcher
import visibility.ViewVisibility

/**
 * Runs one of many unrelated jobs picked by taskId; target must be the type that branch casts to,
 * or run() throws ClassCastException.
 */
class RunnableTask(
    val target: Any?,
    val taskId: Int,
) : Runnable {
    constructor(call: PendingCall, response: HttpResponse?) : this(response, 13)

    /**
     * The flag is not stored; this always builds task 28, which stops the hub's service.
     */
    constructor(hub: ServiceHub, flag: Boolean) : this(hub, 28)

    override fun run() {
        when (taskId) {
            0 -> {
                val runner = target as TaskScheduler
                // A single run drains jobs until awaitTaskToRun returns null, so one worker can
                // process many jobs in sequence.
                while (true) {
                    val job: QueuedTask?
                    synchronized(runner) { job = runner.awaitTaskToRun() }
                    if (job == null) return

                    val queue = job.queue!!
                    // The log level is read once per job; when FINE is off, start stays -1 and no
                    // timings are logged.
                    val logging = TaskScheduler.logger.isLoggable(Level.FINE)
                    val start = if (logging) {
                        val nanos = System.nanoTime()
                        TaskLogging.log(job, queue, "starting")
                        nanos
                    } else {
                        -1L
                    }

                    try {
                        var completed = false
                        try {
                            TaskScheduler.runTask(runner, job)
                            completed = true
                        } finally {
                            // A failed task hands the loop over to a fresh worker before the error propagates.
                            if (!completed) (runner.backend.executor as ThreadPoolExecutor).execute(this)
                        }
                    } catch (error: Throwable) {
                        if (logging) {
                            TaskLogging.log(job, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - start))
                        }
                        // The failure is rethrown after logging, so this worker ends while the
                        // replacement submitted above continues the loop.
                        throw error
                    }

                    if (logging) {
                        TaskLogging.log(job, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - start))
                    }
                }
            }

            1 -> (target as ContentTypeParser).run()
            2 -> {
                val starter = target as LllLILIlIl
                (starter.ILLILlI as ThreadLocal<Boolean>).set(true)
            }

            3 -> {
                // Checked again inside the try; once this task is flagged as crashing, it does
                // nothing.
                if (CrashGuard.isCrashing(this)) return
                try {
                    if (CrashGuard.isCrashing(this)) return
                    try {
                        try {
                            val registryCrashing = CrashGuard.isCrashing(ViewRegistry::class.java)
                            val registry = target as ViewRegistry
                            val watcher = if (registryCrashing) null else try {
                                registry.activity
                            } catch (error: Throwable) {
                                CrashGuard.handle(ViewRegistry::class.java, error)
                                null
                            }
                            // If the registry is flagged as crashing or its activity read fails,
                            // watcher is null and the !! throws; the Exception catch below
                            // swallows it, so the scan is skipped.
                            val root = ViewWatcher.current(watcher!!.get() as Activity?)
                            val reference = if (CrashGuard.isCrashing(ViewRegistry::class.java)) null else try {
                                registry.activity
                            } catch (error: Throwable) {
                                CrashGuard.handle(ViewRegistry::class.java, error)
                                null
                            }
                            val activity = reference!!.get() as Activity?
                            if (root != null && activity != null) {
                                val views = ViewTreeWalker.collect(root) as ArrayList<View>
                                for (view in views) {
                                    // Hidden views are never recorded.
                                    if (ViewVisibility.isHidden(view)) continue
                                    val label = ViewTreeWalker.label(view)
                                    // Only labels of 1 to 300 characters pass; an empty label or
                                    // one of 301 characters skips the view.
                                    if (label.length !in 1..300) continue
                                    // The screen name is the activity's class name relative to its
                                    // package.
                                    val screen = activity.localClassName
                                    ViewLabeler.record(view, root, screen)
                                }
                            }
                        } catch (error: Exception) {
                            // Failures while scanning the view tree are ignored.
                        }
                    } catch (error: Throwable) {
                        CrashGuard.handle(this, error)
                    }
                } catch (error: Throwable) {
                    CrashGuard.handle(this, error)
                }
            }

            // A RemoteException from the callback is handled here and not propagated; tasks 5 and
            // 6 do the same.
            4 -> { val callback = (target as ServiceHolder).holder.callback; if (callback != null) { try { callback.onResult(1) } catch (error: RemoteException) { l1II.LIL1LI(5) } } }
            5 -> { val callback = (target as ListenerHolder).callback; if (callback != null) { try { callback.onResult(1) } catch (error: RemoteException) { l1II.LIL1LI(5) } } }
            6 -> { val connector = target as ServiceConnector; val callback = connector.callback; if (callback != null) { try { callback.I1LIlILI(Collections.emptyList()) } catch (error: RemoteException) { l1II.LIL1LI(5) } } }
            7 -> { val holder = target as lLl1L?
                if (holder != null) {
                    try {
                        holder.ll1lIIL(1)
                    } catch (e: RemoteException) {
                        l1II.ILLILlI("#007 Could not call remote method.", e)
                    }
                }
            }

            8 -> {
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        if (!CrashGuard.isCrashing(this)) {
                            try {
                                TaskRunner.dispatch(target as FlushTrigger)
                            } catch (th: Throwable) {
                                CrashGuard.handle(this, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(this, th2)
                    }
                }
            }

            9 -> {
                val caller = target as LllLILIlIl
                while (true) {
                    // This loop never returns; remove() blocks until a tracked reference is
                    // enqueued, then hands it to l1LL.
                    try {
                        caller.l1LL((caller.IIIIlLllIL as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that the InterruptedException cleared.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            10 -> (target as ThreadGuard).run()
            11 -> { val task = target as SignOutTask; val inner = (task.guard as ThreadGuard).target; inner.ILllll1(inner.javaClass.name + " disconnecting because it was signed out.") }
            12 -> { val holder = target as ConnectionHolder; holder.handler.handleFailure(ConnectionResult(4)) }
            // Task 13 always throws when run.
            13 -> throw NullPointerException()
            14 -> {
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        if (CrashGuard.isCrashing(this)) return
                        try {
                            val disposable = target as Disposable
                            // Disposal is skipped when the Disposable class itself is flagged as
                            // crashing, separately from this task's own flag.
                            if (CrashGuard.isCrashing(Disposable::class.java)) return
                            try { disposable.dispose() } catch (th3: Throwable) { CrashGuard.handle(Disposable::class.java, th3) }
                        } catch (th: Throwable) {
                            CrashGuard.handle(this, th)
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(this, th2)
                    }
                }
            }
            15, 16 -> { val starter = target as L1I1LI_2; starter.L1LlL11() }
            17 -> { val manager = target as LIL1LI_2; manager.l111I.IIIIlLllIL(manager) }
            18 -> {
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        if (!CrashGuard.isCrashing(this)) {
                            try { (target as com.facebook.l11ll1l_2).L1LlL11() } catch (th4: Throwable) { CrashGuard.handle(this, th4) }
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(this, th)
                    }
                }
            }
            19 -> { if (!CrashGuard.isCrashing(this)) { try { (target as DeviceAuthDialog).l11ll1l() } catch (th5: Throwable) { CrashGuard.handle(this, th5) } } }
            20 -> { if (!CrashGuard.isCrashing(this)) { try { com.facebook.share.internal.I1lIL_2.L1LlL11(target as com.facebook.share.internal.I1lIL_2) } catch (th6: Throwable) { CrashGuard.handle(this, th6) } } }
            21 -> {
                val error = lLlILlI(4, "Web view timed out.")
                // getAndSet(null) hands the callback to one caller only; a later run finds null
                // and reports nothing.
                val callback = (target as com.google.android.gms.internal.consent_sdk.l1Il_2).LI1LLl.getAndSet(null) as com.google.android.gms.internal.consent_sdk.l11ll1l_2?
                callback?.L1LlL11(error.zza())
            }
            // Re-posts itself every 1000 ms, so progress keeps updating until this runnable is
            // removed from progressUpdater.
            22 -> { val activity = target as LocalMusicPlayerActivity; activity.updateProgress(); activity.progressUpdater.postDelayed(this, 1000L) }
            // Same self-rescheduling loop as task 22, on the player's main handler.
            23 -> { val player = target as MainPlayer; player.updateProgressText(); player.mainHandler.postDelayed(this, 1000L) }
            24 -> {
                Thread.currentThread()
                val tracker = target as ClientHolder
                tracker.run()
            }

            25 -> (target as SessionTracker).onTick()
            26 -> { if (!CrashGuard.isCrashing(this)) { try { (target as DeferredAction).perform() } catch (th8: Throwable) { CrashGuard.handle(this, th8) } } }
            27 -> {
                val idStore = target as AppSetIdStore
                val prefs = AppSetIdStore.prefs(idStore.context as Context)
                // -1 means no last-used time was stored, and then the id never expires here.
                val lastUsed = prefs.getLong("app_set_id_last_used_time", -1L)
                // The id lasts 33696000000 ms (390 days) after last use; last used at
                // 1000000000000 gives expiry 1033696000000.
                val expiry = if (lastUsed != -1L) lastUsed + 33696000000L else -1L
                // Once the stored id has expired, both the id and its last-used time are cleared.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    val ctx = idStore.context as Context
                    val p = AppSetIdStore.prefs(ctx)
                    // commit() writes synchronously and returns false when the write fails.
                    if (!p.edit().remove("app_set_id").commit()) {
                        val pkg = java.lang.String.valueOf(ctx.packageName)
                        if (pkg.isNotEmpty()) "Failed to clear app set ID generated for App ".plus(pkg)
                    }
                    // The last-used time is removed from the "app_set_id_storage" file, read by
                    // name here and not through AppSetIdStore.prefs.
                    val p2 = ctx.getSharedPreferences("app_set_id_storage", 0)
                    if (!p2.edit().remove("app_set_id_last_used_time").commit()) {
                        val pkg = java.lang.String.valueOf(ctx.packageName)
                        if (pkg.isNotEmpty()) "Failed to clear app set ID last used time for App ".plus(pkg)
                    }
                }
            }

            28 -> { val hub = target as ServiceHub; hub.service.stop() }
            else -> {
                // Every taskId not matched above, including values over 28, runs this background
                // transition.
                val holder = target as AnalyticsHost
                val analytics = holder.analytics
                (analytics.l111I as SessionManager).checkState()
                val hub = analytics.l111I as SessionManager
                val analyticsHub = hub.hub as AnalyticsCore
                val logger = analyticsHub.logger
                AnalyticsCore.check(logger)
                logger.lifecycleLog.log("Application going to the background")
                val session = analyticsHub.session
                AnalyticsCore.checkInitialized(session)
                // The session timer is paused before the hub is marked as in the background.
                session.timer.pause(true)
                hub.checkState()
                hub.isBackground = true
                // When the config does not allow sending now, pending uploads are flushed and the
                // holder's payload is handed to the client.
                if (!analyticsHub.config.canSendNow()) {
                    val client = hub.holder
                    (client.l111I as UploadTask).flush()
                    client.ILllll1(holder.payload, false, false)
                }
                L11IILLI_2.LLIIllL1I.lLlL1I1I.zza() as LLIL1ll1_2
                // The flag picks how the backgrounding time is recorded: a detail log entry when
                // set, otherwise an "_ab" event with origin "auto" and an empty Bundle.
                val enabled = analyticsHub.config.check(null, AppStateHandler.SESSION_FLAG)
                val timestamp = holder.timestamp
                if (enabled) {
                    val index = analyticsHub.logger
                    AnalyticsCore.check(index)
                    index.detailLog.logValue(timestamp, "Application backgrounded at: timestamp_millis")
                } else {
                    val events = analyticsHub.events
                    AnalyticsCore.checkEvents(events)
                    events.logEvent(timestamp, Bundle(), "auto", "_ab")
                }
            }
        }
    }
}
