/*
 * Reads and writes AudioConfig as an object with two optional Double keys. The decoded values and
 * a two-bit mask go to AudioConfig's mask-first constructor, which drops the mask and keeps both
 * values as given, so either or both can come out null.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PlayerResponse.PlayerConfig.AudioConfig. The stream's loudness.
 */
object AudioConfigSerializer : GeneratedSerializer<PlayerResponse.PlayerConfig.AudioConfig> {
    /**
     * Index 0 is loudnessDb and index 1 is perceptualLoudnessDb; childSerializers and both when
     * blocks rely on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PlayerResponse.PlayerConfig.AudioConfig", this, 2).apply {
        addElement("loudnessDb", true)
        addElement("perceptualLoudnessDb", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer().nullable,
        Double.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.PlayerConfig.AudioConfig {
        val input = decoder.beginStructure(descriptor)
        var local0: Double? = null
        var local1: Double? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Example: input with only perceptualLoudnessDb runs case 1, giving seen = 2 and
            // local0 = null. Both keys together give seen = 3.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), local1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // No key is required, so an empty object yields AudioConfig(null, null).
        return PlayerResponse.PlayerConfig.AudioConfig(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlayerConfig.AudioConfig) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.loudnessDb != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.loudnessDb)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.perceptualLoudnessDb != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.perceptualLoudnessDb)
        }
        output.endStructure(descriptor)
    }
}
