/*
 * Turns an IconStyle into a structure with one element, "icon", and back. IconSerializer handles
 * that element in childSerializers, serialize and deserialize alike. Deserialize reads keys until
 * the decoder signals the end, then builds the model from the icon and a mask of what it saw.
 */
package com.torsanix.innertube.models

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import app.serializers.IconSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object IconStyleSerializer : GeneratedSerializer<MusicNavigationButtonRenderer.IconStyle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicNavigationButtonRenderer.IconStyle", this, 1).apply {
        addElement("icon", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IconSerializer)

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonRenderer.IconStyle) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, IconSerializer, value.icon)
    }

    override fun deserialize(decoder: Decoder): MusicNavigationButtonRenderer.IconStyle = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var icon: Icon? = null

        while (true) {
            // Only index 0 is known here, and any other index except DECODE_DONE ends decoding
            // with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    icon = decodeSerializableElement(descriptor, 0, IconSerializer, icon)
                    _id = _id or 0x1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // With no "icon" key the constructor gets a mask of 0 and a null icon; with the key, it
        // gets a mask of 1.
        MusicNavigationButtonRenderer.IconStyle(_id, icon)
    }
}
