/*
 * Converts MusicResponsiveListItemRenderer.FlexColumn values, whose single element is read under
 * either the flex-column key or the fixed-column key. Both spellings decode into the same index 0
 * and the same nested renderer type. Decoding records in bit 1 whether the element was read and
 * passes that mask to the constructor. Encoding always writes under the flex-column name.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicResponsiveListItemFlexColumnSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.FlexColumn> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer.FlexColumn", this, 1).apply {

        addElement("musicResponsiveListItemFlexColumnRenderer", false)
        // The fixed-column key is accepted as an alternative name for the same element
        pushAnnotation(JsonNamesImpl(arrayOf("musicResponsiveListItemFixedColumnRenderer")))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.FlexColumn {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        var musicResponsiveListItemFlexColumnRenderer: MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer? = null
        var bitField0 = 0
        var finished = false
        while (!finished) {

            when (val elementIndex = struct.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // Whichever key name matched, the decoder reports index 0 here. If both keys
                    // are present, the later one is decoded with the earlier value passed in.
                    musicResponsiveListItemFlexColumnRenderer = struct.decodeSerializableElement(descriptor, 0, MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer.serializer(), musicResponsiveListItemFlexColumnRenderer)
                    bitField0 = bitField0 or 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        struct.endStructure(descriptor)
        // When neither key is present, the mask is 0 and the renderer is null.
        return MusicResponsiveListItemRenderer.FlexColumn(bitField0, musicResponsiveListItemFlexColumnRenderer)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.FlexColumn) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)

        // The value is encoded under the element name musicResponsiveListItemFlexColumnRenderer,
        // so input read from the fixed-column key is written back under the flex-column key.
        struct.encodeSerializableElement(descriptor, 0, MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer.serializer(), value.musicResponsiveListItemFlexColumnRenderer)
        struct.endStructure(descriptor)
    }
}
