/*
 * Converts Badges.MusicInlineBadgeRenderer values with a single element, icon, through
 * CommonSerializers.IconSerializer. Decoding loops until the decoder signals the end, records in
 * bit 1 whether icon was read, and passes that mask with the value to the constructor.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicInlineBadgeRendererSerializer : GeneratedSerializer<Badges.MusicInlineBadgeRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Badges.MusicInlineBadgeRenderer", this, 1).apply {

        addElement("icon", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CommonSerializers.IconSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): Badges.MusicInlineBadgeRenderer {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        var icon: Icon? = null
        var bitField0 = 0
        var finished = false
        while (!finished) {

            when (val elementIndex = struct.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // If icon appears more than once, the earlier value is passed back in and the
                    // latest result is kept.
                    icon = struct.decodeSerializableElement(descriptor, 0, CommonSerializers.IconSerializer, icon)
                    bitField0 = bitField0 or 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        struct.endStructure(descriptor)
        // When icon is absent, the mask is 0 and icon is null; how that case is handled is left to
        // the constructor.
        return Badges.MusicInlineBadgeRenderer(bitField0, icon)
    }

    override fun serialize(encoder: Encoder, value: Badges.MusicInlineBadgeRenderer) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)

        // Icon is always written, since the serializer makes no presence check.
        struct.encodeSerializableElement(descriptor, 0, CommonSerializers.IconSerializer, value.icon)
        struct.endStructure(descriptor)
    }
}
