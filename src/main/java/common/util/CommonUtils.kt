package common.util

import parsing.ContentTypeParser

import events.EventRunnable

import app.crashreport.AdsSettings

import checks.NumberChecks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Pair

import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.IIlIL
import com.google.android.gms.internal.ads.Z
import com.google.android.gms.internal.ads.e0
import com.google.android.gms.internal.ads.ll1l
import com.google.android.gms.internal.ads.y5

import io.ktor.http.l1Il_2
import io.ktor.http.l1L1lLL1_2

import java.math.RoundingMode

import kotlin.collections.l111I_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.ILI1L_2
import kotlinx.coroutines.LIL1LI_2
import kotlinx.coroutines.internal.LLLIL_2

abstract class CommonUtils {
    open fun getNetworkType2(context: Context): Int
            = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType
    open fun onPrepared(activity: Activity) {}
    open fun notificationSettingsIntent(activity: Activity) = Intent().apply {
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        putExtra("app_package", activity.packageName)
        putExtra("app_uid", activity.applicationInfo.uid)
    }
    open fun onInit(context: Context) {}
    open fun isSupported(context: Context) = false
    open fun getAudioState(manager: AudioManager) = 0
    open fun getDataNetworkType(context: Context, manager: TelephonyManager) = 1001

    companion object {
        @JvmStatic
        fun checkedAdd2(a: Long, b: Long): Long {
            val result = a + b
            // Overflow happens only when both operands share a sign and the sum has the other
            // sign. For example, MAX_VALUE + 1 wraps negative and throws.
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun <E> arrayToString(value: Array<E>, offset: Int, length: Int, marker: l111I_2<*>) = buildString(2 + 3 * length) {
            append('[')
            for (i in 0 until length) {
                if (i > 0) append(", ")
                val element = value[offset + i]
                // Identity with the marker prints a placeholder, so a collection containing itself
                // does not recurse.
                if (element === marker) append("(this Collection)") else append(element)
            }
            append(']')
        }

        // Invokes the block directly and completes the coroutine with its result unless it suspended.
        @JvmStatic
        fun LLLIL_2<*>.runUndispatched(receiver: LLLIL_2<*>, block: Function2<*, *, *>): Any? {
            val result = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<LLLIL_2<*>, LLLIL_2<*>, Any?>).invoke(receiver, this)
            } catch (e: Throwable) {
                // A throw from the block becomes a result value, so it takes the same completion
                // path as a normal return.
                LIL1LI_2(e, false)
            }
            if (result !== COROUTINE_SUSPENDED) {
                val resumedState = llL1(result)
                if (resumedState === ILI1L_2.lIll) return COROUTINE_SUSPENDED
                // When the completion holds the wrapped exception type, its stored throwable is
                // rethrown to the caller.
                if (resumedState is LIL1LI_2) throw resumedState.L1LlL11
                return ILI1L_2.IIlL(resumedState)
            }
            return result
        }

