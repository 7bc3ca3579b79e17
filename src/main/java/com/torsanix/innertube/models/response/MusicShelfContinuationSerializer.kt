/*
 * Reads and writes SearchResponse.ContinuationContents.MusicShelfContinuation as a two-element
 * structure, with contents at index 0 and continuations at index 1. Every path takes its element
 * serializers from the childSerializers array kept on the model class, so changing an entry there
 * changes decoding and encoding here together. Decoding loops over whatever keys the format
 * reports, in any order, and records each one in a bit mask. It then passes the values and the
 * mask to the constructor. Encoding always writes both elements in index order.
 */
package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.Continuation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicShelfContinuationSerializer : GeneratedSerializer<SearchResponse.ContinuationContents.MusicShelfContinuation> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation",
            this,
            2
        ).apply {
            addElement("contents", false)
            addElement("continuations", false)
        }
    }

    /**
     * Index 0 is used as stored on the model class. Index 1 is wrapped as nullable to match the
     * nullable element calls used for continuations.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[0],
            SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[1].nullable
        )
    }

    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents.MusicShelfContinuation {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var contents: List<SearchResponse.ContinuationContents.MusicShelfContinuation.Content>? = null
        var continuations: List<Continuation>? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // contents goes through the non-null element call, but the local starts as
                    // null and stays null if the key never appears. The array entry is star-typed,
                    // so the result has to be cast back to the list type.
                    contents = compositeDecoder.decodeSerializableElement(
                        serialDesc,
                        0,
                        SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[0],
                        contents
                    ) as List<SearchResponse.ContinuationContents.MusicShelfContinuation.Content>?
                    seen = seen or 1
                }

                1 -> {
                    // The previous value is passed in so a format can combine a repeated key with
                    // what was already read. Bit 2 marks continuations as seen, so input with both
                    // keys gives a mask of 3.
                    continuations = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[1],
                        continuations
                    ) as List<Continuation>?
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Unlike the other constructors here that take a mask, this one receives it as the last
        // argument, after the two lists.
        return SearchResponse.ContinuationContents.MusicShelfContinuation(contents, continuations, seen)
    }

    override fun serialize(
        encoder: Encoder,
        value: SearchResponse.ContinuationContents.MusicShelfContinuation
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[0],
            value.contents
        )
        // A null continuations value is still handed to the format, which decides whether it
        // appears in the output.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            1,
            SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializers[1],
            value.continuations
        )
        return compositeEncoder.endStructure(serialDesc)
    }
}
