/*
 * Turns a carousel shelf's basic header to and from a structured format with three keyed elements:
 * title, strapline and moreContentButton, at indices 0 to 2. The descriptor fixes the names,
 * indices and optional flags, and childSerializers lists the element serializers in the same index
 * order. deserialize and serialize both walk the elements by those indices, so all four must
 * change together. deserialize takes elements in whatever order the decoder reports them and
 * records which ones arrived in a bitmask passed to the constructor. serialize always writes title
 * and writes the two optional elements only when set or when the format asks for defaults.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer. A carousel's title; its "more" button is optional.
 */
object MusicCarouselShelfBasicHeaderRendererSerializer : GeneratedSerializer<MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer> {
    /**
     * The string is the serial name, and the count 3 must equal the number of addElement calls.
     * false on title marks it required; true marks an element that may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer", this, 3).apply {
        addElement("title", false)
        addElement("strapline", true)
        addElement("moreContentButton", true)
    }

    /**
     * Entry n serves element n. title's entry is not wrapped in nullable, matching its required
     * flag.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer,
        RunsSerializer.nullable,
        ButtonSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer {
        // This beginStructure is matched by the endStructure after the loop, so the loop must run
        // to its -1 exit for the structure to be closed.
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        var local1: Runs? = null
        var local2: Button? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The previous value is passed back so the decoder can update it if the key
                    // appears twice in input.
                    local0 = input.decodeSerializableElement(descriptor, 0, RunsSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, ButtonSerializer, local2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only title gives seen = 1, and title plus moreContentButton gives 1
        // or 4 = 5. Values for absent elements stay null.
        return MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer(seen, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer) {
        val output = encoder.beginStructure(descriptor)
        // title is required, so it is written with no default check.
        output.encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.strapline != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.strapline)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.moreContentButton != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ButtonSerializer, value.moreContentButton)
        }
        output.endStructure(descriptor)
    }
}
