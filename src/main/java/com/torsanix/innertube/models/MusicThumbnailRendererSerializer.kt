/*
 * Reads and writes a music thumbnail renderer with a required thumbnail element, handled by
 * ThumbnailsSerializer from app.serializers, and an optional thumbnailCrop string. Decoding loops
 * over element indices until -1, records which ones it saw in a bitmask and hands the mask and
 * both values to the constructor. Encoding always writes thumbnail and writes thumbnailCrop only
 * when it is set or when the format encodes defaults.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import app.serializers.ThumbnailsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ThumbnailRenderer.MusicThumbnailRenderer. thumbnail is required.
 */
object MusicThumbnailRendererSerializer : GeneratedSerializer<ThumbnailRenderer.MusicThumbnailRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.ThumbnailRenderer.MusicThumbnailRenderer", this, 2).apply {
        addElement("thumbnail", false)
        addElement("thumbnailCrop", true)
    }

    /**
     * Order matches the descriptor. The nullable string serializer lets thumbnailCrop hold null,
     * in line with its optional flag.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ThumbnailsSerializer,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ThumbnailRenderer.MusicThumbnailRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Thumbnails? = null
        var local1: String? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // This is the required element; if thumbnail never appears in input, bit 1
                    // stays clear in seen and local0 stays null.
                    local0 = input.decodeSerializableElement(descriptor, 0, ThumbnailsSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: both keys present gives seen = 3. Only thumbnailCrop gives 2, with local0 still
        // null.
        return ThumbnailRenderer.MusicThumbnailRenderer(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ThumbnailRenderer.MusicThumbnailRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Required, so written with no default check and through the non-null encode call.
        output.encodeSerializableElement(descriptor, 0, ThumbnailsSerializer, value.thumbnail)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.thumbnailCrop != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.thumbnailCrop)
        }
        output.endStructure(descriptor)
    }
}
