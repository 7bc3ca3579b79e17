package com.torsanix.innertube.models.response

import com.facebook.share.internal.SerializerUtils
import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts the header held by MusicEditablePlaylistDetailHeaderRenderer to and from a structure
 * with two nullable elements: the detail header at index 0 and the responsive header at index 1.
 * Decoding loops over the indexes the decoder reports, stores each value in a local and ORs that
 * index's bit into a mask. The constructor receives the mask together with both values. Encoding
 * always writes both elements, even when a value is null. Bit 1 belongs to index 0 and bit 2 to
 * index 1, and the indexes in the descriptor, the loop and serialize must stay in step.
 */
object MusicEditablePlaylistDetailHeaderSerializer : GeneratedSerializer<BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header", this, 2).apply {
        addElement("musicDetailHeaderRenderer", false)
        addElement("musicResponsiveHeaderRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializerUtils.nullable(MusicDetailHeaderRendererSerializer),
        SerializerUtils.nullable(MusicHeaderRendererSerializer)
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header = deserialize(decoder.beginStructure(descriptor))

    /**
     * Worked example: input with both keys sets the mask to 1 or 2 = 3. Input with only
     * musicResponsiveHeaderRenderer gives a mask of 2 and a null detailHeaderRenderer. Empty input
     * returns a mask of 0 and two nulls.
     */
    private fun deserialize(decoder: CompositeDecoder): BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header {
        // one bit per element that was read
        var mask = 0
        var detailHeaderRenderer: BrowseResponse.Header.MusicDetailHeaderRenderer? = null
        var responsiveHeaderRenderer: BrowseResponse.Header.MusicHeaderRenderer? = null
        var done = false
        while (!done) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> done = true // no more elements
                0 -> {
                    // The old detailHeaderRenderer is passed as the previous value, so a duplicate
                    // key decodes with the earlier result at hand, and OR-ing the same bit again
                    // leaves the mask unchanged.
                    detailHeaderRenderer = decoder.decodeNullableSerializableElement(descriptor, index, MusicDetailHeaderRendererSerializer, detailHeaderRenderer)
                    mask = mask or 1
                }
                1 -> {
                    responsiveHeaderRenderer = decoder.decodeNullableSerializableElement(descriptor, index, MusicHeaderRendererSerializer, responsiveHeaderRenderer)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The constructor argument order is mask, then the index 0 value, then the index 1 value,
        // which matches the descriptor.
        return BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header(mask, detailHeaderRenderer, responsiveHeaderRenderer)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header) = encoder.serialize(value)
    @JvmName("serializeValue")
    private fun Encoder.serialize(value: BrowseResponse.Header.MusicEditablePlaylistDetailHeaderRenderer.Header) {
        val output = beginStructure(descriptor)
        // Element 1 is written from the musicResponsiveHeaderRenderer property with
        // MusicHeaderRendererSerializer, the same pair that decoding uses for index 1.
        output.encodeNullableSerializableElement(descriptor, 0, MusicDetailHeaderRendererSerializer, value.musicDetailHeaderRenderer)
        output.encodeNullableSerializableElement(descriptor, 1, MusicHeaderRendererSerializer, value.musicResponsiveHeaderRenderer)
        output.endStructure(descriptor)
    }
}
