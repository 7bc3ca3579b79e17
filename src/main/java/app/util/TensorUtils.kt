package app.util

import adstats.EmitStateMachine
import ads.AdsConfigCallback
import ads.AppConfigHandler
import ads.ConfigUrls
import ads.HttpRequester
import ads.InstallEventCallback
import ads.PageEventACallback
import ads.PageEventBCallback
import ads.ViewActionTask
import ads.util.AdConfigUtils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import app.ads.open.TimeoutConfig
import app.dispatch.SessionTracker
import checks.StateChecks
import clientapi.ClientOptions
import com.blankj.utilcode.util.I1I1_2
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.lIll
import com.facebook.login.LLLIL_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.ads.l1II
import com.google.android.gms.internal.ads.r5
import com.google.android.gms.internal.consent_sdk.ILl1L11l_2
import com.google.common.util.concurrent.IIII_2
import com.google.common.util.concurrent.LlLlLIL1L_2
import com.google.common.util.concurrent.lIIL_2
import com.google.gson.Gson
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.beans.JsonInfoArgs
import com.belrorix.intelligence.musics.beans.LauArgs
import com.belrorix.intelligence.musics.beans.PageArgs
import com.tencent.mmkv.MMKV
import crashguard.CrashGuard
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Future
import json.MapSerializer
import json.ValueException
import json.ValueList
import kotlinx.serialization.json.internal.IlII1_2
import outline.Outlines
import serviceclient.ServiceClient
import signin.SignInApiClient
import signinoptions.SignInConfig
import startup.Starter
import tensor.ShapeUtils
import tensor.Tensor
import tensor.Tokenizer

class TensorUtils(val apiType: Int) {

