/*
 * Reads each response body fully into a string, then returns a copy of the response whose body is
 * a BufferResponseBody holding that text. The text is re-encoded in the declared charset, or in
 * UTF-8 when none is declared. In that case the content type also gets a utf-8 charset parameter.
 * Status and headers come unchanged from the original through newBuilder.
 */
package ads

import java.nio.charset.Charset
import network.BufferResponseBody
import network.InterceptorChain
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.l1L1lLL1_2
import okio.Buffer

/**
 * 网络拦截器
 * 用于捕获响应体的字符串和 MediaType
 */
class BodyCaptureInterceptor : Interceptor {

    override fun intercept(chain: InterceptorChain): Response {
        var bodyText = ""
        var mediaType: MediaType? = null
        // The request is passed on unchanged, because newBuilder().build() adds no changes.
        val originalResponse = chain.proceed(chain.request().newBuilder().build())
        try {
            val originalBody = originalResponse.body
            if (originalBody != null) {
                // string() consumes the original body, which is why a new body must be built
                // below. A failure is printed and rethrown, so the call fails instead of returning
                // a half-read response.
                bodyText = originalBody.string()
                mediaType = originalBody.contentType()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        // 重新构建响应体
        var contentType = mediaType
        var charset: Charset = Charsets.UTF_8
        if (contentType != null) {
            val declaredCharset = contentType.charset(null)
            if (declaredCharset == null) {
                // 未声明字符集时补上 utf-8
                contentType = l1L1lLL1_2.ILllll1("$contentType; charset=utf-8")
            } else {
                charset = declaredCharset
            }
        }
        // If the original response had no body, bodyText stays empty and the rebuilt body has zero length.
        val buffer = Buffer().writeString(bodyText, charset)
        // The length is the encoded byte count, not the character count: é takes 2 bytes in UTF-8.
        val newBody = BufferResponseBody(contentType, buffer.size, buffer)

        return originalResponse.newBuilder()
            .body(newBody)
            .build()
    }
}
