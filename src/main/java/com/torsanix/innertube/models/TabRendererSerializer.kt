/*
 * Reads and writes Tabs.Tab.TabRenderer as a structure of three optional elements: title, content
 * and endpoint. deserialize asks the decoder for element indices until it gets -1, decodes each
 * into its own local and sets that element's bit in seen. It then hands the mask and values to the
 * mask constructor. serialize writes an element only when it is non-null or the format asks for
 * defaults.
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
 * Serializer for Tabs.Tab.TabRenderer. A tab: its content, or the endpoint that loads it.
 */
object TabRendererSerializer : GeneratedSerializer<Tabs.Tab.TabRenderer> {
    /**
     * The true flag marks each element optional, so an absent key is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Tabs.Tab.TabRenderer", this, 3).apply {
        addElement("title", true)
        addElement("content", true)
        addElement("endpoint", true)
    }

    /**
     * Nullable element serializers, one per index in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        TabRendererContentSerializer.nullable,
        NavigationEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): Tabs.Tab.TabRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: Tabs.Tab.TabRenderer.Content? = null
        var local2: NavigationEndpoint? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Keys may arrive in any order. For example, {"content":…,"title":"Home"} gives index
            // 1 then 0, so seen = 2 or 1 = 3, and endpoint stays null.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The current local is passed as the previous value, so a repeated key is
                    // decoded against what was read before.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, local2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask goes first, matching the secondary constructor's leading Int.
        return Tabs.Tab.TabRenderer(seen, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: Tabs.Tab.TabRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.content != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, value.content)
        }
        // A renderer with only endpoint set writes just element 2, unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.endpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, value.endpoint)
        }
        output.endStructure(descriptor)
    }
}
