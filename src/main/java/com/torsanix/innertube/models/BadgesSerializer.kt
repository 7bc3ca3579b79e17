/*
 * Converts Badges to and from a structured format with a single element, musicInlineBadgeRenderer,
 * whose value may be null. The descriptor fixes that element's name and index, deserialize reads
 * keys until the decoder reports the end and then builds Badges from a presence mask and the
 * decoded value, and serialize writes the same element back.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BadgesSerializer : kotlinx.serialization.internal.GeneratedSerializer<Badges> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.Badges",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            // Index 0 assigned here is the index the decode loop matches and serialize writes to,
            // and elementsCount above has to equal the number of addElement calls.
            addElement("musicInlineBadgeRenderer", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(com.facebook.share.internal.ILI1L_2.L1Lll1(MusicInlineBadgeRendererSerializer))
    }

    override fun deserialize(decoder: Decoder): Badges {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once element 0 is read: input without the key reaches the Badges
        // constructor as mask 0 and a null value, input with it as mask 1.
        var seen1 = 0
        var local0: Badges.MusicInlineBadgeRenderer? = null
        var shouldContinue = true
        while (shouldContinue) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The nullable variant accepts an explicit null in the input, and passing
                    // local0 as the previous value means a repeated key is decoded again with the
                    // later result kept.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, MusicInlineBadgeRendererSerializer, local0) as Badges.MusicInlineBadgeRenderer?
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Badges(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: Badges) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, MusicInlineBadgeRendererSerializer, value.musicInlineBadgeRenderer)
        compositeEncoder.endStructure(descriptor)
    }
}
