/*
 * Converts Button.ButtonRenderer, which has four elements: text through RunsSerializer, plus
 * nullable navigationEndpoint, command and icon. Deserialize reads elements in whatever order the
 * decoder reports them and keeps each in a local. It also ORs one bit per index into a mask, and
 * the mask and all four values go to the constructor. Serialize writes all four in index order,
 * null ones included, because none is marked optional.
 */
package com.torsanix.innertube.models

import com.facebook.share.internal.NullableSerializers
import com.torsanix.innertube.models.Button.ButtonRenderer
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.IconSerializer
import serializers.NavigationEndpointSerializer
import serializers.RunsSerializer

object ButtonRendererSerializer : GeneratedSerializer<ButtonRenderer> {
    /**
     * Each element is added with optional set to false, so serialize never skips one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Button.ButtonRenderer", this, 4).apply {
        addElement("text", false)
        addElement("navigationEndpoint", false)
        addElement("command", false)
        addElement("icon", false)
    }

    /**
     * Array positions follow the descriptor indices: 0 is text, 1 and 2 are the two navigation
     * endpoints, and 3 is icon. The last three are wrapped so that they accept null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer,
        NullableSerializers.nullable(NavigationEndpointSerializer),
        NullableSerializers.nullable(NavigationEndpointSerializer),
        NullableSerializers.nullable(IconSerializer),
    )

    override fun deserialize(decoder: Decoder): ButtonRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        var local1: NavigationEndpoint? = null
        var local2: NavigationEndpoint? = null
        var local3: Icon? = null
        // Bit n marks that index n was read. For example, text and icon present gives 1 or 8 = 9,
        // and command alone gives 4.
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, RunsSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    // Nullable decoding lets an explicit null in the input set the field to null
                    // while still marking it as seen.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, NavigationEndpointSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, IconSerializer, local3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ButtonRenderer(seen, local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: ButtonRenderer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, RunsSerializer, value.text)
        // navigationEndpoint and command share one serializer but keep separate indices, 1 and 2,
        // so swapping the indices would swap the fields when the output is decoded again.
        output.encodeNullableSerializableElement(descriptor, 1, NavigationEndpointSerializer, value.navigationEndpoint)
        output.encodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, value.command)
        output.encodeNullableSerializableElement(descriptor, 3, IconSerializer, value.icon)
        output.endStructure(descriptor)
    }
}
