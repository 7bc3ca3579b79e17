/*
 * Converts MusicPlayButtonRenderer, the play-button content nested in
 * MusicResponsiveListItemRenderer's thumbnail overlay, to and from a one-element structure keyed
 * playNavigationEndpoint. NavigationEndpointSerializer handles the endpoint itself, and it is
 * wrapped for null in both directions, so an explicit null endpoint decodes to null rather than
 * reaching that serializer. Deserialize collects the element in a loop and passes a presence
 * bitmask and the value to the renderer's constructor. Serialize hands the element to the encoder
 * even when it is null.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
object MusicPlayButtonRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer", this, 1).apply {
            addElement("playNavigationEndpoint", false)
        }

    /**
     * The element is marked nullable here so that the descriptor's element at index 0 describes a
     * nullable endpoint. That matches the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NavigationEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer {
        return decoder.beginStructure(descriptor).run {
            var seen1 = 0
            var playNavigationEndpoint: NavigationEndpoint? = null
            var done = true
            while (done) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        // The nullable variant returns null for an explicit null instead of
                        // calling NavigationEndpointSerializer. The earlier value is passed back
                        // in case the key repeats.
                        playNavigationEndpoint = decodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, playNavigationEndpoint)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer(seen1, playNavigationEndpoint)
        }
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer) {
        return encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, value.playNavigationEndpoint)
            endStructure(descriptor)
        }
    }
}
