/*
 * Reads and writes SearchResponse as two optional parts: contents through SearchContentsSerializer
 * and continuationContents through ContinuationContentsSerializer. Both elements use the nullable
 * element calls in each direction. Either may be absent or null in input, and null values are
 * handed to the format on output. Decoding collects the parts in any key order together with a bit
 * mask of what was seen, and the constructor receives that mask first.
 */
package com.torsanix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SearchResponseSerializer : GeneratedSerializer<SearchResponse> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.SearchResponse",
            this,
            2
        ).apply {
            addElement("contents", false)
            addElement("continuationContents", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are nullable, matching the nullable element calls in deserialize and
        // serialize.
        return arrayOf<KSerializer<*>>(
            SearchContentsSerializer.nullable,
            ContinuationContentsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SearchResponse {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var contents: SearchResponse.Contents? = null
        var continuationContents: SearchResponse.ContinuationContents? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(serialDesc)
            // A key index outside 0 and 1 ends decoding with UnknownFieldException, while -1 ends
            // the loop normally.
            when (index) {
                -1 -> break@loop
                0 -> {
                    // An explicit null and a missing key both leave contents null, but only the
                    // explicit null sets bit 1.
                    contents = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        SearchContentsSerializer,
                        contents
                    )
                    seen = seen or 1
                }

                1 -> {
                    continuationContents = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        ContinuationContentsSerializer,
                        continuationContents
                    )
                    // With both keys present the mask is 1 or 2 = 3; an empty object gives 0.
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return SearchResponse(seen, contents, continuationContents)
    }

    override fun serialize(
        encoder: Encoder,
        value: SearchResponse
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            SearchContentsSerializer,
            value.contents
        )
        // Both elements are always passed to the encoder in index order, whether null or not.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            1,
            ContinuationContentsSerializer,
            value.continuationContents
        )
        return compositeEncoder.endStructure(serialDesc)
    }
}
