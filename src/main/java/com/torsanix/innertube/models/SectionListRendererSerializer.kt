/*
 * Maps SectionListRenderer to a three-element structure of header, contents and continuations, all
 * handled as nullable. The header uses SectionListHeaderSerializer, while the two list elements
 * reuse the serializers at indices 1 and 2 of the companion array
 * SectionListRenderer.childSerializers; index 0 of that array is not read here. Decoding fills the
 * three locals in whatever order the keys arrive, ORs one bit per index into seen1 (0x1, 0x2, 0x4)
 * and passes the mask and the values to the renderer's constructor. Encoding writes the elements
 * in index order, and each may be null.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SectionListRendererSerializer : GeneratedSerializer<SectionListRenderer> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.SectionListRenderer", this, 3)
        .apply {
            addElement("header", false)
            addElement("contents", false)
            addElement("continuations", false)
        }

    /**
     * Each serializer is wrapped in .nullable so the element descriptors agree with the nullable
     * decode and encode calls. The array order must follow the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = SectionListRenderer.childSerializers.let { childSerializers ->
        arrayOf(
            SectionListHeaderSerializer.nullable,
            childSerializers[1].nullable,
            childSerializers[2].nullable
        )
    }

    override fun deserialize(decoder: Decoder): SectionListRenderer {
        return decoder.beginStructure(descriptor).run {
            val childSerializers = SectionListRenderer.childSerializers
            var seen1 = 0
            var header: SectionListRenderer.Header? = null
            var contents: List<SectionListRenderer.Content?>? = null
            var continuations: List<Continuation?>? = null
            var done = true
            while (done) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        header = decodeNullableSerializableElement(descriptor, 0, SectionListHeaderSerializer, header)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        // The shared serializer is loosely typed, so the result is cast back to
                        // the list type. An explicit null skips the serializer and yields null.
                        contents = decodeNullableSerializableElement(descriptor, 1, childSerializers[1], contents) as List<SectionListRenderer.Content?>?
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        continuations = decodeNullableSerializableElement(descriptor, 2, childSerializers[2], continuations) as List<Continuation?>?
                        seen1 = seen1 or 0x4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            // Example: input with only contents present leaves seen1 = 0x2, with header and
            // continuations null.
            SectionListRenderer(seen1, header, contents, continuations)
        }
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer) {
        return encoder.beginStructure(descriptor).run {
            val childSerializers = SectionListRenderer.childSerializers
            encodeNullableSerializableElement(descriptor, 0, SectionListHeaderSerializer, value.header)
            encodeNullableSerializableElement(descriptor, 1, childSerializers[1], value.contents)
            encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.continuations)
            endStructure(descriptor)
        }
    }
}
