/*
 * Converts BrowseResponse.ContinuationContents.SectionListContinuation to and from a structure
 * with contents at index 0 and continuations at index 1. All three methods take their element
 * serializers from the class's elementSerializers array by index, so that array, the descriptor
 * and the when branches must agree on order. Decoding gathers the keys in any order, sets one bit
 * per key and passes the mask as the last constructor argument. Encoding writes both elements
 * every time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import com.torsanix.innertube.models.Continuation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SectionListContinuationSerializer : GeneratedSerializer<BrowseResponse.ContinuationContents.SectionListContinuation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.ContinuationContents.SectionListContinuation", this, 2).also {
        it.addElement("contents", false)
        it.addElement("continuations", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 gets .nullable, which matches the nullable decode and encode calls used for
        // continuations. Entry 0 keeps whatever nullability elementSerializers gives it.
        return BrowseResponse.ContinuationContents.SectionListContinuation.elementSerializers.let { childSerializers ->
            arrayOf(childSerializers[0], childSerializers[1].nullable)
        }
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.ContinuationContents.SectionListContinuation {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        val childSerializers = BrowseResponse.ContinuationContents.SectionListContinuation.elementSerializers
        // Both lists start as null and remain null if their key is absent, and the constructor
        // receives them that way.
        var contents: List<BrowseResponse.ContinuationContents.SectionListContinuation.Content?>? = null
        var continuations: List<Continuation?>? = null
        // one bit per element read from the input
        var seen = 0
        var index = -1
        loop@ while (true) {
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing contents as previousValue hands the decoder the list already read
                    // when the key occurs twice.
                    contents = input.decodeSerializableElement(serialDesc, 0, childSerializers[0], contents) as List<BrowseResponse.ContinuationContents.SectionListContinuation.Content?>?
                    seen = seen or 1
                }
                1 -> {
                    // An explicit null in the input is accepted here, leaving continuations null
                    // while still setting bit 2.
                    continuations = input.decodeNullableSerializableElement(serialDesc, 1, childSerializers[1], continuations) as List<Continuation?>?
                    seen = seen or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: input with continuations only gives seen = 2 and null contents, and input with
        // both keys gives seen = 3.
        return BrowseResponse.ContinuationContents.SectionListContinuation(contents, continuations, seen)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.ContinuationContents.SectionListContinuation) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        val childSerializers = BrowseResponse.ContinuationContents.SectionListContinuation.elementSerializers
        // contents uses the non-nullable encode call, so its serializer receives value.contents
        // exactly as stored.
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], value.contents)
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], value.continuations)
        output.endStructure(serialDesc)
    }
}
