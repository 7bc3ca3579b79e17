/*
 * Turns a MusicCardShelfRenderer.Header into a structure whose single element,
 * "musicCardShelfHeaderBasicRenderer", is handled by MusicCardShelfHeaderBasicRendererSerializer.
 * Serialize writes that one element. Deserialize loops over the keys the decoder reports and keeps
 * the last value read for index 0. It stops at DECODE_DONE, then calls the constructor with a
 * presence mask and the value.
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
object MusicCardShelfHeaderSerializer : GeneratedSerializer<MusicCardShelfRenderer.Header> {
    /**
     * The element count 1 and the one addElement call must agree, since index 0 is the index that
     * the encode and decode calls below refer to.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicCardShelfRenderer.Header", this, 1).apply {
        addElement("musicCardShelfHeaderBasicRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicCardShelfHeaderBasicRendererSerializer)

    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer.Header) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, value.musicCardShelfHeaderBasicRenderer)
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Header = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var musicCardShelfHeaderBasicRenderer: MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The value read so far goes back in as the previous value, so a repeated key
                    // is handed what was decoded before it.
                    musicCardShelfHeaderBasicRenderer = decodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, musicCardShelfHeaderBasicRenderer)
                    _id = _id or 0x1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        MusicCardShelfRenderer.Header(_id, musicCardShelfHeaderBasicRenderer)
    }
}
