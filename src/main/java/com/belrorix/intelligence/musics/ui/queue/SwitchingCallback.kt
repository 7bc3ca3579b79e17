package com.belrorix.intelligence.musics.ui.queue

import analytics.AnalyticsEventListener
import analytics.AnalyticsHost
import analytics.EventDispatcher
import analytics.FeatureFlags
import analytics.SessionTracker

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import appcontext.ContextHolder

import banner.BannerLoadListener

import cache.CachedValue
import cache.StrongCache

import callbacks.DialogCompleteListener
import callbacks.ResultSource

import coil.memory.MemoryCache

import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.I1I1_2
import com.bumptech.glide.load.data.IlII1_2
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.google.android.gms.internal.measurement.IILLL11I_2
import com.google.android.gms.internal.measurement.l1I1_2
import com.google.android.gms.tasks.Task
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.tencent.mmkv.MMKV

import common.Closer
import common.SettingsSpiCall

import controller.SettingsController

import diagnostics.LogTree

import events.LogEventTask

import factory.ClockedContext

import graphics.BitmapSizes

import holder.ValueHolder

import http.HttpGetRequest

import json.JsonData

import loaders.CachingLoader

import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry

import model.Settings
import model.SettingsRequest

import net.ResponseStore

import provider.ValueProvider

import startup.Undispatched

import taskflow.TaskContinuation

import tasks.TaskResults

import time.TimeSource

import urlcache.UrlModelCache

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.I1lIL_2

/**
 * One object serves many callback interfaces, and each method casts target to a different type, so
 * a method only works when target holds the type it casts to.
 */
class SwitchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
	BannerLoadListener, Flow<Any?>, DialogCompleteListener, StrongCache, LoaderFactory, ValueProvider,
	AnalyticsEventListener, TaskContinuation {

	override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
		val size = BitmapSizes.byteCount(bitmap)
		(target as ResponseStore).set(key, bitmap, extras, size)
	}

	/**
	 * True only when no tag override is set and the logger's tag is loggable at level 3,
	 * Log.DEBUG.
	 */
	fun isDebugLoggable(): Boolean {
		val host = target as AnalyticsHost
		if (TextUtils.isEmpty(host.tagOverride)) {
			val logger = host.logger
			AnalyticsHost.checkLogger(logger)
			if (Log.isLoggable(logger.tag(), 3)) {
				return true
			}
		}
		return false
	}

	override fun trimMemory(level: Int) {
	}

	override fun logEvent(bundle: Bundle?, name: String?) {
		val nameMissing = TextUtils.isEmpty(name)
		val dispatcher = target as EventDispatcher
		// A null or empty name is reported as an error and the event is dropped; otherwise logging
		// is posted to the scheduler instead of running inline.
		if (nameMissing) {
			val host = dispatcher.host
			if (host != null) {
				val logger = host.logger
				AnalyticsHost.checkLogger(logger)
				logger.error.logWithValue("_err", "AppId not known when logging event")
			}
			return
		}
		dispatcher.scheduler().post(LogEventTask(this, name, bundle))
	}

	fun checkForegroundSession() {
		val tracker = target as SessionTracker
		tracker.checkOnWorkerThread()
		val host = tracker.host as AnalyticsHost
		val prefs = host.prefs
		AnalyticsHost.checkPrefs(prefs)
		// The flag is set before the foreground check, so a background process still has a session
		// started later by resumeSession.
		if (!prefs.isSessionExpired(System.currentTimeMillis())) return
		val flagPrefs = host.prefs
		AnalyticsHost.checkPrefs(flagPrefs)
		flagPrefs.sessionFlag.set(true)
		val processInfo = ActivityManager.RunningAppProcessInfo()
		ActivityManager.getMyMemoryState(processInfo)
		// 100 is the foreground importance level
		if (processInfo.importance != 100) return
		val logger = host.logger
		AnalyticsHost.checkLogger(logger)
		logger.verbose.log("Detected application was in foreground")
		beginSession(System.currentTimeMillis(), false)
	}

	override fun onBannerLoaded(loaded: Boolean) {
		// Kind 0 means target is a QueueActivity; every other kind casts it to HomeActivity.
		when (kind) {
			0 -> {
				val queueActivity: QueueActivity = target as QueueActivity
				// The banner is shown only for a successful load on an activity that is neither
				// finishing nor destroyed.
				if (!queueActivity.isFinishing && !queueActivity.isDestroyed && loaded) {
					l1LL_2.ILllll1("queueListBanner  ban load  suc------")
					queueActivity.showBanner()
				}
			}

			else -> {
				val homeActivity: HomeActivity = target as HomeActivity
				if (!homeActivity.isFinishing && !homeActivity.isDestroyed && loaded) {
					l1LL_2.ILllll1("main banner load  suc------")
					homeActivity.showBanner()
				}
			}
		}
	}

	override suspend fun collect(collector: FlowCollector<Any?>) {
		val block = kotlinx.coroutines.flow.internal.LLLIL_2(target as I1lIL_2, collector, null)
		// Runs the block in a scoped coroutine without dispatching
		suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
			val coroutine = kotlinx.coroutines.flow.internal.I1lIL_2(frame, frame.context)
			Undispatched.startOrReturn(coroutine, coroutine, block)
		}
	}

	override fun get(): Any {
		val context = (target as ContextHolder).context as Context
		val timeSource = TimeSource(27)
		val tree = LogTree(27)
		return ClockedContext(context, timeSource, tree)
	}

	fun resumeSession(timeMillis: Long, autoStarted: Boolean) {
		val tracker = target as SessionTracker
		tracker.checkOnWorkerThread()
		tracker.ensureActive()
		val host = tracker.host as AnalyticsHost
		val prefs = host.prefs
		AnalyticsHost.checkPrefs(prefs)
		// The expiry check runs before lastActiveTime is overwritten with timeMillis.
		if (prefs.isSessionExpired(timeMillis)) {
			val flagPrefs = host.prefs
			AnalyticsHost.checkPrefs(flagPrefs)
			flagPrefs.sessionFlag.set(true)
			l1I1_2.ILllll1()
			if (host.config.isFlagEnabled(null, FeatureFlags.resetOnExpiry)) {
				host.sessionHelper().resetSession()
			}
		}
		val timePrefs = host.prefs
		AnalyticsHost.checkPrefs(timePrefs)
		timePrefs.lastActiveTime.set(timeMillis)
		val statePrefs = host.prefs
		AnalyticsHost.checkPrefs(statePrefs)
		// A session begins whenever the flag is set, whether it was set just now or by an earlier
		// call.
		if (statePrefs.sessionFlag.get()) {
			beginSession(timeMillis, autoStarted)
		}
	}

	// Downloads the settings, writes them to the cache file and publishes them
	override fun then(result: Any?): Task<*> {
		val controller = target as SettingsController
		val request = controller.request as SettingsRequest
		val spiCall = controller.spiCall as SettingsSpiCall
		var writer: FileWriter? = null
		val settingsJson: JsonData? = try {
			val params = SettingsSpiCall.queryParamsFor(request)
			val httpRequest = HttpGetRequest(spiCall.url, params)
			val headers = httpRequest.headers as HashMap<String, String>
			// These fixed headers go in first; applyHeaders adds the request-specific ones after
			// them.
			headers.put("User-Agent", "Crashlytics Android SDK/18.3.7")
			headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN")
			SettingsSpiCall.applyHeaders(httpRequest, request)
			Log.isLoggable("FirebaseCrashlytics", 3)
			params.toString()
			Log.isLoggable("FirebaseCrashlytics", 2)
			val response: ResponseStore = httpRequest.execute()
			val code = response.code
			Log.isLoggable("FirebaseCrashlytics", 2)
			// Only 200 to 203 count as success; any other code, an unparsable body or an
			// IOException leaves settingsJson null, so nothing is cached or published, yet the
			// returned task still completes with null.
			if (code != 200 && code != 201 && code != 202 && code != 203) {
				null
			} else {
				val body = response.body as String
				try {
					JsonData(body)
				} catch (e: Exception) {
					null
				}
			}
		} catch (e: IOException) {
			null
		}
		if (settingsJson != null) {
			val parserHolder = controller.parserHolder as ValueHolder
			// A settings_version of exactly 3 selects one parser, and every other value, including
			// a missing one, selects the other.
			val parser = if (settingsJson.getInt("settings_version") != 3) I1I1_2(9) else IlII1_2(9)
			val settings: Settings = parser.L1Lll1(parserHolder.value as TimeSource, settingsJson)
			val expiresAt = settings.expiresAtMillis
			val cacheHolder = controller.cacheHolder as ValueHolder
			Log.isLoggable("FirebaseCrashlytics", 2)
			// A failed write is swallowed and the writer closed quietly; the settings are still
			// published below even if the file was not written.
			try {
				// The expiry is stored into the JSON before writing, so the cached file carries
				// its own expires_at.
				settingsJson.putLong(expiresAt, "expires_at")
				writer = FileWriter(cacheHolder.value as File)
				writer.write(settingsJson.toString())
				writer.flush()
			} catch (e: Exception) {
			} finally {
				Closer.closeQuietly(writer)
			}
			settingsJson.toString()
			Log.isLoggable("FirebaseCrashlytics", 3)
			val instanceId = request.instanceId
			val editor: SharedPreferences.Editor = (controller.context as Context)
				.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
			// The instance id is saved only after a successful fetch; apply() writes it
			// asynchronously.
			editor.putString("existing_instance_identifier", instanceId)
			editor.apply()
			(controller.settingsRef as AtomicReference<Any?>).set(settings)
			((controller.taskSourceRef as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
		}
		return TaskResults.forResult(null)
	}

	override fun getCached(key: MemoryCache.Key): CachedValue? {
		return null
	}

	override fun setResultAndFinish(bundle: Bundle?, error: FacebookException?) {
		// This throws if the fragment is no longer attached to an activity.
		val activity: Activity = (target as FacebookDialogFragment).getActivity()!!
		val intent = Intent()
		intent.putExtras(bundle ?: Bundle())
		// The result is -1, Activity.RESULT_OK, whether or not error is set; a null bundle becomes
		// an empty one.
		activity.setResult(-1, intent)
		activity.finish()
	}

	override fun createRequest(registry: LoaderRegistry): Loader {
		return CachingLoader(target as UrlModelCache)
	}

	fun openHomeScreen() {
		val view = target as BasicView?
		if (view == null || view.isFinishing || view.isDestroyed) {
			l1LL_2.ILllll1("return --------")
			return
		}
		// A missing key reads as false, so LocalHomeActivity is the default.
		if (MMKV.defaultMMKV()!!.getBoolean("is_non_organic", false)) {
			view.startActivity(Intent(view, HomeActivity::class.java))
		} else {
			view.startActivity(Intent(view, LocalHomeActivity::class.java))
		}
		// The current screen finishes only after the next one is started.
		view.finish()
	}

	fun beginSession(timeMillis: Long, autoStarted: Boolean) {
		val tracker = target as SessionTracker
		tracker.checkOnWorkerThread()
		val host = tracker.host as AnalyticsHost
		if (!host.isEnabled()) return
		val prefs = host.prefs
		AnalyticsHost.checkPrefs(prefs)
		prefs.lastActiveTime.set(timeMillis)
		val elapsed = SystemClock.elapsedRealtime()
		val logger = host.logger
		AnalyticsHost.checkLogger(logger)
		logger.verbose.logWithValue(elapsed, "Session started, time")
		// The session id is whole seconds, e.g. 90500 ms gives 90.
		val sessionId = timeMillis / 1000L
		val recorder = host.eventRecorder
		AnalyticsHost.checkRecorder(recorder)
		recorder.setUserProperty(timeMillis, sessionId, "auto", "_sid")
		val idPrefs = host.prefs
		AnalyticsHost.checkPrefs(idPrefs)
		idPrefs.sessionId.set(sessionId)
		val flagPrefs = host.prefs
		AnalyticsHost.checkPrefs(flagPrefs)
		// Clearing the flag after the start event stops resumeSession from starting another
		// session until expiry sets it again.
		flagPrefs.sessionFlag.set(false)
		val params = Bundle()
		params.putLong("_sid", sessionId)
		// The _aib parameter is added only when the flag is enabled and the session was
		// auto-started.
		if (host.config.isFlagEnabled(null, FeatureFlags.startFlagParam) && autoStarted) {
			params.putLong("_aib", 1L)
		}
		val startRecorder = host.eventRecorder
		AnalyticsHost.checkRecorder(startRecorder)
		startRecorder.recordEvent(timeMillis, params, "auto", "_s")
		IILLL11I_2.LLIIllL1I.lLlL1I1I.zza()
		if (host.config.isFlagEnabled(null, FeatureFlags.startExtraEvent)) {
			val textPrefs = host.prefs
			AnalyticsHost.checkPrefs(textPrefs)
			val savedText = textPrefs.savedText.get()
			// The extra event is skipped when no saved text exists.
			if (!TextUtils.isEmpty(savedText)) {
				val extraParams = Bundle()
				extraParams.putString("_ffr", savedText)
				val extraRecorder = host.eventRecorder
				AnalyticsHost.checkRecorder(extraRecorder)
				extraRecorder.recordEvent(timeMillis, extraParams, "auto", "_ssr")
			}
		}
	}

	// Picks the backing object by kind
	constructor(kind: Int) : this(
		when (kind) {
			// Kind 6 gets a UrlModelCache, 16 a LinkedHashSet, and every other kind a
			// ConcurrentHashMap.
			6 -> UrlModelCache(6)
			16 -> LinkedHashSet<Any?>()
			else -> ConcurrentHashMap<Any, Any>().also { AtomicInteger(0) }
		},
		kind
	)

}
