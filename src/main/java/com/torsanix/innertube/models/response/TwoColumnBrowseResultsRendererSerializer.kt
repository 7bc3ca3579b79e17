/*
 * Converts BrowseResponse.TwoColumnBrowseResultsRenderer to and from a structure with tabs at
 * index 0 and secondaryContents at index 1, both nullable. The serializer for tabs is the first
 * entry of the childSerializers array on the model class, wrapped as nullable. secondaryContents
 * uses SecondaryContentsSerializer. Decoding takes keys in any order and records them in a bit
 * mask, which is passed to the constructor ahead of the values. Encoding writes both elements in
 * index order.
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

object TwoColumnBrowseResultsRendererSerializer : GeneratedSerializer<BrowseResponse.TwoColumnBrowseResultsRenderer> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.BrowseResponse.TwoColumnBrowseResultsRenderer",
            this,
            2
        ).apply {
            addElement("tabs", false)
            addElement("secondaryContents", false)
        }
    }

    /**
     * Entry 0 is wrapped with nullable because tabs is read and written through the nullable
     * element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            BrowseResponse.TwoColumnBrowseResultsRenderer.childSerializers[0].nullable,
            SecondaryContentsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.TwoColumnBrowseResultsRenderer {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var tabs: List<BrowseResponse.Tab>? = null
        var secondaryContents: BrowseResponse.SecondaryContents? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The star-typed array entry returns an untyped value, so the result is cast
                    // back to a list of tabs. The earlier value is passed in for formats that
                    // merge repeated keys.
                    tabs = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 0, BrowseResponse.TwoColumnBrowseResultsRenderer.childSerializers[0], tabs
                    ) as List<BrowseResponse.Tab>?
                    seen = seen or 1
                }

                1 -> {
                    secondaryContents = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 1, SecondaryContentsSerializer, secondaryContents
                    )
                    // Seeing only secondaryContents gives a mask of 2; seeing both keys gives 3.
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask comes first, then tabs and secondaryContents in index order.
        return BrowseResponse.TwoColumnBrowseResultsRenderer(seen, tabs, secondaryContents)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.TwoColumnBrowseResultsRenderer) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // This uses the same shared array entry as deserialize, so both directions rely on one
        // list serializer for tabs.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            BrowseResponse.TwoColumnBrowseResultsRenderer.childSerializers[0],
            value.tabs
        )
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, SecondaryContentsSerializer, value.secondaryContents)
        return compositeEncoder.endStructure(serialDesc)
    }
}
