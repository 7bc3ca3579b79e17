/*
 * Bundles one target object, a millisecond value and a kind code so that a single object can act
 * as a database function, a runnable, a sample-eviction check or a paid-event listener. Each
 * callback casts target to the type it needs, so the caller must pair each target with the
 * callback it will be used through, or a ClassCastException follows. Only apply and onEvent read
 * kind, and each one tests a single value against all the others.
 */
package adapters

import persistence.DatabaseFunction
import persistence.EventStore
import ads.AdValue
import ads.OnPaidEventListener
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import app.ads.open.AppOpenAdHolder
import com.bumptech.glide.lIll
import com.google.android.gms.internal.ads.lLlL1
import logging.PayloadError
import transport.BackendInfo
import mapping.PriorityMapper
import interstitial.InterstitialHolder
import model.Priority
import java.util.Deque
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableLongConsumer
import org.apache.commons.lang3.function.FailableRunnable

/**
 * Shared task whose behaviour in each callback is selected by [kind].
 */
class DbEventTask : FailableRunnable<Throwable>, DatabaseFunction, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, OnPaidEventListener {
    /**
     * Cast without a type check by every callback, each to its own expected type.
     */
    @JvmField val target: Any
    /**
     * A cutoff in apply kind 1 and the stored next_request_ms for any other kind; it is passed
     * unchanged to onEvent, run and shouldEvictSample.
     */
    @JvmField val timeMs: Long
    @JvmField val kind: Int

    public constructor(target: Any, timeMs: Long, kind: Int) {
        this.target = target
        this.timeMs = timeMs
        this.kind = kind
    }

    /**
     * Sets the same fields as the first constructor, with the first two parameters swapped, so a
     * (Long, Any, Int) call resolves here.
     */
    public constructor(timeMs: Long, target: Any, kind: Int) {
        this.kind = kind
        this.timeMs = timeMs
        this.target = target
    }

    override fun onEvent(adValue: AdValue) {
        if (this.kind != 4) {
            // Every kind except 4 reaches this branch, so the target must be an InterstitialHolder
            // that is also an lLlL1.
            val interstitial: lLlL1 = (this.target as InterstitialHolder) as lLlL1
            lIll.ll111(adValue, "Interstitial", interstitial.LIll, this.timeMs)
        } else {
            val holder: AppOpenAdHolder = this.target as AppOpenAdHolder
            lIll.ll111(adValue, "Appopen", holder.adUnitId, this.timeMs)
        }
    }

    override fun apply(input: Any?): Any? {
        val database: SQLiteDatabase = input as SQLiteDatabase
        when (this.kind) {
            1 -> {
                // Records events older than timeMs as dropped per transport, then deletes them.
                val eventStore: EventStore = this.target as EventStore
                val args: Array<String> = arrayOf(this.timeMs.toString())
                // The counts use the same timestamp_ms < timeMs condition as the delete below. For
                // example, 3 old rows for one transport give one recordEventsDropped(3, ...) call.
                val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                try {
                    while (cursor.moveToNext()) {
                        val count: Int = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        eventStore.recordEventsDropped(count, PayloadError.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    cursor.close()
                }
                return database.delete("events", "timestamp_ms < ?", args)
            }
            else -> {
                // Stores the next request time for the backend and priority, inserting the row if none was updated.
                val values: ContentValues = ContentValues()
                values.put("next_request_ms", this.timeMs)
                val backend: BackendInfo = this.target as BackendInfo
                val priority: Priority = backend.priority
                val priorityValue: String = PriorityMapper.toInt(priority).toString()
                val backendName: String = backend.backendName
                val args: Array<String> = arrayOf(backendName, priorityValue)
                // update returns the number of affected rows. Zero means no row exists yet for
                // this backend and priority, so the key columns are added and a row is inserted.
                if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
                    values.put("backend_name", backendName)
                    values.put("priority", PriorityMapper.toInt(priority))
                    database.insert("transport_contexts", null, values)
                }
                return null
            }
        }
    }

    override fun run() {
        // Passes timeMs to target as a FailableLongConsumer and ignores kind.
        Failable.accept(this.target as FailableLongConsumer<Throwable>, this.timeMs)
    }

    override fun shouldEvictSample(samples: Deque<*>?): Boolean {
        // Leaves the whole decision to L1LlL11, passing timeMs and target as a Clock.
        return SlidingWeightedAverageBandwidthStatistic.L1LlL11(this.timeMs, this.target as Clock, samples)
    }
}
