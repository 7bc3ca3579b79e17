/*
 * Reads and writes PlayabilityStatus, made of a status string at index 0 and an optional reason
 * string at index 1. Decoding reads status as a primitive string element and reason through the
 * nullable string serializer, setting bits 0b1 and 0b10 of seen1 as each key is seen. The
 * constructor receives seen1 first, then status and reason. Encoding mirrors the decode, writing
 * status as a primitive string and reason through the nullable path.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PlayabilityStatusSerializer : GeneratedSerializer<PlayerResponse.PlayabilityStatus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PlayerResponse.PlayabilityStatus", this, 2).apply {
        addElement("status", false)
        addElement("reason", false)
    }

    /**
     * The order matches the descriptor indices: a plain string for status and a nullable string
     * for reason.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PlayerResponse.PlayabilityStatus {
        // Worked case: input holding only status gives seen1 = 1, and input holding both keys
        // gives 3.
        var seen1 = 0
        var status: String? = null
        var reason: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Status is read as a plain string element rather than through a
                        // serializer, so it can be null here only when the key never appears.
                        status = decodeStringElement(descriptor, index)
                        seen1 = seen1 or 0b1
                    }
                    1 -> {
                        // An explicit null reason is accepted and still sets bit 0b10.
                        reason = decodeNullableSerializableElement(descriptor, index, StringSerializer, reason)
                        seen1 = seen1 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return PlayerResponse.PlayabilityStatus(
            seen1,
            status,
            reason
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlayabilityStatus) {
        encoder.encodeStructure(descriptor) {
            // Status goes out as a primitive string and reason through the nullable string
            // serializer, matching how each one is read.
            encodeStringElement(descriptor, 0, value.status)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.reason)
        }
    }
}
