/*
 * Converts a queue target to and from a structured format. The target holds two nullable strings,
 * videoId and playlistId, and the descriptor marks both elements optional. serialize writes an
 * element only when it is non-null or the encoder asks for defaults. deserialize reads whichever
 * keys appear, in any order, then passes a mask of keys seen and both values to the constructor.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object QueueTargetSerializer : GeneratedSerializer<QueueAddEndpoint.QueueTarget> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.QueueAddEndpoint.QueueTarget", this, 2).apply {
            // The true flag marks each element optional, so the input may leave out either key or
            // both.
            addElement("videoId", true)
            addElement("playlistId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    override fun serialize(encoder: Encoder, value: QueueAddEndpoint.QueueTarget) {
        val dec: CompositeEncoder = encoder.beginStructure(descriptor)
        // optional elements are only written when not null, unless defaults must be encoded
        if (dec.shouldEncodeElementDefault(descriptor, 0) || value.videoId != null) {
            dec.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.videoId
            )
        }
        // playlistId follows the same rule as videoId. With both values null and defaults not
        // requested, the structure is written with no elements.
        if (dec.shouldEncodeElementDefault(descriptor, 1) || value.playlistId != null) {
            dec.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.playlistId
            )
        }
        dec.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): QueueAddEndpoint.QueueTarget {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // l0 receives videoId only after the loop, copied from l1. During decoding, l1 carries
        // videoId and l2 carries playlistId.
        val l0: String?
        var l1: String? = null
        var l2: String? = null
        // bit n is set once element n has been read
        var bitMask0 = 0
        var flag = true
        while (flag) {
            val i: Int = dec.decodeElementIndex(descriptor)
            // -1 ends decoding, and any other unexpected index throws UnknownFieldException.
            when (i) {
                0 -> {
                    l1 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = l1
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    l2 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = l2
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        l0 = l1
        dec.endStructure(descriptor)
        // Example: input with only playlistId gives mask 0x2, videoId null and playlistId set.
        // Empty input gives mask 0 and two nulls.
        return QueueAddEndpoint.QueueTarget(bitMask0, l0, l2)
    }
}