    fun buildClient(
        context: Context?,
        looper: Looper?,
        sessionTracker: SessionTracker?,
        client: Any?,
        connectionCallbacks: com.google.android.gms.common.api.l11ll1l_2?,
        connectionListener: com.google.android.gms.common.api.l1Il_2?,
    ): com.google.android.gms.common.api.I1I1_2? {
        return when (apiType) {
            2 -> {
                val googleSignInOptions = client as SignInConfig?
                val sessionId = sessionTracker!!.sessionId as Int?
                val bundle = Bundle()
                bundle.putParcelable(
                    "com.google.android.gms.signin.internal.clientRequestedAccount",
                    null
                )
                sessionId?.let { bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", it) }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                SignInApiClient(
                    context,
                    looper,
                    sessionTracker,
                    bundle,
                    connectionCallbacks,
                    connectionListener
                )
            }

            3 -> {
                Outlines.inspect(client)
                throw NullPointerException()
            }

            else -> {
                val starter = connectionCallbacks as Starter?
                when (apiType) {
                    0 -> {
                        val invitesOptions = client as ClientOptions?
                        OptionsApiClient(
                            context,
                            looper,
                            sessionTracker,
                            invitesOptions,
                            starter,
                            connectionListener
                        )
                    }

                    1 -> {
                        val apiOptions = client as com.google.android.gms.common.api.L1LlL11_2?
                        ServiceClient(
                            context,
                            looper,
                            300,
                            sessionTracker,
                            starter,
                            connectionListener
                        )
                    }

                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
            }
        }
    }

    companion object {
        fun dense(x: Tensor, w: Tensor, b: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val bs = x.shape[0]
                val outDim = b.shape[0]
                val result = matMul(x, w)
                val bias = b.data
                val out = result!!.data
                for (i in 0 until bs) {
                    for (j in 0 until outDim) {
                        out[i * outDim + j] += bias[j]
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun conv1d(x: Tensor, w: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val bs = x.shape[0]
                val seq = x.shape[1]
                val inCh = x.shape[2]
                val k = w.shape[0]
                val out = seq - k + 1
                val out2 = w.shape[2]
                val result = Tensor(intArrayOf(bs, out, out2))
                val xd = x.data
                val od = result.data
                val wd = w.data
                for (b in 0 until bs) {
                    for (t in 0 until out) {
                        for (oc in 0 until out2) {
                            var sum = 0f
                            for (kk in 0 until k) {
                                for (ic in 0 until inCh) {
                                    sum += xd[(t + kk) * inCh + ic + b * seq * inCh] * wd[kk * inCh * out2 + ic * out2 + oc]
                                }
                            }
                            od[t * out2 + b * out * out2 + oc] = sum
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun maxPool(x: Tensor, poolSize: Int): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val bs = x.shape[0]
                val len = x.shape[1]
                val ch = x.shape[2]
                val outLen = len - poolSize + 1
                val result = Tensor(intArrayOf(bs, outLen, ch))
                val xd = x.data
                val od = result.data
                for (b in 0 until bs) {
                    for (c in 0 until ch) {
                        for (t in 0 until outLen) {
                            val outIdx = t * ch + b * outLen * ch + c
                            val inIdx = t * ch + b * len * ch + c
                            od[outIdx] = Float.MIN_VALUE
                            for (k in 0 until poolSize) {
                                od[outIdx] = maxOf(od[outIdx], xd[k * ch + inIdx])
                            }
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun transpose(x: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val rows = x.shape[0]
                val cols = x.shape[1]
                val result = Tensor(intArrayOf(cols, rows))
                val xd = x.data
                val od = result.data
                for (r in 0 until rows) {
                    for (c in 0 until cols) {
                        od[c * rows + r] = xd[r * cols + c]
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun permute3d(x: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val d0 = x.shape[0]
                val d1 = x.shape[1]
                val d2 = x.shape[2]
                val result = Tensor(intArrayOf(d2, d1, d0))
                val xd = x.data
                val od = result.data
                for (b in 0 until d0) {
                    for (i in 0 until d1) {
                        for (j in 0 until d2) {
                            val outIdx = j * d0 * d1 + i * d0 + b
                            val inIdx = i * d2 + b * d1 * d2 + j
                            od[outIdx] = xd[inIdx]
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun flatten(x: Tensor) {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return
            try {
                if (x.shape.size <= 1) return
                var flatDim = 1
                for (i in 1 until x.shape.size) {
                    flatDim *= x.shape[i]
                }
                val newShape = intArrayOf(x.shape[0], flatDim)
                x.shape = newShape
                val newSize = ShapeUtils.elementCount(newShape)
                val newData = FloatArray(newSize)
                System.arraycopy(x.data, 0, newData, 0, minOf(x.size, newSize))
                x.data = newData
                x.size = newSize
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
            }
        }

        fun embedTexts(texts: Array<String>, wordVecs: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val n = texts.size
                val dim = wordVecs.shape[1]
                val result = Tensor(intArrayOf(n, 128, dim))
                val out = result.data
                val wv = wordVecs.data
                for (i in 0 until n) {
                    val chars = Tokenizer.instance.tokenize(texts[i])
                    for (j in 0 until 128) {
                        val charIdx = chars[j]
                        System.arraycopy(wv, charIdx * dim, out, i * 128 * dim + j * dim, dim)
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun addInPlace(x: Tensor, b: Tensor) {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return
            try {
                val bs = x.shape[0]
                val seq = x.shape[1]
                val dim = x.shape[2]
                val xd = x.data
                val bd = b.data
                for (bz in 0 until bs) {
                    for (t in 0 until seq) {
                        for (d in 0 until dim) {
                            xd[bz * seq * dim + t * dim + d] += bd[d]
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
            }
        }

        fun concatColumns(tensors: Array<Tensor>): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val rows = tensors[0].shape[0]
                var totalCols = 0
                for (t in tensors) totalCols += t.shape[1]
                val result = Tensor(intArrayOf(rows, totalCols))
                val out = result.data
                for (r in 0 until rows) {
                    var offset = r * totalCols
                    for (t in tensors) {
                        val td = t.data
                        val cols = t.shape[1]
                        System.arraycopy(td, r * cols, out, offset, cols)
                        offset += cols
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        fun relu(x: Tensor) {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return
            try {
                val d = x.data
                for (i in d.indices) {
                    if (d[i] < 0) d[i] = 0f
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
            }
        }

        fun softmaxInPlace(x: Tensor) {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return
            try {
                val rows = x.shape[0]
                val cols = x.shape[1]
                val d = x.data
                for (r in 0 until rows) {
                    val offset = r * cols
                    val end = offset + cols
                    var maxVal = Float.MIN_VALUE
                    for (i in offset until end) {
                        if (d[i] > maxVal) maxVal = d[i]
                    }
                    var sum = 0f
                    for (i in offset until end) {
                        d[i] = Math.exp((d[i] - maxVal).toDouble()).toFloat()
                        sum += d[i]
                    }
                    for (i in offset until end) {
                        d[i] /= sum
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
            }
        }

        fun matMul(a: Tensor, b: Tensor): Tensor? {
            if (CrashGuard.isCrashing(TensorUtils::class.java)) return null
            return try {
                val rows = a.shape[0]
                val inner = a.shape[1]
                val cols = b.shape[1]
                val result = Tensor(intArrayOf(rows, cols))
                val ad = a.data
                val bd = b.data
                val cd = result.data
                for (i in 0 until rows) {
                    for (j in 0 until cols) {
                        cd[i * cols + j] = 0f
                        for (k in 0 until inner) {
                            cd[i * cols + j] += ad[i * inner + k] * bd[k * cols + j]
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TensorUtils::class.java, e)
                null
            }
        }

        val APP_NAME_TWO: String
            get() = App.appContext?.getString(R.string.app_name_two) ?: ""
        val APP_NAME_ONE: String
            get() = App.appContext?.getString(R.string.app_name_one) ?: ""

        fun readStringArray(jsonReader: JsonReader): ArrayList<String> {
            val list = ArrayList<String>()

            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                list.add(jsonReader.nextString())
            }
            jsonReader.endArray()
            return list
        }

        fun readJsonObject(jsonReader: JsonReader): MapSerializer {
            val obj = MapSerializer()

            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val key = jsonReader.nextName()
                when (val token = jsonReader.peek()) {
                    JsonToken.BEGIN_ARRAY -> {
                        obj.put(readJsonArray(jsonReader), key)
                    }

                    JsonToken.BEGIN_OBJECT -> {
                        obj.put(readJsonObject(jsonReader), key)
                    }

                    JsonToken.BOOLEAN -> {
                        obj.putBoolean(key, jsonReader.nextBoolean())
                    }

                    JsonToken.NUMBER -> {
                        obj.put(jsonReader.nextDouble(), key)
                    }

                    JsonToken.STRING -> {
                        obj.put(jsonReader.nextString(), key)
                    }

                    else -> throw IllegalStateException("unexpected json token: $token")
                }
            }
            jsonReader.endObject()
            return obj
        }

        fun readJsonArray(jsonReader: JsonReader): ValueList {
            val array = ValueList()

            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                when (val token = jsonReader.peek()) {
                    JsonToken.BEGIN_ARRAY -> array.put(readJsonArray(jsonReader))
                    JsonToken.BEGIN_OBJECT -> array.put(readJsonObject(jsonReader))
                    JsonToken.BOOLEAN -> array.put(jsonReader.nextBoolean() as Any)
                    JsonToken.NUMBER -> array.put(jsonReader.nextDouble())
                    JsonToken.STRING -> array.put(jsonReader.nextString())
                    else -> throw IllegalStateException("unexpected json token: $token")
                }
            }
            jsonReader.endArray()
            return array
        }

        fun writeJsonArray(jsonWriter: JsonWriter, array: ValueList) {
            try {
                jsonWriter.beginArray()

                for (index in 0 until array.values.size) {
                    when (val value = array[index]) {
                        is String -> {
                            jsonWriter.value(value)
                        }

                        is Number -> {
                            jsonWriter.value(value)
                        }

                        is Boolean -> {
                            jsonWriter.value(value)
                        }

                        is MapSerializer -> {
                            writeJsonObject(jsonWriter, value)
                        }

                        is ValueList -> {
                            writeJsonArray(jsonWriter, value)
                        }

                        else -> {
                            throw ValueException("unable to write field: $value")
                        }
                    }
                }
                jsonWriter.endArray()
            } catch (e: ValueException) {
                throw IOException(e)
            }
        }

        fun writeValue(jsonWriter: JsonWriter, from: Any?) {
            if (from == null) {
                jsonWriter.nullValue()
            } else if (from is Number) {
                jsonWriter.value(from)
            } else if (from is Boolean) {
                jsonWriter.value(from)
            } else if (from is String) {
                jsonWriter.value(from)
            } else if (from is r5) {
                writeJsonObject(jsonWriter, from.LIll)
            } else if (from is Map<*, *>) {
                jsonWriter.beginObject()
                for ((key, value) in from) {
                    if (key is String) {
                        writeValue(jsonWriter.name(key), value)
                    }
                }
                jsonWriter.endObject()
            } else if (from is List<*>) {
                jsonWriter.beginArray()
                for (value in from) {
                    writeValue(jsonWriter, value)
                }
                jsonWriter.endArray()
            } else {
                jsonWriter.nullValue()
            }
        }

        fun writeJsonObject(jsonWriter: JsonWriter, obj: MapSerializer) {
            try {
                jsonWriter.beginObject()

                for (key in obj.keys()) {
                    when (val value = obj.get(key)) {
                        is String -> {
                            jsonWriter.name(key).value(value)
                        }

                        is Number -> {
                            jsonWriter.name(key).value(value)
                        }

                        is Boolean -> {
                            jsonWriter.name(key).value(value)
                        }

                        is MapSerializer -> {
                            writeJsonObject(jsonWriter.name(key), value)
                        }

                        is ValueList -> {
                            writeJsonArray(jsonWriter.name(key), value)
                        }

                        else -> {
                            throw ValueException("unable to write field: $value")
                        }
                    }
                }
                jsonWriter.endObject()
            } catch (e: ValueException) {
                throw IOException(e)
            }
        }

        fun toBundle(obj: MapSerializer?): Bundle? {
            if (obj == null) {
                return null
            } else {
                val keys = obj.keys()
                val bundle = Bundle()
                val iterator = keys.iterator()

                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = obj.opt(key)
                    if (value != null) {
                        if (value is Boolean) {
                            bundle.putBoolean(key, value)
                        } else if (value is Double) {
                            bundle.putDouble(key, value)
                        } else if (value is Int) {
                            bundle.putInt(key, value)
                        } else if (value is Long) {
                            bundle.putLong(key, value)
                        } else if (value is String) {
                            bundle.putString(key, value)
                        } else if (value is ValueList) {
                            val array = value as ValueList
                            val length = array.values.size
                            if (length == 0) {
                                continue
                            }

                            var idx = 0
                            var firstNonNull: Any? = null
                            while (firstNonNull == null && idx < length) {
                                firstNonNull = if (MapSerializer.NULL.equals(array.opt(idx))) null else array.opt(idx)
                                ++idx
                            }

                            if (firstNonNull == null) {
                                l1II.IIIIlLllIL("Expected JSONArray with at least 1 non-null element for key:$key")
                            } else if (firstNonNull is MapSerializer) {
                                val bundles = arrayOfNulls<Bundle>(length)

                                for (i in 0 until length) {
                                    bundles[i] = if (MapSerializer.NULL.equals(array.opt(i))) null else toBundle(array.optObject(i))
                                }
                                bundle.putParcelableArray(key, bundles as Array<Parcelable>)
                            } else if (firstNonNull is Number) {
                                val doubles = DoubleArray(array.values.size)

                                for (i in 0 until length) {
                                    val value2 = array.optNumber(i)
                                    doubles[i] = value2?.toDouble() ?: Double.NaN
                                }
                                bundle.putDoubleArray(key, doubles)
                            } else if (firstNonNull is CharSequence) {
                                val strings = arrayOfNulls<String>(length)

                                for (i in 0 until length) {
                                    strings[i] = if (MapSerializer.NULL.equals(array.opt(i))) null else array.optString(i)
                                }
                                bundle.putStringArray(key, strings as Array<String>)
                            } else if (firstNonNull is Boolean) {
                                val booleans = BooleanArray(length)

                                for (i in 0 until length) {
                                    var value2 = false

                                    try {
                                        value2 = array.getBoolean(i)
                                    } catch (ignored: Exception) {
                                    }
                                    booleans[i] = value2
                                }
                                bundle.putBooleanArray(key, booleans)
                            } else {
                                l1II.IIIIlLllIL("JSONArray with unsupported type " + firstNonNull.javaClass.canonicalName + " for key:" + key)
                            }
                        } else if (value is MapSerializer) {
                            bundle.putBundle(key, toBundle(value))
                        } else {
                            l1II.IIIIlLllIL("Unsupported type for key:$key")
                        }
                    }
                }
                return bundle
            }
        }

        // Follows every key except the last one.
        fun getNestedObject(obj: MapSerializer?, keys: Array<String>): MapSerializer? {
            var current: MapSerializer? = obj
            for (i in 0 until keys.size - 1) {
                if (current == null) return null
                val key = keys[i]
                val subObj = current.optObject(key)
                if (subObj != null) {
                    current = subObj
                } else {
                    current = null
                }
            }
            return current
        }

        fun getOrCreateMap(obj: MapSerializer, key: String): MapSerializer {
            return try {
                obj.getObject(key)
            } catch (e: ValueException) {
                val newMap = MapSerializer()
                obj.put(newMap, key)
                newMap
            }
        }

        fun wrapOptional(a: Any?): com.google.common.util.concurrent.LLLIL_2 {
            return if (a == null) {
                com.google.common.util.concurrent.LLLIL_2.LLIIllL1I
            } else {
                com.google.common.util.concurrent.LLLIL_2(a)
            }
        }

        fun toJsonString(r5: r5?): String? {
            if (r5 != null) {
                val strWriter = StringWriter()
                try {
                    val jsonWriter = JsonWriter(strWriter)
                    writeValue(jsonWriter, r5)
                    jsonWriter.close()
                } catch (e: IOException) {
                    l1II.LLIIllL1I()
                    return null
                }

                return strWriter.toString()
            } else {
                return null
            }
        }

        fun checkNonNegative(value: Long, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        fun checkOverflow(left: Int, right: Int, overflowMessage: String, isNegativeNumberOverflow: Boolean) {
            if (!isNegativeNumberOverflow) {
                throw ArithmeticException(
                    "overflow: " + overflowMessage + "(" + left + ", " + right + ")"
                )
            }
        }

        fun getDoneValue(future: Future<*>): Any? {
            StateChecks.checkState(
                future,
                "Future was expected to be done: %s",
                future.isDone
            )
            return com.bumptech.glide.LIll.IlII1(future)
        }

        fun createDefault(): io.ktor.http.I1lL1_2 {
            return io.ktor.http.I1lL1_2(8)
        }

        fun lookupValue(listenerType: Int): Int {
            for (type in intArrayOf(1, 2, 3)) {
                if (type == 0) {
                    throw NullPointerException()
                }
                if (type - 1 == listenerType) {
                    return type
                }
            }
            return 1
        }

        fun interleave(a: String, b: String): String {
            if (a.length - b.length < 0 || a.length - b.length > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(a.length + b.length)
            for (i in a.indices) {
                builder.append(a[i])
                if (b.length > i) {
                    builder.append(b[i])
                }
            }
            return builder.toString()
        }

        fun addCallback(future: lIIL_2, callback: LlLlLIL1L_2, executor: Executor) {
            future.addListener(IIII_2(future, callback, 0), executor)
        }

        fun buildInstallParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10003"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }

                l1LL_2.ILllll1(param.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return param
        }

        fun buildLaunchParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10005"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                var jsonInfo = ""
                try {
                    val gson = Gson()
                    val jsonInfoArgs = LauArgs()
                    jsonInfoArgs.setPhtbta(if (AdConfigUtils.isCountryAllowed) "Cold" else "Warm")
                    jsonInfo = gson.toJson(jsonInfoArgs)
                } catch (ignored: java.lang.Exception) {
                    ignored.printStackTrace()
                }
                param["ebdf"] = jsonInfo

                param["smxly"] =
                    System.currentTimeMillis().toString() + "" + lIll.L1Lll1(App.appContext)
                l1LL_2.ILllll1(param.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return param
        }

        fun buildPageEventParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10009"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                val jsonInfo = buildPageParams()
                param["ebdf"] = jsonInfo
                param["smxly"] =
                    System.currentTimeMillis().toString() + "" + lIll.L1Lll1(App.appContext)

                l1LL_2.ILllll1(param.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return param
        }

        fun buildEventParams(
            first: Double,
            time: Long,
            data: EmitStateMachine,
            af_status: String,
            af_refer: String
        ): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10001"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }

                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                val jsonInfo =
                    buildJsonInfoArgs(first, time, data, af_status, af_refer)
                param["ebdf"] = IIIIlLllIL_2.I1I1(jsonInfo)
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                l1LL_2.ILllll1(param.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return param
        }

        fun buildPageParams(): String {
            var jsonInfo = ""
            try {
                val gson = Gson()
                val jsonInfoArgs = PageArgs()
                jsonInfoArgs.setSnapMediaSource("mediaSource" + MMKV.defaultMMKV()
                    .getString("af_media_source", ""))
                jsonInfoArgs.setSnapCampaign(
                    "campaign" + MMKV.defaultMMKV()
                        .getString("af_campaign", "")
                )
                jsonInfoArgs.setSnapAFUser(
                    "snapAFUser" + MMKV.defaultMMKV()
                        .getString("af_status", "")
                )
                jsonInfoArgs.setCurrentUserPage(
                    MMKV.defaultMMKV()
                        .getString("current_page", "local")
                )
                jsonInfoArgs.setGoogleRefer(
                    MMKV.defaultMMKV()
                        .getString("google_refer_source", "empty")
                )
                jsonInfo = gson.toJson(jsonInfoArgs)
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
            return jsonInfo
        }

        fun buildJsonInfoArgs(
            first: Double,
            time: Long,
            data: EmitStateMachine,
            af_status: String,
            af_refer: String
        ): String {
            var jsonInfo = ""
            try {
                val gson = Gson()
                val jsonInfoArgs = JsonInfoArgs()
                jsonInfoArgs.setGmifru(af_status.replace("/", "-"))
                jsonInfoArgs.setBfjzjt("Show")
                jsonInfoArgs.setPhtbta(if (AdConfigUtils.isCountryAllowed) "Cold" else "Warm")
                jsonInfoArgs.setYjjyhq(af_refer)
                jsonInfoArgs.setMwy(time.toString())
                jsonInfoArgs.setInahpn(data.openCount.toString())
                jsonInfoArgs.setVpst(data.adName as String?)
                jsonInfoArgs.setCbpsy(data.preloadCount.toString())

                jsonInfoArgs.setDui(
                    lIll.lIll(App.appContext)
                        .lowercase()
                )
                jsonInfoArgs.setBoxc("AdMob")
                jsonInfoArgs.setSnapFInstall(AdConfigUtils.getFirstInstallTime().toString())
                jsonInfoArgs.setSnapFValue(first.toString())
                jsonInfoArgs.setSnapFOpens(
                    MMKV.defaultMMKV().getLong("first_open", 0).toString()
                )
                jsonInfoArgs.setSnapPastTm(
                    ((System.currentTimeMillis() - AdConfigUtils.getFirstInstallTime()) / 1000)
                        .toString()
                )
                jsonInfoArgs.setSnapMediaSource("mediaSource" + MMKV.defaultMMKV()
                    .getString("af_media_source", ""))
                jsonInfoArgs.setSnapCampaign(
                    "campaign" + MMKV.defaultMMKV()
                        .getString("af_campaign", "")
                )
                jsonInfoArgs.setSnapAFUser(
                    "snapAFUser" + MMKV.defaultMMKV()
                        .getString("af_status", "")
                )
                jsonInfoArgs.setGoogleRefer(
                    MMKV.defaultMMKV()
                        .getString("google_refer_source", "empty")
                )
                jsonInfoArgs.setCurrentUserPage(
                    MMKV.defaultMMKV()
                        .getString("current_page", "local")
                )

                jsonInfo = gson.toJson(jsonInfoArgs)
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
            return jsonInfo
        }

        fun reportEventsA() {
            try {
                if (!MMKV.defaultMMKV().getBoolean("page_event_a", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildPageEventParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, PageEventACallback())
                }
                if (!MMKV.defaultMMKV().getBoolean("firebase_event_a", false)) {
                    LLLIL_2.ILl1L11l("app_local")
                    MMKV.defaultMMKV().putBoolean("firebase_event_a", true)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun reportEventsB() {
            try {
                if (!MMKV.defaultMMKV().getBoolean("page_event_b", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildPageEventParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, PageEventBCallback())
                }
                if (!MMKV.defaultMMKV().getBoolean("firebase_event_b", false)) {
                    LLLIL_2.ILl1L11l("app_snap")
                    MMKV.defaultMMKV().putBoolean("firebase_event_b", true)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun requestAdsOnView(iView: BasicView?) {
            try {
                if (iView!!.isFinishing || iView.isDestroyed) {
                    return
                }
                if (App.consentBypass
                    || (IlII1_2.l1Il(App.appContext).lLlL1I1I as ILl1L11l_2).L1LlL11()
                ) {
                    iView.runOnUiThread(ViewActionTask(iView, 0))
                } else {
                    l1LL_2.ILllll1("---- canRequestAds ---- error")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun loadAdsIfDue(v: BasicView, force: Boolean) {
            // 1小时更新一次
            if (System.currentTimeMillis() - MMKV.defaultMMKV()
                    .getLong("snap_mmkv_ads_cm", 0) > 3600000
            ) {
                HttpRequester.sharedPool.getValue()
                    .get(HashMap(), ConfigUrls.ADS_CONFIG, AdsConfigCallback(v, force))
            } else {
                if (!force) {
                    val config = TimeoutConfig.shared
                    ILI1L_2.LI1LLl().LIll(v, false)
                }
            }

            // 1小时更新一次
            if (System.currentTimeMillis() - MMKV.defaultMMKV()
                    .getLong("snap_mmkv_app_cm", 0) > 3600000
            ) {
                HttpRequester.sharedPool.getValue()
                    .get(HashMap(), ConfigUrls.APP_CONFIG, AppConfigHandler())
            }

            try {
                if (!MMKV.defaultMMKV().getBoolean("install_event", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildInstallParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, InstallEventCallback())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun collectArray(
            jsonArray: ValueList?,
            list: ArrayList<Any?>?,
        ): List<Any?> {
            var myList = list
            if (myList == null) {
                myList = ArrayList<Any?>()
            }
            jsonArray?.let {
                for (i in 0 until it.values.size) {
                    myList.add(it.element(i))
                }
            }
            return myList
        }
    }
}
