/*
 * Reads and writes MusicResponsiveListItemRenderer.Overlay, whose single element
 * musicItemThumbnailOverlayRenderer is handled by MusicItemThumbnailOverlayRendererSerializer.
 * deserialize iterates over element indices, stores the decoded value and sets bit 0 of a mask,
 * then passes both to the Overlay constructor, while serialize writes the one element between
 * beginStructure and endStructure.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OverlaySerializer : kotlinx.serialization.internal.GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.MusicResponsiveListItemRenderer.Overlay",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            addElement("musicItemThumbnailOverlayRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Position 0 lines up with element 0 in the descriptor; adding an element would need
        // another entry here in the same order.
        return arrayOf(MusicItemThumbnailOverlayRendererSerializer)
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer? = null
        var shouldContinue = true
        while (shouldContinue) {
            // Indices are decoded in whatever order the input provides, so the loop only ends when
            // the decoder returns -1.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // Decoding is non-nullable, so local0 is only null after the loop if the key
                    // never appeared.
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayRendererSerializer, local0) as MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input containing only musicItemThumbnailOverlayRenderer yields seen1 = 0 or 1 =
        // 1 and a non-null local0, while an empty object yields 0 and null.
        return MusicResponsiveListItemRenderer.Overlay(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The nested value is written through the same child serializer used in deserialize.
        compositeEncoder.encodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayRendererSerializer, value.musicItemThumbnailOverlayRenderer)
        compositeEncoder.endStructure(descriptor)
    }
}
