/*
 * Reads and writes GridRenderer.Item, a structure with two nullable renderer slots:
 * musicNavigationButtonRenderer at index 0 and musicTwoRowItemRenderer at index 1. The descriptor
 * and childSerializers agree on that index order, and deserialize and serialize follow it.
 * Decoding accepts the slots in any input order, tracks which arrived in a bitmask and passes the
 * mask with the values to the Item constructor.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GridRendererItemSerializer : GeneratedSerializer<GridRenderer.Item> {
    /**
     * Both elements are registered as not optional, even though both child serializers accept
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.GridRenderer.Item", GridRendererItemSerializer, 2)
        .also {
            it.addElement("musicNavigationButtonRenderer", false)
            it.addElement("musicTwoRowItemRenderer", false)
        }

    /**
     * Index 0 uses the MusicNavigationButtonRendererSerializer object directly rather than a
     * serializer() call on the model.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MusicNavigationButtonRendererSerializer.nullable,
            MusicTwoRowItemRenderer.serializer().nullable
        )
    }


    override fun deserialize(decoder: Decoder): GridRenderer.Item {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var musicNavigationButtonRenderer: MusicNavigationButtonRenderer? = null
        var musicTwoRowItemRenderer: MusicTwoRowItemRenderer? = null
        // one bit per element that was read
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    musicNavigationButtonRenderer = composite.decodeNullableSerializableElement(descriptor, 0, MusicNavigationButtonRendererSerializer, musicNavigationButtonRenderer)
                    // Bit 1 marks index 0 and bit 2 marks index 1, so input containing both slots
                    // gives seen = 3 and input with only the second gives 2.
                    seen = seen or 1
                }
                1 -> {
                    musicTwoRowItemRenderer = composite.decodeNullableSerializableElement(descriptor, 1, MusicTwoRowItemRenderer.serializer(), musicTwoRowItemRenderer)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return GridRenderer.Item(seen, musicNavigationButtonRenderer, musicTwoRowItemRenderer)
    }

    override fun serialize(encoder: Encoder, value: GridRenderer.Item) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Both slots are written on every call, null ones included, because there is no
        // shouldEncodeElementDefault check here.
        composite.encodeNullableSerializableElement(descriptor, 0, MusicNavigationButtonRendererSerializer, value.musicNavigationButtonRenderer)
        composite.encodeNullableSerializableElement(descriptor, 1, MusicTwoRowItemRenderer.serializer(), value.musicTwoRowItemRenderer)
        composite.endStructure(descriptor)
    }
}
