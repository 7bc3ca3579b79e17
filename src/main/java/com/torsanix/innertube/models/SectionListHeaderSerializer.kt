/*
 * Converts the section list header to and from an object whose single optional element,
 * chipCloudRenderer, is handled by the nullable variant of ChipCloudRendererSerializer.
 * deserialize loops until the decoder reports the end of the object and builds Header without any
 * required-field check; serialize writes index 0 whether or not it holds a value.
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
object SectionListHeaderSerializer : GeneratedSerializer<SectionListRenderer.Header> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ChipCloudRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header {
        return decoder.decodeStructure(descriptor) {
            var chipCloudRenderer: SectionListRenderer.Header.ChipCloudRenderer? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // An explicit null and a missing key both leave chipCloudRenderer null.
                    0 -> chipCloudRenderer = decodeNullableSerializableElement(descriptor, i, ChipCloudRendererSerializer, chipCloudRenderer)
                    else -> throw UnknownFieldException(i)
                }
            }
            // Input {} therefore decodes to a Header with a null chipCloudRenderer instead of
            // failing.
            SectionListRenderer.Header(
                chipCloudRenderer = chipCloudRenderer,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header) {
        encoder.encodeStructure(descriptor) {
            // Null is passed through to the encoder instead of being skipped at this level.
            encodeNullableSerializableElement(descriptor, 0, ChipCloudRendererSerializer, value.chipCloudRenderer)
        }
    }

    override val descriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.SectionListRenderer.Header") {
        element("chipCloudRenderer", ChipCloudRendererSerializer.nullable.descriptor)
    }
}
