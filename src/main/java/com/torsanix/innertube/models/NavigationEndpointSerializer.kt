/*
 * Converts a navigation endpoint object with six optional endpoint slots at indices 0 to 5: watch,
 * watch playlist, browse, search, queue add and share entity. deserialize loops over the element
 * indices the decoder reports, stores each decoded endpoint in its slot and sets bit n for index
 * n, then builds the object from the mask and slots. serialize writes each slot that is non-null
 * or that the format asks to encode as a default. The code places no limit on how many slots are
 * set: input with several endpoint keys decodes all of them.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for NavigationEndpoint. At most one endpoint is set; the others are left out.
 */
object NavigationEndpointSerializer : GeneratedSerializer<NavigationEndpoint> {
    /**
     * Every element is flagged true, so an object with none of these keys is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.NavigationEndpoint", this, 6).apply {
        addElement("watchEndpoint", true)
        addElement("watchPlaylistEndpoint", true)
        addElement("browseEndpoint", true)
        addElement("searchEndpoint", true)
        addElement("queueAddEndpoint", true)
        addElement("shareEntityEndpoint", true)
    }

    /**
     * Indices 0 and 1 share WatchEndpointSerializer, so the key name, not the content, decides
     * which slot a watch-style endpoint lands in. The search and share entity serializers are
     * named by their full app.serializers package because they are not imported.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WatchEndpointSerializer.nullable,
        WatchEndpointSerializer.nullable,
        BrowseEndpointSerializer.nullable,
        app.serializers.SearchEndpointSerializer.nullable,
        QueueAddEndpointSerializer.nullable,
        app.serializers.ShareEntityEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): NavigationEndpoint {
        val input = decoder.beginStructure(descriptor)
        var local0: WatchEndpoint? = null
        var local1: WatchEndpoint? = null
        var local2: BrowseEndpoint? = null
        var local3: SearchEndpoint? = null
        var local4: QueueAddEndpoint? = null
        var local5: ShareEntityEndpoint? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, WatchEndpointSerializer, local0)
                    seen = seen or 1
                }
                1 -> {
                    // Same serializer as index 0; bit 2 rather than bit 1 records that the value
                    // came from watchPlaylistEndpoint.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, WatchEndpointSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, BrowseEndpointSerializer, local2)
                    seen = seen or 4
                }
                3 -> {
                    // Uses the fully qualified app.serializers object, the same one listed at
                    // index 3 of childSerializers.
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, app.serializers.SearchEndpointSerializer, local3)
                    seen = seen or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, QueueAddEndpointSerializer, local4)
                    seen = seen or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, app.serializers.ShareEntityEndpointSerializer, local5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only browseEndpoint yields seen = 4 and five null slots, and an
        // empty object yields seen = 0 with all six null.
        return NavigationEndpoint(seen, local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, value: NavigationEndpoint) {
        // Output keys follow index order 0 to 5 whatever order they were read in, and a slot
        // holding null is left out unless defaults are encoded.
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.watchEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 0, WatchEndpointSerializer, value.watchEndpoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.watchPlaylistEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 1, WatchEndpointSerializer, value.watchPlaylistEndpoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.browseEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BrowseEndpointSerializer, value.browseEndpoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.searchEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 3, app.serializers.SearchEndpointSerializer, value.searchEndpoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.queueAddEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 4, QueueAddEndpointSerializer, value.queueAddEndpoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.shareEntityEndpoint != null) {
            output.encodeNullableSerializableElement(descriptor, 5, app.serializers.ShareEntityEndpointSerializer, value.shareEntityEndpoint)
        }
        output.endStructure(descriptor)
    }
}
