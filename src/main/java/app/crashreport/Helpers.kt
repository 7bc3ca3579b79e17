/*
 * Stateless helpers that build strings on StringBuilder, null-check arguments by name before
 * starting a builder from a prefix, drive Compose composer calls, unparcel a binder interface and
 * do small arithmetic. No helper shares state with another; those taking a StringBuilder mutate it
 * and return its full content.
 */
package app.crashreport

import android.net.Uri
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.unit.IntOffset
import composables.Materializer
import kotlin.jvm.internal.Intrinsics
import remote.RemoteInterface
import remote.RemoteInterfaceStub

object Helpers {

    /**
     * Counts from the end, so i = 1 gives the last element; i = 0 or i > size throws
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(i: Int, list: List<*>): Any? = list[list.size - i]

    /**
     * Only prefix ends up in the builder; sequence and function are checked for null, which throws
     * naming the given parameter, but are never appended.
     */
    fun appendCheckedWithFunction(
        sequence: CharSequence?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String,
        prefix: CharSequence?,
    ): StringBuilder {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return StringBuilder().append(prefix)
    }

    fun appendCheckedPair(
        sequence: CharSequence?,
        sequenceName: String,
        other: CharSequence?,
        otherName: String,
        prefix: CharSequence?,
    ): StringBuilder {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(other, otherName)
        return StringBuilder().append(prefix)
    }

    /**
     * Returns everything in sb, not just the appended part; a null suffix appends "null".
     */
    fun appendIntAndString(sb: StringBuilder, suffix: String?, value: Int): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * Stores value as the remembered value first, then applies block with applyValue.
     */
    fun updateRememberedAndApply(value: Int, composer: Composer, applyValue: Int, block: Any?.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(applyValue, block)
    }

    fun appendTwo(sb: StringBuilder, str1: String?, str2: String?): String {
        sb.append(str1)
        sb.append(str2)
        return sb.toString()
    }

    /**
     * The x coordinate comes from arg2 alone and y is base's y plus arg1. Example: base (3, 4),
     * arg1 = 2, arg2 = 7 gives (7, 6).
     */
    fun intOffsetPlus(base: IntOffset, arg1: Int, arg2: Int): IntOffset = IntOffset(arg2, base.component2() + arg1)

    fun concatTwo(str1: String?, str2: String?): String = StringBuilder(str1).append(str2).toString()

    /**
     * Recycles the parcel after reading the binder, so the caller must not use the parcel again.
     */
    fun readBinderInterface(parcel: Parcel): RemoteInterface {
        val binderWrapper = RemoteInterfaceStub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return binderWrapper
    }

    /**
     * Scales the difference a - b by progress and adds baseline. Example: a = 5, b = 1, progress =
     * 0.5, baseline = 2 gives 4.
     */
    fun lerpScaled(a: Float, b: Float, progress: Float, baseline: Float): Float {
        val delta = a - b
        return delta * progress + baseline
    }

    fun concatMixed(str1: String?, num1: Int, str2: String?, num2: Int, ch: Char): String {
        return StringBuilder(str1).run {
            append(num1)
            append(str2)
            append(num2)
            append(ch)
            toString()
        }
    }

    /**
     * str comes first and the uri follows it.
     */
    fun concatUri(uri: Uri?, str: String?): String = StringBuilder(str).append(uri).toString()

    fun appendBoolChar(sb: StringBuilder, cond: Boolean, ch: Char): String {
        sb.append(cond)
        sb.append(ch)
        return sb.toString()
    }

    /**
     * Any non-null argument throws ClassCastException; null returns normally.
     */
    fun checkNull(obj: Any?) {
        if (obj != null) throw ClassCastException()
    }

    /**
     * The result is checked as non-null under expressionName after the char is appended.
     */
    fun appendCharAndGet(ch: Char, expressionName: String, sb: StringBuilder): String {
        sb.append(ch)
        val result = sb.toString()
        Intrinsics.checkNotNullExpressionValue(result, expressionName)
        return result
    }

    fun appendIntChar(sb: StringBuilder, number: Int, suffix: Char): String {
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendCheckedWithFunction2(
        sequence: CharSequence?,
        sequenceName: String,
        function: Function2<*, *, *>?,
        functionName: String,
        prefix: CharSequence?,
    ): StringBuilder {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return StringBuilder().append(prefix)
    }

    fun newBuilderIntStrings(value: Int, prefix: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun appendLongString(sb: StringBuilder, number: Long, suffix: String?): String {
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    fun concatIntStrings(value: Int, prefix: String?, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatLong(number: Long, prefix: String?): String {
        return (StringBuilder(prefix).append(number)).toString()
    }

    fun newBuilderTwo(str1: String?, str2: String?): StringBuilder {
        return StringBuilder().append(str1).append(str2)
    }

    /**
     * Order is str1, a, str2, b, str3. Example: a = 1, str1 = "x", b = 2, str2 = "-", str3 = "!"
     * gives "x1-2!".
     */
    fun concatMixedFive(a: Int, str1: String?, b: Int, str2: String?, str3: String?): String {
        return StringBuilder(str1).append(a).append(str2).append(b).append(str3).toString()
    }

    fun newBuilderMixedFive(a: Int, str1: String?, b: Int, str2: String?, str3: String?): StringBuilder {
        return StringBuilder(str1).append(a).append(str2).append(b).append(str3)
    }

    /**
     * Invokes block before starting the replaceable group, so the caller must end that group
     * afterwards.
     */
    fun invokeAndStartGroup(key: Int, block: Materializer, updater: SkippableUpdater<*>, composer: Composer, groupKey: Int) {
        block.invoke(updater, composer, key)
        composer.startReplaceableGroup(groupKey)
    }

    /**
     * The sum wraps on overflow: Int.MAX_VALUE + 1 passes Int.MIN_VALUE to block.
     */
    fun invokeWithSum(firstNumber: Int, secondNumber: Int, block: (Int) -> Unit) {
        val sum = firstNumber + secondNumber
        block.invoke(sum)
    }

    /**
     * str comes first and number is appended after it.
     */
    fun concatInt(number: Int, str: String?): String {
        return StringBuilder(str).append(number).toString()
    }

    fun appendFloatChar(sb: StringBuilder, value: Float, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    fun concatThree(str1: String?, str2: String?, str3: String?): String {
        return StringBuilder(str1).append(str2).append(str3).toString()
    }

    fun newBuilderThree(str1: String?, str2: String?, str3: String?): StringBuilder {
        return StringBuilder(str1).append(str2).append(str3)
    }
}
