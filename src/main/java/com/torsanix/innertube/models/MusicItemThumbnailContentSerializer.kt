/*
 * Converts the content of a music item thumbnail overlay to and from an object whose only element,
 * musicPlayButtonRenderer, is required and handled by MusicPlayButtonRendererSerializer.
 * deserialize reads elements into a nullable slot until the decoder signals the end, then builds
 * Content; serialize writes that one element at index 0. The descriptor, childSerializers and both
 * methods share this single index.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MusicItemThumbnailContentSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicPlayButtonRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content {
        return decoder.decodeStructure(descriptor) {
            // Starts as null so that the check after the loop can tell whether the key was seen at
            // all.
            var musicPlayButtonRenderer: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer? = null

            while (true) {
                // The decoder returns 0 for musicPlayButtonRenderer and DECODE_DONE at the end of
                // the object; any index other than 0 throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> musicPlayButtonRenderer = decodeSerializableElement(descriptor, i, MusicPlayButtonRendererSerializer, musicPlayButtonRenderer)
                    else -> throw UnknownFieldException(i)
                }
            }
            // Input without musicPlayButtonRenderer reaches here with a null slot, and
            // MissingFieldException is thrown.
            MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content(
                musicPlayButtonRenderer = musicPlayButtonRenderer.req("musicPlayButtonRenderer"),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content) {
        encoder.encodeStructure(descriptor) {
            // Written every time, with no null path, since Content always holds a play button
            // renderer.
            encodeSerializableElement(descriptor, 0, MusicPlayButtonRendererSerializer, value.musicPlayButtonRenderer)
        }
    }

    /**
     * The serial name repeats the model's full nested class path.
     */
    override val descriptor =
        buildClassSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content") {
            element("musicPlayButtonRenderer", MusicPlayButtonRendererSerializer.descriptor)
        }
}