        @JvmStatic
        fun <E> Array<E>.regionEquals(offset: Int, length: Int, other: List<*>): Boolean {
            // The length must equal the list size. Elements are compared with equals, so null
            // matches null.
            if (length != other.size) return false
            for (i in 0 until length) {
                if (this[offset + i] != other[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Counts leading zeros and leading ones of both operands to bound the bit width of the
            // product.
            val leadingZeros = a.countLeadingZeroBits() +
                    a.inv().countLeadingZeroBits() +
                    b.countLeadingZeroBits() +
                    b.inv().countLeadingZeroBits()

            // A total above 65 means the product fits in a signed long, so plain multiplication
            // cannot overflow.
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }

            // The bound is MAX_VALUE when the signs agree. When they differ it is MAX_VALUE + 1,
            // which wraps to MIN_VALUE.
            val limit = Long.MAX_VALUE + (a xor b ushr 63)
            // A total below 64 means the product surely overflows. A negative a times MIN_VALUE
            // also overflows, as in -1 * MIN_VALUE.
            if (a < 0 && b == Long.MIN_VALUE || leadingZeros < Long.SIZE_BITS) {
                return limit
            }

            val result = a * b
            // For totals of 64 or 65, overflow is detected by dividing the wrapped product back by
            // a.
            if (a != 0L && result / a != b) {
                return limit
            }
            return result
        }

        @JvmStatic
        fun <E> Array<E?>.clearRange(fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive. An empty or reversed range clears
            // nothing.
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        @JvmStatic
        fun io.ktor.http.LLLIL_2.contentLength(): Long? =
            L1LlL11().get("Content-Length")?.toLong()

        @JvmStatic
        fun dispatchIfEnabled(
            key: e0,
            clock: Z,
            template: String,
            vararg values: Pair<String, String?>,
        ) {
            // The flag is cast to Boolean, so a missing or non-Boolean value throws. When it is
            // false, nothing is queued.
            val enabled =
                AdsSettings.instance.flags.get(ll1l.I1lL_2) as Boolean
            if (!enabled)
                return

            IIlIL.L1LlL11.execute(EventRunnable(6, key, clock, template, values))
        }

        @JvmStatic
        fun l1L1lLL1_2.getContentType(): l1Il_2?
            = L1LlL11().l11ll1l("Content-Type")
            ?.let(ContentTypeParser::parse)

        @JvmStatic
        fun getQueryInfoType(request: zzl): String? {
            // Missing extras give "unspecified", but extras without the key give null.
            val extras = request.l111I ?: return "unspecified"
            return extras.getString("query_info_type")
        }

        @JvmStatic
        fun normalizeRequesterType(requesterType: String?): String? = if (!TextUtils.isEmpty(requesterType)) {
            when (requesterType) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                "requester_type_7" -> "7"
                "requester_type_8" -> "8"
                else -> requesterType
            }
        } else "unspecified"

        @JvmStatic
        fun classifyRequest(request: y5): Int {
            val adRequest = request.LIll
            // This flag takes precedence over the two fields. Otherwise the result is 1 when
            // neither is set, 5 when both are, 3 for only the first and 4 for only the second.
            if (request.ILLILlI) {
                return 2
            }
            return if (adRequest.ILLL == null && adRequest.ILI1L == null) {
                1
            } else if (adRequest.ILLL != null && adRequest.ILI1L != null) {
                5
            } else if (adRequest.ILLL != null) {
                3
            } else {
                4
            }
        }

        /**
         * Returns the greatest common divisor of `a` and `b`, both of which must be nonnegative.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Stein's binary GCD algorithm
            NumberChecks.checkNonNegative(a, "a")
            NumberChecks.checkNonNegative(b, "b")
            // The other operand is the answer when one is zero, and gcd(0, 0) returns 0.
            if (a == 0L) {
                return b
            } else if (b == 0L) {
                return a
            }
            var a = a
            var b = b
            val aTwos = a.countTrailingZeroBits()
            a = a shr aTwos // divide out all 2s
            val bTwos = b.countTrailingZeroBits()
            b = b shr bTwos
            while (a != b) { // both a, b are odd
                // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
                // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

                val delta = a - b // can't overflow, since a and b are nonnegative

                val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1))
                // equivalent to Math.min(delta, 0)

                a = delta - minDeltaOrZero - minDeltaOrZero // sets a to Math.abs(a - b)
                // a is now nonnegative and even

                b += minDeltaOrZero // sets b to min(old a, b)
                a = a shr a.countTrailingZeroBits() // divide out all 2s, since 2 doesn't divide b
            }
            // Restores the shared factor of two. In gcd(12, 18) the odd parts 3 and 9 give 3,
            // shifted by min(2, 1) = 1 to 6.
            return a shl min(aTwos, bTwos)
        }

        /**
         * Returns `x / y`, rounded using the specified [rounding mode][RoundingMode].
         *
         * @throws ArithmeticException     if `mode` is [RoundingMode.UNNECESSARY] and `x` is
         * not an integer multiple of `y`
         */
        @JvmStatic
        fun divideRounded(x: Long, y: Long, mode: RoundingMode): Long {
            val div = x / y // throws if y == 0
            val rem = x - y * div // equals x % y
            if (rem == 0L) {
                return div
            }
            /*
           * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
           * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
           * x % y.
           */
            val signum = 1 or ((x xor y) shr (Long.SIZE_BITS - 1)).toInt()
            val increment: Boolean =
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        if (rem != 0L) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        false
                    }

                    RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    else -> {
                        val absRem = abs(rem)
                        // Compares |rem| with |y| - |rem| so y is never halved. For x = 7, y = 2:
                        // rem is 1 and 1 - (2 - 1) = 0, a tie.
                        val cmpRemToHalfDivisor = absRem - (abs(y) - absRem)
                        if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                            // On a tie, HALF_UP moves away from zero, HALF_EVEN moves only when
                            // the quotient is odd, and HALF_DOWN stays.
                            mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && div and 1L != 0L
                        } else {
                            cmpRemToHalfDivisor > 0 // closer to the higher value
                        }
                    }
                }
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun longHash(x: Long): Int = (x xor (x ushr 32)).toInt()
    }
}
