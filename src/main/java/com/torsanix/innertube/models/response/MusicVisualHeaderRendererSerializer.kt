/*
 * Maps BrowseResponse.Header.MusicVisualHeaderRenderer to and from a three-element structure.
 * title goes through RunsSerializer, and foregroundThumbnail and thumbnail both go through
 * ThumbnailRendererSerializer. title and foregroundThumbnail use the non-null element calls while
 * thumbnail alone is nullable, and childSerializers mirrors that split. Decoding fills local
 * variables in whatever order keys arrive and tracks them in a bit mask, which is handed to the
 * constructor first. Encoding writes the three elements back in index order.
 */
package com.torsanix.innertube.models.response

import serializers.RunsSerializer
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.ThumbnailRenderer
import com.torsanix.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicVisualHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicVisualHeaderRenderer> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.BrowseResponse.Header.MusicVisualHeaderRenderer",
            this,
            3
        ).apply {
            addElement("title", false)
            addElement("foregroundThumbnail", false)
            addElement("thumbnail", false)
        }
    }

    /**
     * Position in this array is the element index. That is why ThumbnailRendererSerializer appears
     * twice: plain for index 1 and nullable for index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            RunsSerializer,
            ThumbnailRendererSerializer,
            ThumbnailRendererSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicVisualHeaderRenderer {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // Each local starts as null, so a key the input omits reaches the constructor as null with
        // its bit left clear in the mask.
        var title: Runs? = null
        var foregroundThumbnail: ThumbnailRenderer? = null
        var thumbnail: ThumbnailRenderer? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    title = compositeDecoder.decodeSerializableElement(serialDesc, 0, RunsSerializer, title)
                    seen = seen or 1
                }

                1 -> {
                    foregroundThumbnail = compositeDecoder.decodeSerializableElement(
                        serialDesc, 1, ThumbnailRendererSerializer, foregroundThumbnail
                    )
                    seen = seen or 2
                }

                2 -> {
                    thumbnail = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 2, ThumbnailRendererSerializer, thumbnail
                    )
                    // Bits follow the index as powers of two. For example, title and thumbnail
                    // present with foregroundThumbnail absent gives 1 or 4 = 5.
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Argument order is the mask, then the elements by index; this must match the
        // constructor's parameter order.
        return BrowseResponse.Header.MusicVisualHeaderRenderer(seen, title, foregroundThumbnail, thumbnail)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicVisualHeaderRenderer) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        compositeEncoder.encodeSerializableElement(serialDesc, 0, RunsSerializer, value.title)
        compositeEncoder.encodeSerializableElement(
            serialDesc, 1, ThumbnailRendererSerializer, value.foregroundThumbnail
        )
        // thumbnail may be null here, unlike the two elements written before it.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            2,
            ThumbnailRendererSerializer,
            value.thumbnail
        )
        return compositeEncoder.endStructure(serialDesc)
    }
}
