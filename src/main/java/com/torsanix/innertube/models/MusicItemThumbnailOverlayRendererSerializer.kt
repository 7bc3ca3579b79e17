// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

import com.torsanix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MusicItemThumbnailOverlayRendererSerializer : GeneratedSerializer<MusicItemThumbnailOverlayRenderer> {
        /**
         * Built in init with one required element, "content", at index 0.
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer", generatedSerializer = MusicItemThumbnailOverlayRendererSerializer, elementsCount = 1)
            // With isOptional false, the element is treated as required in the descriptor that
            // formats and schema tools read.
            tmp.addElement(name = "content", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // The single entry is MusicItemThumbnailContentSerializer. It must stay in sync with
            // the deserializer and serializer arguments used below.
            return arrayOf(MusicItemThumbnailContentSerializer)
        }

        public override fun deserialize(decoder: Decoder): MusicItemThumbnailOverlayRenderer {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            // The element is typed as the renderer's nested Content class and stays null until the
            // content key is decoded.
            var content: MusicItemThumbnailOverlayRenderer.Content? = null
            // Bit 0 flags content. An input holding {"content": …} gives mask 1, and an empty
            // object gives 0 with a null content.
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // This repeats until DECODE_DONE (-1), handling one element per pass.
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // The nested content is read as a structure of its own through
                        // MusicItemThumbnailContentSerializer. A repeated key passes the earlier
                        // result as previousValue.
                        content = compositeDecoder.decodeSerializableElement(descriptor = thisDescriptor, index = 0, deserializer = MusicItemThumbnailContentSerializer, previousValue = content)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure has to be ended before returning, so the decoder leaves the object's
            // closing boundary behind.
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            return MusicItemThumbnailOverlayRenderer(bitMask0, content)
        }

        public override fun serialize(encoder: Encoder, `value`: MusicItemThumbnailOverlayRenderer) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // The content is written on every call, through the same serializer that decoding
            // uses.
            compositeEncoder.encodeSerializableElement(descriptor = thisDescriptor, index = 0, serializer = MusicItemThumbnailContentSerializer, `value` = `value`.content)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
