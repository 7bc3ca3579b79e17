/*
 * Lets a Ktor client decode Brotli-compressed bodies by reading the source channel as a blocking
 * input stream through a Brotli decoder and exposing the decoded stream as a new channel; encode
 * always throws.
 */
package app.compression

import brotli.BrotliInputStream
import io.ktor.client.plugins.compression.ContentEncoder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import streams.StreamChannels

/**
 * Content encoder that decodes Brotli ("br") compressed bodies.
 */
object BrotliEncoder : ContentEncoder {

    /**
     * Reported as "br", the token matched against the Content-Encoding of a response.
     */
    override val name get() = "br"


    override fun CoroutineScope.decode(source: ByteReadChannel): ByteReadChannel {
        val brotliInputStream = BrotliInputStream(source.toInputStream())
        return StreamChannels.toByteReadChannel(brotliInputStream)
    }

    /** Decode only: org.brotli:dec has no encoder. */
    override fun CoroutineScope.encode(source: ByteReadChannel): ByteReadChannel =
        throw UnsupportedOperationException("br encoding")


}
