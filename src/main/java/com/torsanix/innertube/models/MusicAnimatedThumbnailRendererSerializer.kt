/*
 * Converts a music animated thumbnail renderer to and from a structured format. The renderer is
 * made of an animated thumbnail set and a backup music thumbnail renderer, at indices 0 and 1.
 * childSerializers lists the thumbnails serializer and MusicThumbnailRendererSerializer in that
 * order. serialize writes both elements in index order, and deserialize reads them in any order
 * before building the renderer from the mask and the two values. Neither element goes through a
 * nullable serializer.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicAnimatedThumbnailRendererSerializer : GeneratedSerializer<ThumbnailRenderer.MusicAnimatedThumbnailRenderer> {
    /**
     * Both elements are added with the optional flag false, so the descriptor marks each as
     * required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.ThumbnailRenderer.MusicAnimatedThumbnailRenderer", this, 2).apply {
            addElement("animatedThumbnail", false)
            addElement("backupRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CommonSerializers.ThumbnailsSerializer, MusicThumbnailRendererSerializer)
    }

    override fun serialize(encoder: Encoder, value: ThumbnailRenderer.MusicAnimatedThumbnailRenderer) {
        // The non-nullable encode path is used for both elements, so neither is ever written as
        // null.
        val dec = encoder.beginStructure(descriptor)
        dec.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = CommonSerializers.ThumbnailsSerializer,
            value = value.animatedThumbnail
        )
        dec.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = MusicThumbnailRendererSerializer,
            value = value.backupRenderer
        )
        dec.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThumbnailRenderer.MusicAnimatedThumbnailRenderer {
        val dec = decoder.beginStructure(descriptor)
        // The locals start null even though the serializers are non-nullable. A key missing from
        // the input leaves its local null and its bit clear.
        var l0: Thumbnails? = null
        var l1: ThumbnailRenderer.MusicThumbnailRenderer? = null
        // bit n is set once element n has been read
        var bitMask0 = 0
        var flag = true
        while (flag) {
            val i: Int = dec.decodeElementIndex(descriptor)
            // -1 stops the loop, and any index other than 0, 1 or -1 throws UnknownFieldException.
            when (i) {
                0 -> {
                    l0 = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = CommonSerializers.ThumbnailsSerializer,
                        previousValue = l0
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    l1 = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MusicThumbnailRendererSerializer,
                        previousValue = l1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Example: when both keys are present the mask is 0x1 or 0x2 = 3. When only backupRenderer
        // is present the mask is 0x2 and l0 stays null.
        return ThumbnailRenderer.MusicAnimatedThumbnailRenderer(
            bitMask0,
            l0,
            l1
        )
    }
}
