/*
 * Serializes BrowseResponse.Header.MusicHeaderRenderer as an object of five optional keys: four
 * text fields read with RunsSerializer and a thumbnail read with ThumbnailRendererSerializer.
 * deserialize gathers the present keys into nullable locals and a bit mask, then calls the class's
 * mask-first constructor. That constructor ignores the mask and passes all five values through, so
 * any subset of keys, including none, produces a value. serialize mirrors this, writing each field
 * only when it is non-null or when the format wants defaults.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.RunsSerializer
import com.torsanix.innertube.models.ThumbnailRenderer
import com.torsanix.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BrowseResponse.Header.MusicHeaderRenderer. A plain page header.
 */
object MusicHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicHeaderRenderer> {
    /**
     * Indices 0 to 3 are the Runs fields title, subtitle, secondSubtitle and description, and
     * index 4 is the thumbnail. The when branches, childSerializers and serialize all depend on
     * this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Header.MusicHeaderRenderer", this, 5).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("secondSubtitle", true)
        addElement("description", true)
        addElement("thumbnail", true)
    }

    /**
     * Four entries share RunsSerializer and differ only by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        ThumbnailRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicHeaderRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        var local1: Runs? = null
        var local2: Runs? = null
        var local3: Runs? = null
        var local4: ThumbnailRenderer? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Example: title plus thumbnail sets seen = 1 | 16 = 17. An object with no keys leaves
            // seen = 0 and all five locals null. -1 ends the loop, and an index above 4 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, RunsSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, RunsSerializer, local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, RunsSerializer, local3)
                    seen = seen or 8
                }
                4 -> {
                    // The thumbnail goes through ThumbnailRendererSerializer, which itself accepts
                    // any subset of its three renderer keys.
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, ThumbnailRendererSerializer, local4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // This is the constructor with a leading Int; the primary constructor has no mask
        // parameter.
        return BrowseResponse.Header.MusicHeaderRenderer(seen, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicHeaderRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.subtitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.secondSubtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 2, RunsSerializer, value.secondSubtitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 3, RunsSerializer, value.description)
        }
        // With defaults left out, a header holding only a title produces one key.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.thumbnail != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ThumbnailRendererSerializer, value.thumbnail)
        }
        output.endStructure(descriptor)
    }
}
