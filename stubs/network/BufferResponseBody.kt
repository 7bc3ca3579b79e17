package network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * OkHttp's response body over a buffered source, under the name the app's interceptor calls it by.
 */
class BufferResponseBody(
    private val contentType: MediaType?,
    private val contentLength: Long,
    private val source: BufferedSource,
) : ResponseBody() {
    override fun contentType() = contentType

    override fun contentLength() = contentLength

    override fun source() = source
}
