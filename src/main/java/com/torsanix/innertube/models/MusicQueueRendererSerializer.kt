/*
 * Converts MusicQueueRenderer to and from an object whose two elements, content and header, are
 * both optional. Each is decoded and encoded through the nullable variants of
 * MusicQueueContentSerializer and MusicQueueHeaderSerializer, so a missing key or a JSON null
 * leaves the field null instead of throwing. Index 0 is content and index 1 is header in the
 * descriptor, in childSerializers and in both methods.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MusicQueueRendererSerializer : GeneratedSerializer<MusicQueueRenderer> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicQueueContentSerializer.nullable,
        MusicQueueHeaderSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicQueueRenderer {
        return decoder.decodeStructure(descriptor) {
            var content: MusicQueueRenderer.Content? = null
            var header: MusicQueueRenderer.Header? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // decodeNullableSerializableElement accepts an explicit null as well as an
                    // object, so input such as {"content": null} decodes to a null content.
                    0 -> content = decodeNullableSerializableElement(descriptor, i, MusicQueueContentSerializer, content)
                    1 -> header = decodeNullableSerializableElement(descriptor, i, MusicQueueHeaderSerializer, header)
                    else -> throw UnknownFieldException(i)
                }
            }
            // There is no required-field check: input {} gives a renderer with both fields null.
            MusicQueueRenderer(
                content = content,
                header = header,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: MusicQueueRenderer) {
        encoder.encodeStructure(descriptor) {
            // A null field is handed to the encoder as null instead of being skipped at this
            // level.
            encodeNullableSerializableElement(descriptor, 0, MusicQueueContentSerializer, value.content)
            encodeNullableSerializableElement(descriptor, 1, MusicQueueHeaderSerializer, value.header)
        }
    }

    override val descriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.MusicQueueRenderer") {
        element("content", MusicQueueContentSerializer.nullable.descriptor)
        element("header", MusicQueueHeaderSerializer.nullable.descriptor)
    }
}
