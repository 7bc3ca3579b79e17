/*
 * Converts BrowseResponse.MusicThumbnailRenderer to and from a two-element structure: thumbnail,
 * handled by ThumbnailsSerializer, and thumbnailCrop, a string. Both elements are treated as
 * nullable on every path. childSerializers lists the .nullable forms, and deserialize and
 * serialize pass the plain serializers to the nullable element calls, which deal with the null
 * marker themselves. Decoding accepts the keys in any order and passes a presence bitmask as the
 * first constructor argument.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models.response

import app.serializers.ThumbnailsSerializer
import com.torsanix.innertube.models.Thumbnails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicThumbnailRendererSerializer : GeneratedSerializer<BrowseResponse.MusicThumbnailRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.MusicThumbnailRenderer", this, 2).also {
        it.addElement("thumbnail", false)
        it.addElement("thumbnailCrop", false)
    }

    /**
     * The order must match the descriptor indices, with thumbnail at 0 and thumbnailCrop at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ThumbnailsSerializer.nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.MusicThumbnailRenderer {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        var thumbnail: Thumbnails? = null
        var thumbnailCrop: String? = null
        // one bit per element read from the input
        var seen = 0
        var index = -1
        loop@ while (true) {
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null in the input sets thumbnail to null but still marks bit 1,
                    // so a null value and a missing key differ only in seen.
                    thumbnail = input.decodeNullableSerializableElement(serialDesc, 0, ThumbnailsSerializer, thumbnail)
                    seen = seen or 1
                }
                1 -> {
                    thumbnailCrop = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), thumbnailCrop)
                    seen = seen or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: an input holding only thumbnailCrop yields seen = 2 and a null thumbnail, and
        // an empty object yields seen = 0 with both values null.
        return BrowseResponse.MusicThumbnailRenderer(seen, thumbnail, thumbnailCrop)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.MusicThumbnailRenderer) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Both elements are written even when null, so the encoder decides how a null element
        // appears in the output.
        output.encodeNullableSerializableElement(serialDesc, 0, ThumbnailsSerializer, value.thumbnail)
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.thumbnailCrop)
        output.endStructure(serialDesc)
    }
}
