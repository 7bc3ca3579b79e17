/*
 * Converts a responsive list row with eight elements between its object form and a structured
 * format; only flexColumns, at index 2, is required. The descriptor's element order, the
 * childSerializers array, the when branches in deserialize and the writes in serialize all use the
 * same indices 0 to 7. A change to one needs the same change in the others. deserialize fills
 * eight local slots from whatever elements the decoder reports, builds a bitmask of the ones read
 * and passes it with the slots to the constructor. serialize writes flexColumns unconditionally
 * and writes each of the other seven only if non-null or if the format encodes defaults.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for MusicResponsiveListItemRenderer. Only flexColumns is required.
 */
object MusicResponsiveListItemRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer> {
    /**
     * The count 8 matches the eight addElement calls. Index 2, flexColumns, is the only element
     * flagged false, so it is the only required one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicResponsiveListItemRenderer", this, 8).apply {
        addElement("badges", true)
        addElement("fixedColumns", true)
        addElement("flexColumns", false)
        addElement("thumbnail", true)
        addElement("menu", true)
        addElement("playlistItemData", true)
        addElement("overlay", true)
        addElement("navigationEndpoint", true)
    }

    /**
     * fixedColumns and flexColumns share the same column element serializer; only the flexColumns
     * entry is left without nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(BadgesSerializer).nullable,
        ListSerializer(MusicResponsiveListItemFlexColumnSerializer).nullable,
        ListSerializer(MusicResponsiveListItemFlexColumnSerializer),
        ThumbnailRendererSerializer.nullable,
        MenuSerializer.nullable,
        PlaylistItemDataSerializer.nullable,
        OverlaySerializer.nullable,
        NavigationEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: List<Badges>? = null
        // Both column lists hold MusicResponsiveListItemRenderer.FlexColumn items, the type the
        // shared column serializer yields.
        var local1: List<MusicResponsiveListItemRenderer.FlexColumn>? = null
        var local2: List<MusicResponsiveListItemRenderer.FlexColumn>? = null
        var local3: ThumbnailRenderer? = null
        var local4: Menu? = null
        var local5: MusicResponsiveListItemRenderer.PlaylistItemData? = null
        var local6: MusicResponsiveListItemRenderer.Overlay? = null
        var local7: NavigationEndpoint? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Element n sets bit 1 shl n: 1, 2, 4 and so on up to 128 for navigationEndpoint, so
            // the mask fits in the low eight bits.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, ListSerializer(BadgesSerializer), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, ListSerializer(MusicResponsiveListItemFlexColumnSerializer), local1)
                    seen = seen or 2
                }
                2 -> {
                    // flexColumns goes through the non-null decode call because the element is
                    // required; its bit is 4.
                    local2 = input.decodeSerializableElement(descriptor, 2, ListSerializer(MusicResponsiveListItemFlexColumnSerializer), local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, ThumbnailRendererSerializer, local3)
                    seen = seen or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, MenuSerializer, local4)
                    seen = seen or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, PlaylistItemDataSerializer, local5)
                    seen = seen or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, OverlaySerializer, local6)
                    seen = seen or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, NavigationEndpointSerializer, local7)
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: a row with flexColumns, thumbnail and menu gives seen = 4 or 8 or 16 = 28, and
        // the other five values stay null. A row without flexColumns leaves bit 4 clear and local2
        // null.
        return MusicResponsiveListItemRenderer(seen, local0, local1, local2, local3, local4, local5, local6, local7)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.badges != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(BadgesSerializer), value.badges)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.fixedColumns != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ListSerializer(MusicResponsiveListItemFlexColumnSerializer), value.fixedColumns)
        }
        // Written with no default check because the element is required.
        output.encodeSerializableElement(descriptor, 2, ListSerializer(MusicResponsiveListItemFlexColumnSerializer), value.flexColumns)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.thumbnail != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ThumbnailRendererSerializer, value.thumbnail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.menu != null) {
            output.encodeNullableSerializableElement(descriptor, 4, MenuSerializer, value.menu)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.playlistItemData != null) {
            output.encodeNullableSerializableElement(descriptor, 5, PlaylistItemDataSerializer, value.playlistItemData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.overlay != null) {
            output.encodeNullableSerializableElement(descriptor, 6, OverlaySerializer, value.overlay)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.navigationEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 7, NavigationEndpointSerializer, value.navigationEndpoint)
        }
        // Closes the structure opened above. Elements appear in index order 0 to 7, whatever order
        // they were read in.
        output.endStructure(descriptor)
    }
}
