/*
 * Converts PlayerResponse.VideoDetails to and from an eight-element structure: six plain strings,
 * the nullable musicVideoType string, and thumbnail through ThumbnailsSerializer. The indices 0 to
 * 7 set by the descriptor drive the when branches, the bit values and the encode calls, so moving
 * an element means changing all of them together. lengthSeconds and viewCount are read and written
 * as strings with no conversion here. Decoding records the keys present in an eight-bit mask,
 * which is passed first to the constructor.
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

object VideoDetailsSerializer : GeneratedSerializer<PlayerResponse.VideoDetails> {
    /**
     * All eight elements are marked non-optional, and the third argument, 8, must equal the number
     * of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PlayerResponse.VideoDetails", this, 8).also {
        it.addElement("videoId", false)
        it.addElement("title", false)
        it.addElement("author", false)
        it.addElement("channelId", false)
        it.addElement("lengthSeconds", false)
        it.addElement("musicVideoType", false)
        it.addElement("viewCount", false)
        it.addElement("thumbnail", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 5 is wrapped in .nullable. The order matches the descriptor, with
        // ThumbnailsSerializer last at index 7.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            ThumbnailsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): PlayerResponse.VideoDetails {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Every local starts as null, including those for non-nullable strings, because any key
        // may be missing, and whatever is still null is passed to the constructor.
        var videoId: String? = null
        var title: String? = null
        var author: String? = null
        var channelId: String? = null
        var lengthSeconds: String? = null
        var musicVideoType: String? = null
        var viewCount: String? = null
        var thumbnail: Thumbnails? = null
        // one bit per element read from the input
        var seen = 0
        var index = -1
        loop@ while (true) {
            // Keys may arrive in any order. DECODE_DONE ends the loop, and an index above 7 throws
            // UnknownFieldException.
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement returns a non-null String, so musicVideoType is the only
                    // field here that an explicit null in the input can set to null.
                    videoId = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = input.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    author = input.decodeStringElement(serialDesc, 2)
                    seen = seen or 4
                }
                3 -> {
                    channelId = input.decodeStringElement(serialDesc, 3)
                    seen = seen or 8
                }
                4 -> {
                    lengthSeconds = input.decodeStringElement(serialDesc, 4)
                    // Each bit is 1 shifted left by the element index, so index 4 gives 0x10 and
                    // index 7 gives 0x80.
                    seen = seen or 0x10
                }
                5 -> {
                    // The nullable call accepts an explicit null and still sets bit 0x20, so the
                    // mask tells a null value apart from an absent key.
                    musicVideoType = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), musicVideoType)
                    seen = seen or 0x20
                }
                6 -> {
                    viewCount = input.decodeStringElement(serialDesc, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    thumbnail = input.decodeSerializableElement(serialDesc, 7, ThumbnailsSerializer, thumbnail)
                    seen = seen or 0x80
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: a complete object gives seen = 0xFF = 255. Without musicVideoType the mask is
        // 255 − 0x20 = 0xDF = 223, and musicVideoType stays null.
        return PlayerResponse.VideoDetails(seen, videoId, title, author, channelId, lengthSeconds, musicVideoType, viewCount, thumbnail)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.VideoDetails) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        output.encodeStringElement(serialDesc, 0, value.videoId)
        output.encodeStringElement(serialDesc, 1, value.title)
        output.encodeStringElement(serialDesc, 2, value.author)
        output.encodeStringElement(serialDesc, 3, value.channelId)
        output.encodeStringElement(serialDesc, 4, value.lengthSeconds)
        // musicVideoType is the only element written with the nullable call. The other seven
        // values go to the non-nullable encode calls directly, in index order.
        output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.musicVideoType)
        output.encodeStringElement(serialDesc, 6, value.viewCount)
        output.encodeSerializableElement(serialDesc, 7, ThumbnailsSerializer, value.thumbnail)
        output.endStructure(serialDesc)
    }
}
