/*
 * Reads and writes BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation as a
 * two-element structure, with contents at index 0 and continuations at index 1. The element
 * serializers come from the class's elementSerializers array, looked up by index in
 * childSerializers, deserialize and serialize alike, so that array's order must match the
 * descriptor. Only continuations goes through the nullable encode and decode calls. Decoding
 * records which keys appeared in a bitmask that is passed last to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import com.torsanix.innertube.models.Continuation
import com.torsanix.innertube.models.MusicResponsiveListItemRenderer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicPlaylistShelfContinuationSerializer : GeneratedSerializer<BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation", this, 2).also {
        it.addElement("contents", false)
        it.addElement("continuations", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 1 is wrapped in .nullable because element 1 is decoded and encoded with the
        // nullable calls, while entry 0 is used as it stands.
        return BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation.elementSerializers.let { childSerializers ->
            arrayOf(childSerializers[0], childSerializers[1].nullable)
        }
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        val childSerializers = BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation.elementSerializers
        // Both values stay null if their key never appears in the input.
        var contents: List<MusicResponsiveListItemRenderer?>? = null
        var continuations: List<Continuation?>? = null
        // one bit per element read from the input
        var seen = 0
        var index = -1
        loop@ while (true) {
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value read so far is passed back as previousValue, so if a key is
                    // repeated the decoder receives the earlier list.
                    contents = input.decodeSerializableElement(serialDesc, 0, childSerializers[0], contents) as List<MusicResponsiveListItemRenderer?>?
                    seen = seen or 1
                }
                1 -> {
                    // decodeNullableSerializableElement lets an explicit null in the input leave
                    // continuations null while bit 2 is still set, so only seen distinguishes a
                    // null value from an absent key.
                    continuations = input.decodeNullableSerializableElement(serialDesc, 1, childSerializers[1], continuations) as List<Continuation?>?
                    seen = seen or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: an input with only contents gives seen = 1 and null continuations, and an input
        // with both keys gives seen = 3. Here the mask is the last constructor argument.
        return BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation(contents, continuations, seen)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        val childSerializers = BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation.elementSerializers
        // contents is written with the non-nullable call, so value.contents goes straight to its
        // serializer with no null marker from this code.
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], value.contents)
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], value.continuations)
        output.endStructure(serialDesc)
    }
}
