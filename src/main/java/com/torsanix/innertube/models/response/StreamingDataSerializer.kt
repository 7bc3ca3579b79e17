/*
 * Maps PlayerResponse.StreamingData to and from three keys: an optional, nullable formats list,
 * plus a required adaptiveFormats list and a required expiresInSeconds integer. deserialize takes
 * keys in whatever order the decoder yields them, keeps the latest value per index and builds a
 * bit mask of the keys seen. It then passes the mask and three possibly null locals to the class's
 * constructor. serialize always writes the two required elements and writes formats only when it
 * is non-null or the output encodes defaults.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PlayerResponse.StreamingData. The stream formats and how long their URLs last.
 */
object StreamingDataSerializer : GeneratedSerializer<PlayerResponse.StreamingData> {
    /**
     * Indexes 0 to 2 follow the addElement order, and childSerializers and the when branches below
     * use the same numbering. Reordering one without the others would mix up the fields. Only
     * formats is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PlayerResponse.StreamingData", this, 3).apply {
        addElement("formats", true)
        addElement("adaptiveFormats", false)
        addElement("expiresInSeconds", false)
    }

    /**
     * Only the first list is wrapped as nullable, matching formats as the one element that can
     * hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(PlayerResponse.StreamingData.Format.serializer()).nullable,
        ListSerializer(PlayerResponse.StreamingData.Format.serializer()),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.StreamingData {
        val input = decoder.beginStructure(descriptor)
        var local0: List<PlayerResponse.StreamingData.Format>? = null
        var local1: List<PlayerResponse.StreamingData.Format>? = null
        // The Int is nullable so that an absent key can stay null until the constructor sees the
        // mask.
        var local2: Int? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, ListSerializer(PlayerResponse.StreamingData.Format.serializer()), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, ListSerializer(PlayerResponse.StreamingData.Format.serializer()), local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, Int.serializer(), local2)
                    // The bits are formats 1, adaptiveFormats 2 and expiresInSeconds 4. Input with
                    // all three keys gives seen = 7, and input missing only expiresInSeconds gives
                    // 3.
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // local1 and local2 may still be null here when their keys were missing, and the mask
        // tells the constructor which ones were read.
        return PlayerResponse.StreamingData(seen, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.StreamingData) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.formats != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(PlayerResponse.StreamingData.Format.serializer()), value.formats)
        }
        // There is no default check for the two required elements, so both are written on every
        // call.
        output.encodeSerializableElement(descriptor, 1, ListSerializer(PlayerResponse.StreamingData.Format.serializer()), value.adaptiveFormats)
        output.encodeSerializableElement(descriptor, 2, Int.serializer(), value.expiresInSeconds)
        output.endStructure(descriptor)
    }
}
