/*
 * Reads and writes MusicCarouselShelfRenderer.Header as a structure with one element,
 * musicCarouselShelfBasicHeaderRenderer, and leaves that element's content to
 * MusicCarouselShelfBasicHeaderRendererSerializer. The descriptor, childSerializers, deserialize
 * and serialize all use index 0 for that element, so adding a field means extending all four
 * together. Decoding loops over element indices until the decoder reports the end, then builds the
 * Header from a presence bitmask and the decoded value.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicCarouselShelfHeaderSerializer : GeneratedSerializer<MusicCarouselShelfRenderer.Header> {
    /**
     * The descriptor is built with this serializer as its owner, so its element descriptors come
     * from childSerializers. The name given to addElement is the key read and written at index 0.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicCarouselShelfRenderer.Header", this, 1)
        .apply {
            addElement("musicCarouselShelfBasicHeaderRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicCarouselShelfBasicHeaderRendererSerializer
    )

    override fun deserialize(decoder: Decoder): MusicCarouselShelfRenderer.Header {
        return decoder.beginStructure(descriptor).run {
            var seen1 = 0
            var musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer? = null
            var done = true
            while (done) {
                // Here -1 is CompositeDecoder.DECODE_DONE. Any index other than 0 raises
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        musicCarouselShelfBasicHeaderRenderer = decodeSerializableElement(
                            descriptor, 0,
                            MusicCarouselShelfBasicHeaderRendererSerializer,
                            musicCarouselShelfBasicHeaderRenderer
                        )
                        // Bit 0x1 marks index 0 as read. If the key never appears, seen1 stays 0
                        // and the constructor receives a null renderer.
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            MusicCarouselShelfRenderer.Header(seen1, musicCarouselShelfBasicHeaderRenderer)
        }
    }

    override fun serialize(encoder: Encoder, value: MusicCarouselShelfRenderer.Header) {
        return encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor, 0, MusicCarouselShelfBasicHeaderRendererSerializer,
                value.musicCarouselShelfBasicHeaderRenderer
            )
            endStructure(descriptor)
        }
    }
}
