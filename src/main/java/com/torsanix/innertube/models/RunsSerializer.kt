package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for Runs. Text as runs; each run may carry the endpoint it opens.
 */
object RunsSerializer : GeneratedSerializer<Runs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Runs", this, 1).apply {
        addElement("runs", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(Runs.Run.serializer()).nullable,
    )

    override fun deserialize(decoder: Decoder): Runs {
        val input = decoder.beginStructure(descriptor)
        var local0: List<Runs.Run>? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, ListSerializer(Runs.Run.serializer()), local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Runs(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: Runs) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.runs != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(Runs.Run.serializer()), value.runs)
        }
        output.endStructure(descriptor)
    }
}
