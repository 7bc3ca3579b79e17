/*
 * Converts WatchEndpoint to and from an object of six optional keys: four strings, an Int index
 * and a nested supported-configs object. descriptor assigns each key an index, and
 * childSerializers gives the nullable serializer for each index. deserialize loops over the keys
 * the decoder reports, storing each value in a local and its bit in a mask, then passes mask and
 * values to the WatchEndpoint constructor. serialize walks the same indices and writes each
 * non-null property, or every property when the format encodes defaults.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for WatchEndpoint. Every element is optional.
 */
object WatchEndpointSerializer : GeneratedSerializer<WatchEndpoint> {
    /**
     * The six addElement calls fix both the key names and indices 0 to 5. Adding, removing or
     * reordering one means updating childSerializers, both when blocks and the constructor call
     * together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.WatchEndpoint", this, 6).apply {
        addElement("videoId", true)
        addElement("playlistId", true)
        addElement("playlistSetVideoId", true)
        addElement("params", true)
        addElement("index", true)
        addElement("watchEndpointMusicSupportedConfigs", true)
    }

    /**
     * Elements 0 to 3 are strings and element 4 is an Int. All are nullable, so a key present with
     * null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        WatchEndpointMusicSupportedConfigsSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): WatchEndpoint {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Int? = null
        var local5: WatchEndpoint.WatchEndpointMusicSupportedConfigs? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Keys may arrive in any order and in any subset. For example, videoId then index
            // gives seen = 1 | 16 = 17, with the other four locals still null. -1 stops the loop;
            // an index above 5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    seen = seen or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), local4)
                    seen = seen or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, WatchEndpointMusicSupportedConfigsSerializer, local5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask first, then the six values in descriptor order.
        return WatchEndpoint(seen, local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, value: WatchEndpoint) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.videoId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.videoId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.playlistId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.playlistId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.playlistSetVideoId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.playlistSetVideoId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.params != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.params)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.index != null) {
            // The test is against null, not zero, so index 0 counts as a real value and is written
            // even when defaults are left out.
            output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.index)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.watchEndpointMusicSupportedConfigs != null) {
            output.encodeNullableSerializableElement(descriptor, 5, WatchEndpointMusicSupportedConfigsSerializer, value.watchEndpointMusicSupportedConfigs)
        }
        output.endStructure(descriptor)
    }
}
