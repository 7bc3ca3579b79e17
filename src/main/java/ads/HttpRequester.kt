package ads

import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.lIll
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// Class for making HTTP requests and receiving their results
class HttpRequester() :
    Callback {
    /**
     * This holds an OkHttpClient on the requesting instance and a ConfigCallback on the callback
     * instance. Each cast below assumes that role.
     */
    private var target: Any? = null
    /**
     * 0 marks a GET result and 1 a POST result. Both are currently handled the same way.
     */
    private var mode: Int = 2

    companion object {
        var instance: HttpRequester? = null

        /** The requester that holds the shared client. */
        @JvmField
        val sharedPool = Pool()
    }

    class Pool {
        private val requester by lazy {
            HttpRequester().apply { target = OkHttpClient.Builder().addInterceptor(BodyCaptureInterceptor()).build() }
        }

        fun getValue() = requester
    }

    //constructor with params
    constructor(requester: ConfigCallback, tempMode: Int) : this() {
        mode = tempMode
        target = requester
    }

    /**
     * Sends a POST request with a JSON body.
     *
     * @param paramsOut The data to be sent in the POST request.
     * @param netRequest The callback interface for handling the response.
     */
    fun postJson(paramsOut: HashMap<String, Any?>, netRequest: ConfigCallback) {
        val url = ConfigUrls.configUrl
        // Without a target nothing is sent, and the callback is never invoked.
        if (target != null) {
            val jsonParams = Gson().toJson(paramsOut)
            l1LL_2.ILllll1("jsonParams", jsonParams)
            val requestBody = jsonParams.toRequestBody("application/json".toMediaTypeOrNull())
            //use header
            val headersBuilder = Headers.Builder()
            val headInfo = lIll.loadHeadInfo()
            for (key in headInfo.keys) {
                headersBuilder.add(key, headInfo[key]!!)
            }
            val requestHeader = Request.Builder()
            requestHeader.url(url)
            // headers() replaces every header set earlier, so single headers are added only after
            // it.
            requestHeader.headers(headersBuilder.build())
            requestHeader.header("content-type", "application/json")
            requestHeader.post(requestBody)
            val callHttp =
                (target as OkHttpClient).newCall(requestHeader.build())
            // A fresh instance carries the callback, while this one keeps the client.
            callHttp.enqueue(HttpRequester(netRequest, 1))
        }
    }

    /**
     * Sends a GET request with parameters.
     *
     * @param data The parameters to be sent in the GET request.
     * @param speUrl The URL for the GET request.
     * @param netRequest The callback interface for handling the response.
     */
    fun get(data: HashMap<String, String>?, speUrl: String, netRequest: ConfigCallback) {
        if (target == null) return
        var url = speUrl
        // A null or empty map leaves the URL as given, with no "?".
        if (!data.isNullOrEmpty()) {
            val paramsKeys = ArrayList(data.keys)
            url = "$url?"
            var param = ""
            for (str in data.keys) {
                // The separator is skipped only after the last key, so {a=1, b=2} gives
                // "?a=1&b=2". Values are appended as given, in the map's key order.
                param += if (paramsKeys[data.size - 1] == str) {
                    "$str=${data[str]}"
                } else {
                    "$str=${data[str]}&"
                }
            }
            url += param
        }
        //use header
        val headersBuilder = Headers.Builder()
        val headInfo = lIll.loadHeadInfo()
        for (key in headInfo.keys) {
            headersBuilder.add(key, headInfo[key]!!)
        }
        val requestHeader = Request.Builder()
        requestHeader.url(url)
        requestHeader.headers(headersBuilder.build())
        val callHttp = (target as OkHttpClient).newCall(requestHeader.build())
        callHttp.enqueue(HttpRequester(netRequest, 0))
    }

    /**
     * Callback method on failure of the request.
     *
     * @param call The original call object.
     * @param e The IOException that caused the failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Failures only reach logInfo. saveAppConfig is never called.
        when (mode) {
            0-> {
                (target as ConfigCallback).logInfo("${e.message}")
            }
            else -> {
                (target as ConfigCallback).logInfo("${e.message}")
            }
        }
    }

    /**
     * Callback method on successful response from the request.
     *
     * @param call The original call object.
     * @param response The response from the request.
     */
    override fun onResponse(call: Call, response: Response) {
        when (mode) {
            0-> {
                // The body is read whatever the HTTP status, so error bodies also reach
                // saveAppConfig.
                response.body?.let { (target as ConfigCallback).saveAppConfig(it.string()) }
            }
            else -> {
                response.body?.let { (target as ConfigCallback).saveAppConfig(it.string()) }
            }

        }
    }

}
