/*
 * Converts MusicQueueRenderer.Header values whose only element, musicQueueHeaderRenderer, may be
 * null. Both directions use MusicQueueHeaderRendererSerializer through the nullable element calls.
 * Decoding records in bit 1 whether the element was read and passes that mask to the constructor.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicQueueHeaderSerializer : GeneratedSerializer<MusicQueueRenderer.Header> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicQueueRenderer.Header", this, 1).apply {

        addElement("musicQueueHeaderRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MusicQueueHeaderRendererSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MusicQueueRenderer.Header {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        var musicQueueHeaderRenderer: MusicQueueRenderer.Header.MusicQueueHeaderRenderer? = null
        var bitField0 = 0
        var finished = false
        while (!finished) {

            when (val elementIndex = struct.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // An explicit null in the input yields null but still sets bit 1, which
                    // differs from the key being absent, where the mask stays 0.
                    musicQueueHeaderRenderer = struct.decodeNullableSerializableElement(descriptor, 0, MusicQueueHeaderRendererSerializer, musicQueueHeaderRenderer)
                    bitField0 = bitField0 or 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        struct.endStructure(descriptor)
        return MusicQueueRenderer.Header(bitField0, musicQueueHeaderRenderer)
    }

    override fun serialize(encoder: Encoder, value: MusicQueueRenderer.Header) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)

        // A null renderer is handed to the encoder as a null rather than to
        // MusicQueueHeaderRendererSerializer, and the format decides how it is written.
        struct.encodeNullableSerializableElement(descriptor, 0, MusicQueueHeaderRendererSerializer, value.musicQueueHeaderRenderer)
        struct.endStructure(descriptor)
    }
}
