/*
 * Converts MusicCardShelfRenderer.Content, which wraps one nullable
 * musicResponsiveListItemRenderer, to and from a structured encoding. The descriptor holds a
 * single required element at index 0. deserialize loops over the input's element indices, reads
 * that element with a nullable serializer and records its presence in a flag. serialize writes the
 * one element unconditionally.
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

object MusicCardShelfRendererContentSerializer : GeneratedSerializer<MusicCardShelfRenderer.Content> {
    /**
     * The declared size of 1 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicCardShelfRenderer.Content", MusicCardShelfRendererContentSerializer, 1)
        .also {
            it.addElement("musicResponsiveListItemRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MusicResponsiveListItemRenderer.serializer().nullable)
    }


    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Content {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null
        // one bit per element that was read
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    musicResponsiveListItemRenderer = composite.decodeNullableSerializableElement(descriptor, 0, MusicResponsiveListItemRenderer.serializer(), musicResponsiveListItemRenderer)
                    // With a single element, assigning 1 matches setting bit 1; the flag stays 0
                    // when the key never appears.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The flag goes to the constructor as its first argument, ahead of the value.
        return MusicCardShelfRenderer.Content(seen, musicResponsiveListItemRenderer)
    }

    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer.Content) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null renderer is still written as an explicit null element rather than skipped.
        composite.encodeNullableSerializableElement(descriptor, 0, MusicResponsiveListItemRenderer.serializer(), value.musicResponsiveListItemRenderer)
        composite.endStructure(descriptor)
    }
}
