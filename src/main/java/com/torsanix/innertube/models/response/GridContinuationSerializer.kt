/*
 * Converts GridContinuation values to and from a structured format by hand, matching each element
 * by its index in a two-element descriptor. Decoding loops over whatever elements the input
 * supplies, stores each in a local, and records each one it sees as a bit in seen1 before building
 * the object. Encoding writes both elements in index order. The descriptor, childSerializers, the
 * when branches, the bit positions and the encode calls all share one index order, so adding or
 * reordering a field means changing all of them together.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import com.torsanix.innertube.models.Continuation
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GridContinuationSerializer : GeneratedSerializer<BrowseResponse.ContinuationContents.GridContinuation> {
    /**
     * Element names are the keys matched in the input: index 0 is "items" and index 1 is
     * "continuations".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation", this, 2).apply {
        addElement("items", false)
        addElement("continuations", false)
    }

    /**
     * Both entries come from the companion's childSerializers array, and only index 1 is wrapped
     * as nullable, so the reported serializers admit null continuations but not null items.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        BrowseResponse.ContinuationContents.GridContinuation.childSerializers[0],
        BrowseResponse.ContinuationContents.GridContinuation.childSerializers[1].nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BrowseResponse.ContinuationContents.GridContinuation {
        // Bit n is set once element n is decoded, so input with only items leaves seen1 at 0b1,
        // and input with both keys gives 0b11.
        var seen1 = 0
        var items: List<BrowseResponse.ContinuationItem>? = null
        var continuations: List<Continuation>? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value held so far is passed as the previous value, and it is null on
                        // first sight; a repeated key just reassigns items and leaves the bit
                        // unchanged.
                        items = decodeSerializableElement(descriptor, index, BrowseResponse.ContinuationContents.GridContinuation.childSerializers[0], items) as List<BrowseResponse.ContinuationItem>
                        seen1 = seen1 or 0b1
                    }
                    1 -> {
                        // The null-aware decode lets an explicit null leave continuations null
                        // while still setting its bit, and the cast restores the element type from
                        // the star-projected serializer.
                        continuations = decodeNullableSerializableElement(descriptor, index, BrowseResponse.ContinuationContents.GridContinuation.childSerializers[1], continuations) as List<Continuation>?
                        seen1 = seen1 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Elements missing from the input arrive as null with their bit clear; here seen1 is
        // passed last, after both fields.
        return BrowseResponse.ContinuationContents.GridContinuation(
            items,
            continuations,
            seen1
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BrowseResponse.ContinuationContents.GridContinuation) {
        encoder.encodeStructure(descriptor) {
            // The casts let typed values pass through the star-projected serializer array, and
            // continuations goes through the nullable encode so a null value is accepted.
            encodeSerializableElement(descriptor, 0, BrowseResponse.ContinuationContents.GridContinuation.childSerializers[0] as kotlinx.serialization.KSerializer<Any?>, value.items)
            encodeNullableSerializableElement(descriptor, 1, BrowseResponse.ContinuationContents.GridContinuation.childSerializers[1] as kotlinx.serialization.KSerializer<Any>, value.continuations)
        }
    }
}
