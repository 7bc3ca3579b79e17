/*
 * Serializer for MusicShelfRenderer.Content, a wrapper around one MusicResponsiveListItemRenderer
 * under the key musicResponsiveListItemRenderer. Decoding delegates that element to
 * MusicResponsiveListItemRendererSerializer inside an index loop and then builds Content from a
 * presence mask and the result, and encoding delegates the same element back to that serializer.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MusicShelfRendererContentSerializer : kotlinx.serialization.internal.GeneratedSerializer<MusicShelfRenderer.Content> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.MusicShelfRenderer.Content",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            // The descriptor marks this element as not optional, so formats that consult the
            // descriptor treat it as required.
            addElement("musicResponsiveListItemRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // One serializer per descriptor element, in index order, so position 0 matches the element
        // added above.
        return arrayOf(MusicResponsiveListItemRendererSerializer)
    }

    override fun deserialize(decoder: Decoder): MusicShelfRenderer.Content {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: MusicResponsiveListItemRenderer? = null
        var shouldContinue = true
        while (shouldContinue) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The nested renderer is decoded entirely by its own serializer, and this loop
                    // only sees the finished value.
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, local0) as MusicResponsiveListItemRenderer
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With the key absent, Content receives mask 0 and a null value; with it present, mask 1
        // and the decoded renderer.
        return MusicShelfRenderer.Content(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: MusicShelfRenderer.Content) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, value.musicResponsiveListItemRenderer)
        compositeEncoder.endStructure(descriptor)
    }
}
