/*
 * Reads and writes a queue header with two optional text elements, title and subtitle, at indices
 * 0 and 1. The descriptor, childSerializers and the index cases in deserialize and serialize must
 * agree. deserialize loops until the decoder reports -1, then passes the bitmask of elements read
 * to the constructor along with the values. Since neither element is required, an empty object
 * decodes with seen = 0 and both values null, and serialize then writes nothing between begin and
 * end unless the format encodes defaults.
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
 * Serializer for MusicQueueRenderer.Header.MusicQueueHeaderRenderer. A queue's header.
 */
object MusicQueueHeaderRendererSerializer : GeneratedSerializer<MusicQueueRenderer.Header.MusicQueueHeaderRenderer> {
    /**
     * Both flags are true, so either key may be missing from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicQueueRenderer.Header.MusicQueueHeaderRenderer", this, 2).apply {
        addElement("title", true)
        addElement("subtitle", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicQueueRenderer.Header.MusicQueueHeaderRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        var local1: Runs? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // -1 ends the loop; any index other than -1, 0 or 1 stops decoding with
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, RunsSerializer, local0)
                    // Example: title alone gives seen = 1, subtitle alone 2, and both 3.
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, local1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return MusicQueueRenderer.Header.MusicQueueHeaderRenderer(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: MusicQueueRenderer.Header.MusicQueueHeaderRenderer) {
        // Elements are written in index order, title before subtitle, whatever order they were
        // read in.
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.subtitle)
        }
        output.endStructure(descriptor)
    }
}
