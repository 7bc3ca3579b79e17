/*
 * Converts PipedResponse.AudioStream to and from any kotlinx.serialization format as a structure
 * of three elements: itag, url and bitrate. The descriptor fixes each element's name and index.
 * childSerializers, deserialize and serialize all rely on those same indices, so the four parts
 * must change together. Decoding accepts the keys in any order and passes a presence bitmask to
 * the constructor along with the values, while encoding always writes all three elements in index
 * order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AudioStreamSerializer : GeneratedSerializer<PipedResponse.AudioStream> {
    /**
     * Each element is registered with isOptional set to false, and the order of the addElement
     * calls sets the indices 0, 1 and 2 used in the when branches and encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PipedResponse.AudioStream", this, 3).also {
        it.addElement("itag", false)
        it.addElement("url", false)
        it.addElement("bitrate", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): PipedResponse.AudioStream {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        var itag = 0
        var url: String? = null
        // itag and bitrate start at 0 and url at null, and they keep those values if their key
        // never appears in the input.
        var bitrate = 0
        // one bit per element read from the input
        var seen = 0
        var index = -1
        loop@ while (true) {
            // The loop keeps asking for the next element index until DECODE_DONE, and any index
            // outside 0..2 throws UnknownFieldException.
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    itag = input.decodeIntElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    bitrate = input.decodeIntElement(serialDesc, 2)
                    seen = seen or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: an input with itag and bitrate but no url ends with seen = 1 or 4 = 5 and url
        // still null. The constructor takes seen first and url last, which is not the descriptor
        // order.
        return PipedResponse.AudioStream(seen, itag, bitrate, url)
    }

    override fun serialize(encoder: Encoder, value: PipedResponse.AudioStream) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        output.encodeIntElement(serialDesc, 0, value.itag)
        output.encodeStringElement(serialDesc, 1, value.url)
        output.encodeIntElement(serialDesc, 2, value.bitrate)
        output.endStructure(serialDesc)
    }
}
