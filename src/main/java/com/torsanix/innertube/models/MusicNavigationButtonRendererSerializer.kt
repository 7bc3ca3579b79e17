/*
 * Serializes MusicNavigationButtonRenderer as a four-element structure, with buttonText, solid,
 * iconStyle and clickCommand at indices 0 to 3. deserialize reads the elements in input order into
 * locals, setting bits 1, 2, 4 and 8 in a mask. It then builds the renderer from the mask and the
 * values. serialize writes all four in index order. buttonText and clickCommand go through
 * non-nullable serializers, while solid and iconStyle accept null.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicNavigationButtonRendererSerializer : GeneratedSerializer<MusicNavigationButtonRenderer> {
    /**
     * All four elements are registered as required, including the two whose serializers accept
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicNavigationButtonRenderer", MusicNavigationButtonRendererSerializer, 4)
        .also {
            it.addElement("buttonText", false)
            it.addElement("solid", false)
            it.addElement("iconStyle", false)
            it.addElement("clickCommand", false)
        }

    /**
     * deserialize and serialize rely on this index order when they pass 0 to 3 along with the
     * matching serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Runs.serializer(),
            MusicNavigationButtonRenderer.Solid.serializer().nullable,
            MusicNavigationButtonRenderer.IconStyle.serializer().nullable,
            NavigationEndpoint.serializer()
        )
    }


    override fun deserialize(decoder: Decoder): MusicNavigationButtonRenderer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var buttonText: Runs? = null
        var solid: MusicNavigationButtonRenderer.Solid? = null
        var iconStyle: MusicNavigationButtonRenderer.IconStyle? = null
        var clickCommand: NavigationEndpoint? = null
        // one bit per element that was read
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // On a repeated key, the earlier buttonText is passed as the previous value
                    // for this index.
                    buttonText = composite.decodeSerializableElement(descriptor, 0, Runs.serializer(), buttonText)
                    seen = seen or 1
                }
                1 -> {
                    solid = composite.decodeNullableSerializableElement(descriptor, 1, MusicNavigationButtonRenderer.Solid.serializer(), solid)
                    seen = seen or 2
                }
                2 -> {
                    iconStyle = composite.decodeNullableSerializableElement(descriptor, 2, MusicNavigationButtonRenderer.IconStyle.serializer(), iconStyle)
                    seen = seen or 4
                }
                3 -> {
                    clickCommand = composite.decodeSerializableElement(descriptor, 3, NavigationEndpoint.serializer(), clickCommand)
                    // Input carrying all four keys ends with seen = 15; input missing only
                    // clickCommand gives 7.
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // buttonText and clickCommand are held in nullable locals, so when their keys are absent
        // they reach the constructor as null with their bits clear.
        return MusicNavigationButtonRenderer(seen, buttonText, solid, iconStyle, clickCommand)
    }

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonRenderer) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, Runs.serializer(), value.buttonText)
        // solid and iconStyle are written even when null, while buttonText and clickCommand go
        // through non-nullable element writers.
        composite.encodeNullableSerializableElement(descriptor, 1, MusicNavigationButtonRenderer.Solid.serializer(), value.solid)
        composite.encodeNullableSerializableElement(descriptor, 2, MusicNavigationButtonRenderer.IconStyle.serializer(), value.iconStyle)
        composite.encodeSerializableElement(descriptor, 3, NavigationEndpoint.serializer(), value.clickCommand)
        composite.endStructure(descriptor)
    }
}
