/*
 * Reads and writes ThumbnailRenderer as an object with three optional keys, each holding a nested
 * renderer or null. descriptor fixes the key names and their indices 0 to 2, and childSerializers
 * lists the matching nested serializers in that same order. deserialize collects whatever keys
 * arrive into locals plus a bit mask, then hands them to the ThumbnailRenderer constructor.
 * serialize writes back only the non-null keys, unless the format asks for defaults.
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

/**
 * Serializer for ThumbnailRenderer. One of the three renderers is set.
 */
object ThumbnailRendererSerializer : GeneratedSerializer<ThumbnailRenderer> {
    /**
     * Element order here is the index used by deserialize, serialize and childSerializers. The
     * true argument marks every element optional, so an object with none of the three keys still
     * reaches the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.ThumbnailRenderer", this, 3).apply {
        addElement("musicThumbnailRenderer", true)
        addElement("musicAnimatedThumbnailRenderer", true)
        addElement("croppedSquareThumbnailRenderer", true)
    }

    /**
     * Index 2 reuses MusicThumbnailRendererSerializer, so croppedSquareThumbnailRenderer is read
     * with the same shape as musicThumbnailRenderer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicThumbnailRendererSerializer.nullable,
        MusicAnimatedThumbnailRendererSerializer.nullable,
        MusicThumbnailRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ThumbnailRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: ThumbnailRenderer.MusicThumbnailRenderer? = null
        var local1: ThumbnailRenderer.MusicAnimatedThumbnailRenderer? = null
        var local2: ThumbnailRenderer.MusicThumbnailRenderer? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Each key arrives as its index; -1 ends the loop and any other unlisted index throws.
            // Example: input holding only croppedSquareThumbnailRenderer runs case 2 once, leaving
            // seen = 4 and local0, local1 null.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, MusicThumbnailRendererSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, MusicAnimatedThumbnailRendererSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, MusicThumbnailRendererSerializer, local2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments follow descriptor order with the mask first. A key present with an explicit
        // null still sets its bit while its local stays null.
        return ThumbnailRenderer(seen, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: ThumbnailRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.musicThumbnailRenderer != null) {
            output.encodeNullableSerializableElement(descriptor, 0, MusicThumbnailRendererSerializer, value.musicThumbnailRenderer)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.musicAnimatedThumbnailRenderer != null) {
            output.encodeNullableSerializableElement(descriptor, 1, MusicAnimatedThumbnailRendererSerializer, value.musicAnimatedThumbnailRenderer)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.croppedSquareThumbnailRenderer != null) {
            output.encodeNullableSerializableElement(descriptor, 2, MusicThumbnailRendererSerializer, value.croppedSquareThumbnailRenderer)
        }
        output.endStructure(descriptor)
    }
}
