/*
 * Turns a MusicQueueRenderer.Content into a structure with one element, "playlistPanelRenderer",
 * and back. PlaylistPanelRendererSerializer handles that element in every path. Deserialize reads
 * keys until the decoder signals the end, then builds the content from a presence mask and the
 * panel it read.
 */
package com.torsanix.innertube.models

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import app.serializers.PlaylistPanelRendererSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicQueueContentSerializer : GeneratedSerializer<MusicQueueRenderer.Content> {
    /**
     * The count 1 matches the one element added below, which every encode and decode call
     * addresses as index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicQueueRenderer.Content", this, 1).apply {
        addElement("playlistPanelRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlaylistPanelRendererSerializer)

    override fun serialize(encoder: Encoder, value: MusicQueueRenderer.Content) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, PlaylistPanelRendererSerializer, value.playlistPanelRenderer)
    }

    override fun deserialize(decoder: Decoder): MusicQueueRenderer.Content = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var playlistPanelRenderer: PlaylistPanelRenderer? = null

        while (true) {
            // An index other than 0 or DECODE_DONE is one the descriptor does not define, and it
            // ends decoding with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    playlistPanelRenderer = decodeSerializableElement(descriptor, 0, PlaylistPanelRendererSerializer, playlistPanelRenderer)
                    _id = _id or 0x1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // If the key never came, the panel is null and the mask is 0; if it came, the mask is 0x1
        // = 1.
        MusicQueueRenderer.Content(_id, playlistPanelRenderer)
    }
}
