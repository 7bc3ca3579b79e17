/*
 * Reads and writes MicroformatDataRenderer, whose only element is the nullable string urlCanonical
 * at index 0. Decoding loops until the decoder reports the end, stores the string, and sets bit 0
 * of seen1 when the key appears. It then hands seen1 to the constructor as the first argument.
 * Encoding writes that one element through the nullable path.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object MicroformatDataRendererSerializer : GeneratedSerializer<BrowseResponse.Microformat.MicroformatDataRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer", this, 1).apply {
        addElement("urlCanonical", false)
    }

    /**
     * The serializer is wrapped as nullable so the reported child serializer admits a null
     * urlCanonical.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Microformat.MicroformatDataRenderer {
        // Stays 0 when urlCanonical is absent and becomes 1 once it is read, even when the value
        // read is null.
        var seen1 = 0
        var urlCanonical: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Any index other than 0 falls to the else branch and throws
                        // UnknownFieldException.
                        urlCanonical = decodeNullableSerializableElement(descriptor, index, StringSerializer, urlCanonical)
                        seen1 = seen1 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return BrowseResponse.Microformat.MicroformatDataRenderer(
            seen1,
            urlCanonical
        )
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Microformat.MicroformatDataRenderer) {
        encoder.encodeStructure(descriptor) {
            // The nullable encode is used so that a null urlCanonical is accepted.
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.urlCanonical)
        }
    }
}
