/*
 * Converts the menu's top-level button renderer, which is built from a required icon and a
 * required navigationEndpoint. Neither child serializer has a nullable wrapper, so decoding and
 * encoding handle only non-null values. Deserialize gathers both values with a two-bit mask for
 * the constructor, and serialize writes icon and then navigationEndpoint.
 */
package com.torsanix.innertube.models

import com.torsanix.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.IconSerializer
import serializers.NavigationEndpointSerializer

/**
 * This shares the simple name ButtonRenderer with Button.ButtonRenderer but targets the imported
 * Menu.MenuRenderer.TopLevelButton type, so it cannot stand in for ButtonRendererSerializer.
 */
object TopLevelButtonRendererSerializer : GeneratedSerializer<ButtonRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer", this, 2).apply {
        addElement("icon", false)
        addElement("navigationEndpoint", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IconSerializer,
        NavigationEndpointSerializer,
    )

    override fun deserialize(decoder: Decoder): ButtonRenderer {
        val input = decoder.beginStructure(descriptor)
        // The locals start as null and stay null if their key never appears. In that case they
        // reach the constructor as null, alongside a mask without the matching bit.
        var local0: Icon? = null
        var local1: NavigationEndpoint? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, IconSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, local1)
                    // An icon and a navigationEndpoint together give a mask of 1 or 2 = 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ButtonRenderer(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ButtonRenderer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, IconSerializer, value.icon)
        output.encodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, value.navigationEndpoint)
        output.endStructure(descriptor)
    }
}
