/*
 * Turns a ChipCloudRenderer into a structure with one element, "chips", and back. Serialize and
 * childSerializers both take the list serializer from index 0 of the model's own childSerializers
 * array. Deserialize reads keys from the decoder until it signals the end, then hands what it
 * gathered to the model's constructor.
 */
package com.torsanix.innertube.models

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ChipCloudRendererSerializer : GeneratedSerializer<SectionListRenderer.Header.ChipCloudRenderer> {
    /**
     * The count 1 must match the one addElement call below, and its index 0 is the one that
     * serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.SectionListRenderer.Header.ChipCloudRenderer", this, 1).apply {
        addElement("chips", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0])

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header.ChipCloudRenderer) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0] as KSerializer<Any?>, value.chips)
    }

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header.ChipCloudRenderer = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var chips: List<SectionListRenderer.Header.ChipCloudRenderer.Chip>? = null

        while (true) {
            // An index other than 0 or DECODE_DONE stops decoding with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The result is cast to List<Chip> without a check, and the
                    // cast holds only while childSerializers[0] produces such a list.
                    chips = decodeSerializableElement(descriptor, 0, SectionListRenderer.Header.ChipCloudRenderer.childSerializers[0], chips) as List<SectionListRenderer.Header.ChipCloudRenderer.Chip>
                    // The mask ends as 1 when "chips" was read, and as 0 when it was absent, in
                    // which case chips also stays null.
                    _id = _id or 0x1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        SectionListRenderer.Header.ChipCloudRenderer(_id, chips)
    }
}
