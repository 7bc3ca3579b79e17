/*
 * Reads and writes a queue panel row with twelve elements at indices 0 to 11. Two are required,
 * thumbnail (8) and navigationEndpoint (11), and the rest are optional. The descriptor, the
 * childSerializers array, the when branches of deserialize and the writes in serialize all follow
 * that index order. deserialize takes elements in whatever order the decoder reports them, ORs bit
 * 1 shl n into a mask for each one, and passes the mask with all twelve slots to the constructor.
 * serialize always writes the two required elements and writes the rest only when set or when the
 * format encodes defaults; selected is checked against false, not null.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import app.serializers.ThumbnailsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PlaylistPanelVideoRenderer. A queue row; thumbnail and navigationEndpoint are required.
 */
object PlaylistPanelVideoRendererSerializer : GeneratedSerializer<PlaylistPanelVideoRenderer> {
    /**
     * The count 12 must match the addElement calls. The false flags at indices 8 and 11 mark the
     * two required elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.PlaylistPanelVideoRenderer", this, 12).apply {
        addElement("title", true)
        addElement("lengthText", true)
        addElement("longBylineText", true)
        addElement("shortBylineText", true)
        addElement("badges", true)
        addElement("videoId", true)
        addElement("playlistSetVideoId", true)
        addElement("selected", true)
        addElement("thumbnail", false)
        addElement("unplayableText", true)
        addElement("menu", true)
        addElement("navigationEndpoint", false)
    }

    /**
     * Only the ThumbnailsSerializer and NavigationEndpointSerializer entries lack nullable,
     * matching the two required elements. RunsSerializer serves five text elements: indices 0 to 3
     * and 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        ListSerializer(BadgesSerializer).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        ThumbnailsSerializer,
        RunsSerializer.nullable,
        MenuSerializer.nullable,
        NavigationEndpointSerializer,
    )

    override fun deserialize(decoder: Decoder): PlaylistPanelVideoRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Runs? = null
        var local1: Runs? = null
        var local2: Runs? = null
        var local3: Runs? = null
        var local4: List<Badges>? = null
        var local5: String? = null
        var local6: String? = null
        var local7: Boolean? = null
        var local8: Thumbnails? = null
        var local9: Runs? = null
        var local10: Menu? = null
        // This slot is filled through NavigationEndpointSerializer, so it carries whichever of
        // that type's six endpoint slots the input held.
        var local11: NavigationEndpoint? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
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
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, ListSerializer(BadgesSerializer), local4)
                    seen = seen or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                    seen = seen or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    seen = seen or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), local7)
                    seen = seen or 128
                }
                8 -> {
                    // Required element, bit 256. A row with only thumbnail and navigationEndpoint
                    // gives seen = 256 + 2048 = 2304.
                    local8 = input.decodeSerializableElement(descriptor, 8, ThumbnailsSerializer, local8)
                    seen = seen or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, RunsSerializer, local9)
                    seen = seen or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, MenuSerializer, local10)
                    seen = seen or 1024
                }
                11 -> {
                    // Non-null decode path for the required endpoint; 2048 is 1 shl 11.
                    local11 = input.decodeSerializableElement(descriptor, 11, NavigationEndpointSerializer, local11)
                    seen = seen or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: title, videoId, thumbnail and navigationEndpoint give seen = 1 + 32 + 256 +
        // 2048 = 2337, and all absent slots stay null.
        return PlaylistPanelVideoRenderer(seen, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11)
    }

    override fun serialize(encoder: Encoder, value: PlaylistPanelVideoRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.lengthText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.lengthText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.longBylineText != null) {
            output.encodeNullableSerializableElement(descriptor, 2, RunsSerializer, value.longBylineText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.shortBylineText != null) {
            output.encodeNullableSerializableElement(descriptor, 3, RunsSerializer, value.shortBylineText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.badges != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ListSerializer(BadgesSerializer), value.badges)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.videoId != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.videoId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.playlistSetVideoId != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.playlistSetVideoId)
        }
        // Compared with false rather than null, so false is skipped unless defaults are encoded,
        // while true and null are both written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.selected != false) {
            output.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.selected)
        }
        // The required thumbnail is written unconditionally, between selected and unplayableText,
        // keeping index order.
        output.encodeSerializableElement(descriptor, 8, ThumbnailsSerializer, value.thumbnail)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.unplayableText != null) {
            output.encodeNullableSerializableElement(descriptor, 9, RunsSerializer, value.unplayableText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.menu != null) {
            output.encodeNullableSerializableElement(descriptor, 10, MenuSerializer, value.menu)
        }
        // The required endpoint is written last, through NavigationEndpointSerializer, so its
        // inner slots follow that serializer's own default rules.
        output.encodeSerializableElement(descriptor, 11, NavigationEndpointSerializer, value.navigationEndpoint)
        output.endStructure(descriptor)
    }
}
