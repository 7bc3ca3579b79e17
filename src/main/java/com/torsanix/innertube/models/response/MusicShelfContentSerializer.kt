/*
 * Reads and writes one item of a search shelf continuation: a structure holding a single required
 * element, musicResponsiveListItemRenderer, delegated to
 * MusicResponsiveListItemRendererSerializer. Decoding loops over the keys the decoder reports and
 * stores the item when it appears. It then refuses to build the content if the item never
 * appeared.
 */
package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.MusicResponsiveListItemRendererSerializer
import com.torsanix.innertube.models.MusicResponsiveListItemRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MusicShelfContentSerializer : GeneratedSerializer<SearchResponse.ContinuationContents.MusicShelfContinuation.Content> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.torsanix.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content",
        this,
        1,
    ).apply {
        // Index 0 is the only element, and false marks it as required, which the check after the
        // loop enforces.
        addElement("musicResponsiveListItemRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicResponsiveListItemRendererSerializer)

    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents.MusicShelfContinuation.Content {
        val composite = decoder.beginStructure(descriptor)
        var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    musicResponsiveListItemRenderer = composite.decodeSerializableElement(
                        descriptor, 0, MusicResponsiveListItemRendererSerializer, musicResponsiveListItemRenderer
                    )
                    // With one element there is only bit 1, so it is assigned directly instead of
                    // being combined with other bits.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The element is required, so it must have been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! cannot fail here, since reaching this line means index 0 was decoded with a
        // non-null serializer.
        return SearchResponse.ContinuationContents.MusicShelfContinuation.Content(musicResponsiveListItemRenderer!!)
    }

    override fun serialize(encoder: Encoder, obj: SearchResponse.ContinuationContents.MusicShelfContinuation.Content) {
        val composite = encoder.beginStructure(descriptor)
        // The single element is written on every call, so the output carries the key the decoder
        // requires.
        composite.encodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, obj.musicResponsiveListItemRenderer)
        composite.endStructure(descriptor)
    }
}
