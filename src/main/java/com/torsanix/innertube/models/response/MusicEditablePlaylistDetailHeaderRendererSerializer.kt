/*
 * Reads and writes the editable playlist detail header renderer, which wraps a single nested
 * header object at index 0. All work on that nested object is handed to
 * MusicEditablePlaylistDetailHeaderSerializer, and this object only wraps and unwraps it. Decoding
 * stores the nested header and sets bit 0 of seen1 when the "header" key appears. It then passes
 * seen1 to the constructor first, and encoding writes the nested header back at index 0.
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

object MusicEditablePlaylistDetailHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer", this, 1).apply {
        addElement("header", false)
    }

    /**
     * Holds the one nested serializer, not wrapped as nullable, which matches the non-null decode
     * and encode below.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        MusicEditablePlaylistDetailHeaderSerializer
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer {
        var seen1 = 0
        // Remains null, with seen1 left at 0, when the input has no "header" key.
        var header: BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Any index other than 0 reaches the else branch and throws
                        // UnknownFieldException instead of being skipped.
                        header = decodeSerializableElement(descriptor, index, MusicEditablePlaylistDetailHeaderSerializer, header)
                        seen1 = seen1 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer(
            seen1,
            header
        )
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer) {
        encoder.encodeStructure(descriptor) {
            // Uses the non-null encode, so value.header goes straight to the nested serializer.
            encodeSerializableElement(descriptor, 0, MusicEditablePlaylistDetailHeaderSerializer, value.header)
        }
    }
}
