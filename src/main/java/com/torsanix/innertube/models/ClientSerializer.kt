/*
 * Serializer for a request's client context, with four required strings and one optional nullable
 * visitorData. deserialize sets mask bits 1, 2, 4, 8 and 16 as elements arrive and calls Client's
 * seen constructor. That constructor ignores the mask and throws MissingFieldException through req
 * for any of the four strings left null. serialize always writes the four strings and writes
 * visitorData only when it is non-null or the format asks for defaults.
 */
package com.torsanix.innertube.models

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
 * Serializer for Context.Client. The client part of a request's context.
 */
object ClientSerializer : GeneratedSerializer<Context.Client> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Context.Client", this, 5).apply {
        // The second argument marks an element optional; only visitorData is optional, matching
        // its null default.
        addElement("clientName", false)
        addElement("clientVersion", false)
        addElement("gl", false)
        addElement("hl", false)
        addElement("visitorData", true)
    }

    /**
     * This order must match the element indices: four plain String serializers and then a nullable
     * one for visitorData.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Context.Client {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, String.serializer(), local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, String.serializer(), local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeSerializableElement(descriptor, 3, String.serializer(), local3)
                    seen = seen or 8
                }
                4 -> {
                    // Only index 4 is decoded as nullable, so an explicit null is accepted for
                    // visitorData alone.
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input without "hl" leaves local3 null, and the constructor's req("hl")
        // throws MissingFieldException naming "hl".
        return Context.Client(seen, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: Context.Client) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, String.serializer(), value.clientName)
        output.encodeSerializableElement(descriptor, 1, String.serializer(), value.clientVersion)
        output.encodeSerializableElement(descriptor, 2, String.serializer(), value.gl)
        output.encodeSerializableElement(descriptor, 3, String.serializer(), value.hl)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.visitorData != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.visitorData)
        }
        output.endStructure(descriptor)
    }
}
