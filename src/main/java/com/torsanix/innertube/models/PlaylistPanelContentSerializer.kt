/*
 * Converts one entry of a playlist panel to and from an object with two optional elements,
 * playlistPanelVideoRenderer and automixPreviewVideoRenderer. Neither is required, and nothing
 * checks that exactly one is set, so an entry may carry either, both or none. deserialize fills
 * nullable slots until the decoder signals the end, then builds Content directly; serialize writes
 * both slots at indices 0 and 1 through nullable-aware calls.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PlaylistPanelContentSerializer : GeneratedSerializer<PlaylistPanelRenderer.Content> {
    /**
     * The nullable wrappers here and in descriptor must match the nullable decode and encode calls
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CommonSerializers.PlaylistPanelVideoRendererSerializer.nullable,
        AutomixPreviewVideoRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PlaylistPanelRenderer.Content {
        return decoder.decodeStructure(descriptor) {
            var playlistPanelVideoRenderer: PlaylistPanelVideoRenderer? = null
            var automixPreviewVideoRenderer: AutomixPreviewVideoRenderer? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The video renderer uses the shared serializer in CommonSerializers, while
                    // the automix preview uses its own top-level serializer.
                    0 -> playlistPanelVideoRenderer = decodeNullableSerializableElement(descriptor, i, CommonSerializers.PlaylistPanelVideoRendererSerializer, playlistPanelVideoRenderer)
                    1 -> automixPreviewVideoRenderer = decodeNullableSerializableElement(descriptor, i, AutomixPreviewVideoRendererSerializer, automixPreviewVideoRenderer)
                    else -> throw UnknownFieldException(i)
                }
            }
            // For example, input holding only automixPreviewVideoRenderer yields a Content whose
            // playlistPanelVideoRenderer is null.
            PlaylistPanelRenderer.Content(
                playlistPanelVideoRenderer = playlistPanelVideoRenderer,
                automixPreviewVideoRenderer = automixPreviewVideoRenderer,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: PlaylistPanelRenderer.Content) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, CommonSerializers.PlaylistPanelVideoRendererSerializer, value.playlistPanelVideoRenderer)
            encodeNullableSerializableElement(descriptor, 1, AutomixPreviewVideoRendererSerializer, value.automixPreviewVideoRenderer)
        }
    }

    /**
     * The element names are the keys that are read and written, at indices 0 and 1, in the order
     * declared here.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.PlaylistPanelRenderer.Content") {
        element("playlistPanelVideoRenderer", CommonSerializers.PlaylistPanelVideoRendererSerializer.nullable.descriptor)
        element("automixPreviewVideoRenderer", AutomixPreviewVideoRendererSerializer.nullable.descriptor)
    }
}
