/*
 * Converts MusicResponsiveListItemRenderer.PlaylistItemData to and from a structured encoding with
 * two elements: a nullable playlistSetVideoId at index 0 and a plain string videoId at index 1.
 * The descriptor, childSerializers, deserialize and serialize all share this index order. Decoding
 * gathers whichever keys appear into locals and a presence bitmask, then passes both to the
 * constructor. Encoding writes both elements, null included.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlaylistItemDataSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.PlaylistItemData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer.PlaylistItemData", PlaylistItemDataSerializer, 2)
        .also {
            // Both elements are registered as required; only their serializers differ in
            // nullability.
            it.addElement("playlistSetVideoId", false)
            it.addElement("videoId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer()
        )
    }


    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.PlaylistItemData {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var playlistSetVideoId: String? = null
        var videoId: String? = null
        // one bit per element that was read
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // playlistSetVideoId may decode to null even when its key is present, and its
                    // bit is still set in that case.
                    playlistSetVideoId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), playlistSetVideoId)
                    seen = seen or 1
                }
                1 -> {
                    // videoId is read with the primitive string reader rather than through a
                    // serializer from childSerializers.
                    videoId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If only videoId appears, seen = 2 and playlistSetVideoId stays null.
        return MusicResponsiveListItemRenderer.PlaylistItemData(seen, playlistSetVideoId, videoId)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.PlaylistItemData) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null playlistSetVideoId is written as an explicit null element, not omitted.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.playlistSetVideoId)
        // videoId is written with the primitive string writer, matching how deserialize reads it.
        composite.encodeStringElement(descriptor, 1, value.videoId)
        composite.endStructure(descriptor)
    }
}
