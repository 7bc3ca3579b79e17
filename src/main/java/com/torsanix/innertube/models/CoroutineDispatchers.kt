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
 * Serializer for MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer. The serializer of a flex (or fixed) column's renderer, under the name FlexColumn's serializer calls it.
 */
object CoroutineDispatchers : GeneratedSerializer<MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer", this, 1).apply {
        addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, RunsSerializer, local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.text)
        }
        output.endStructure(descriptor)
    }
}
