/*
 * Converts BrowseResponse.Contents to and from a structured encoding with three nullable renderer
 * elements. Decoding opens a structure and reads element indexes until the decoder reports the
 * end. Each index fills one local and sets one bit in a mask, and the mask and the three values
 * then go to the constructor together. Encoding writes all three elements in index order, nulls
 * included, and then closes the structure. The descriptor, childSerializers, the when branches and
 * the serialize calls must all give each field the same index.
 */
package com.torsanix.innertube.models.response

import com.facebook.share.internal.SerializerUtils
import com.torsanix.innertube.models.SectionListRenderer
import com.torsanix.innertube.models.SectionListRendererSerializer
import com.torsanix.innertube.models.Tabs
import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.torsanix.innertube.models.response.TabsSerializer

object BrowseResponseContentsSerializer : GeneratedSerializer<BrowseResponse.Contents> {
    /**
     * The order of the addElement calls fixes the indexes: singleColumnBrowseResultsRenderer is 0,
     * twoColumnBrowseResultsRenderer is 1 and sectionListRenderer is 2. The false argument marks
     * each element as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Contents", this, 3).apply {
        addElement("singleColumnBrowseResultsRenderer", false)
        addElement("twoColumnBrowseResultsRenderer", false)
        addElement("sectionListRenderer", false)
    }

    /**
     * Entries follow descriptor index order, so entry 0 is built from TabsSerializer, the same
     * serializer that element 0 uses when decoding and encoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializerUtils.nullable(TabsSerializer),
        SerializerUtils.nullable(TwoColumnBrowseResultsRendererSerializer),
        SerializerUtils.nullable(SectionListRendererSerializer)
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Contents = deserialize(decoder.beginStructure(descriptor))

    /**
     * The public deserialize has already called beginStructure, and this loop reads from that
     * composite decoder until endStructure.
     */
    private fun deserialize(decoder: CompositeDecoder): BrowseResponse.Contents {
        // one bit per element that was read
        var mask = 0
        var tabs: Tabs? = null
        var twoColumnRenderer: BrowseResponse.TwoColumnBrowseResultsRenderer? = null
        var sectionListRenderer: SectionListRenderer? = null
        var done = false
        while (!done) {
            // An index of -1 ends the loop, and any index other than 0 to 2 throws
            // UnknownFieldException. For input holding only sectionListRenderer, the loop sees 2
            // and then -1, so mask ends at 4 and tabs and twoColumnRenderer stay null.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> done = true // no more elements
                0 -> {
                    // The current tabs value is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available, and its bit stays set.
                    tabs = decoder.decodeNullableSerializableElement(descriptor, index, TabsSerializer, tabs)
                    mask = mask or 1
                }
                1 -> {
                    twoColumnRenderer = decoder.decodeNullableSerializableElement(descriptor, index, TwoColumnBrowseResultsRendererSerializer, twoColumnRenderer)
                    mask = mask or 2
                }
                2 -> {
                    sectionListRenderer = decoder.decodeNullableSerializableElement(descriptor, index, SectionListRendererSerializer, sectionListRenderer)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        return BrowseResponse.Contents(mask, tabs, twoColumnRenderer, sectionListRenderer)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Contents) = encoder.serialize(value)
    @JvmName("serializeValue")
    private fun Encoder.serialize(value: BrowseResponse.Contents) {
        val output = beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, TabsSerializer, value.singleColumnBrowseResultsRenderer)
        output.encodeNullableSerializableElement(descriptor, 1, TwoColumnBrowseResultsRendererSerializer, value.twoColumnBrowseResultsRenderer)
        output.encodeNullableSerializableElement(descriptor, 2, SectionListRendererSerializer, value.sectionListRenderer)
        output.endStructure(descriptor)
    }
}
