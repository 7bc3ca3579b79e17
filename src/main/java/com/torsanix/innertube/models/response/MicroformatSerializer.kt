/*
 * Converts BrowseResponse.Microformat to and from any kotlinx.serialization format through its
 * single element, microformatDataRenderer. That element's value is handled by
 * MicroformatDataRendererSerializer and may be null. The lazily built descriptor, childSerializers
 * and both directions all use element index 0, so the descriptor, the serializer array and the
 * when branches must stay aligned.
 */
package com.torsanix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MicroformatSerializer : GeneratedSerializer<BrowseResponse.Microformat> {
    /**
     * Built on first use. The count 1 given to the descriptor must equal the number of addElement
     * calls that follow it.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.BrowseResponse.Microformat",
            this,
            1
        ).apply {
            addElement("microformatDataRenderer", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Marked nullable because deserialize and serialize both pass this element through the
        // nullable element calls.
        return arrayOf<KSerializer<*>>(MicroformatDataRendererSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Microformat {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var microformatDataRenderer: BrowseResponse.Microformat.MicroformatDataRenderer? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        loop@ while (true) {
            // The decoder returns -1 once no elements remain; any index other than 0 is rejected
            // with UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    microformatDataRenderer = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 0, MicroformatDataRendererSerializer, microformatDataRenderer
                    )
                    // A plain assignment is enough because bit 1 is the only bit this type has. A
                    // repeated key just sets it again.
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask goes first, ahead of the value. It is 1 when the key was present, even if its
        // value was null, and 0 when the key was absent.
        return BrowseResponse.Microformat(seen, microformatDataRenderer)
    }

    override fun serialize(
        encoder: Encoder,
        value: BrowseResponse.Microformat
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            MicroformatDataRendererSerializer,
            value.microformatDataRenderer
        )
        return compositeEncoder.endStructure(serialDesc)
    }
}
