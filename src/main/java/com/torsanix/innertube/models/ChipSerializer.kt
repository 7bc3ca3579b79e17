/*
 * Converts a chip of the section list header's chip cloud, which holds only the required
 * chipCloudChipRenderer element, decoded by ChipCloudChipRendererSerializer. The descriptor's
 * single index 0 is shared by childSerializers, deserialize and serialize. Deserialize collects
 * the value and a 0-or-1 mask for the Chip constructor, and serialize writes the renderer back
 * between the begin and end calls.
 */
package com.torsanix.innertube.models

import com.torsanix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip
import com.torsanix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChipSerializer : GeneratedSerializer<Chip> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip", this, 1).apply {
        addElement("chipCloudChipRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ChipCloudChipRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): Chip {
        val input = decoder.beginStructure(descriptor)
        var local0: ChipCloudChipRenderer? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, ChipCloudChipRendererSerializer, local0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the end marker, so the decoder finishes this object before
        // the Chip is built.
        input.endStructure(descriptor)
        return Chip(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: Chip) {
        val output = encoder.beginStructure(descriptor)
        // The value is written without a null check because this element is declared with a
        // non-nullable serializer.
        output.encodeSerializableElement(descriptor, 0, ChipCloudChipRendererSerializer, value.chipCloudChipRenderer)
        output.endStructure(descriptor)
    }
}
