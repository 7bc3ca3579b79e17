/*
 * Converts a tab renderer's content, which may hold a sectionListRenderer, a musicQueueRenderer,
 * both or neither, each through its own nullable child serializer. Deserialize fills both locals
 * from whichever indices appear, ORs bits 1 and 2 into a mask, and builds Content from the mask
 * and the values. Serialize writes both elements, nulls included.
 */
package com.torsanix.innertube.models

import com.facebook.share.internal.NullableSerializers
import com.torsanix.innertube.models.Tabs.Tab.TabRenderer.Content
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TabRendererContentSerializer : GeneratedSerializer<Content> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Tabs.Tab.TabRenderer.Content", this, 2).apply {
        // Both elements are non-optional but nullable, so serialize emits each key even when its
        // value is null.
        addElement("sectionListRenderer", false)
        addElement("musicQueueRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableSerializers.nullable(SectionListRendererSerializer),
        NullableSerializers.nullable(MusicQueueRendererSerializer),
    )

    override fun deserialize(decoder: Decoder): Content {
        val input = decoder.beginStructure(descriptor)
        var local0: SectionListRenderer? = null
        var local1: MusicQueueRenderer? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, local0)
                    // Mask values: sectionListRenderer alone gives 1, musicQueueRenderer alone
                    // gives 2, both give 3, and neither gives 0.
                    seen = seen or 1
                }
                1 -> {
                    // An explicit null in the input still sets bit 2, so the mask tells a present
                    // null apart from a missing key.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, local1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Content(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: Content) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, value.sectionListRenderer)
        // Writing order follows indices 0 and 1 of the descriptor.
        output.encodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, value.musicQueueRenderer)
        output.endStructure(descriptor)
    }
}
