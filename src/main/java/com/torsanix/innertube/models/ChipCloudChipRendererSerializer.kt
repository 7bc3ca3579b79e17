/*
 * Converts a chip cloud chip renderer to and from a structured format as four elements:
 * isSelected, navigationEndpoint, text and uniqueId, in that index order. The descriptor fixes the
 * names and indices, and childSerializers lists the element serializers in the same order.
 * deserialize and serialize both walk those indices through a composite decoder or encoder, which
 * is opened with beginStructure and closed with endStructure. Decoding gathers the values in
 * locals, together with a mask of keys seen, and hands all of them to the renderer's constructor.
 * Encoding writes every element, nulls included.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ChipCloudChipRendererSerializer : GeneratedSerializer<SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer> {
    /**
     * Each element is added with its optional flag set to false, so the descriptor marks all four
     * as required. The order of the addElement calls defines the indices 0 to 3 that deserialize
     * and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer", this, 4).apply {
            addElement("isSelected", false)
            addElement("navigationEndpoint", false)
            addElement("text", false)
            addElement("uniqueId", false)
        }

    /**
     * Entries must stay in descriptor index order. Only text and uniqueId accept null; isSelected
     * and navigationEndpoint use non-nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            CommonSerializers.NavigationEndpointSerializer,
            CommonSerializers.RunsSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // These starting values are what a missing key leaves behind: false for isSelected and
        // null for the other three.
        var bl0 = false
        var l1: NavigationEndpoint? = null
        var l2: Runs? = null
        var l3: String? = null
        var flag = true
        // bit n is set once element n has been read
        var bitMask0 = 0
        // Keys can arrive in any order, and the loop reads until the decoder reports -1. A
        // repeated key overwrites the earlier value, which is also passed as previousValue.
        while (flag) {
            val i: Int = dec.decodeElementIndex(descriptor)
            // Any index outside 0 to 3, other than -1, reaches the else branch and throws
            // UnknownFieldException.
            when (i) {
                0 -> {
                    bl0 = dec.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    l1 = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = CommonSerializers.NavigationEndpointSerializer,
                        previousValue = l1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    l2 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = CommonSerializers.RunsSerializer,
                        previousValue = l2
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    l3 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = l3
                    )
                    bitMask0 = bitMask0 or 0x8
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The mask goes to the constructor first, ahead of the values in index order. Example:
        // input carrying only isSelected and text leaves navigationEndpoint and uniqueId null and
        // gives a mask of 0x1 or 0x4 = 5.
        return SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer(
            bitMask0,
            bl0,
            l1,
            l2,
            l3
        )
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header.ChipCloudRenderer.Chip.ChipCloudChipRenderer) {
        val dec: CompositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written in index order. text and uniqueId go through the nullable path, so
        // a null is written as an element rather than skipped.
        dec.encodeBooleanElement(descriptor, 0, value.isSelected)
        dec.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = CommonSerializers.NavigationEndpointSerializer,
            value = value.navigationEndpoint
        )
        dec.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = CommonSerializers.RunsSerializer,
            value = value.text
        )
        dec.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = StringSerializer,
            value = value.uniqueId
        )
        dec.endStructure(descriptor)
    }
}
