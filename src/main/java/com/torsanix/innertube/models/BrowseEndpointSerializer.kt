/*
 * Converts a BrowseEndpoint to and from a structured encoding through a hand-written
 * kotlinx.serialization GeneratedSerializer. The descriptor names three elements by index, and
 * childSerializers gives a serializer for each index in the same order. deserialize and serialize
 * walk those same indices. Decoding gathers each element into a local, records which ones arrived
 * in a bitmask, and hands the mask and values to the BrowseEndpoint constructor. Encoding always
 * writes browseId, and writes the two nullable elements only when they are set or the format asks
 * for defaults.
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

object BrowseEndpointSerializer : GeneratedSerializer<BrowseEndpoint> {
    /**
     * Element indices 0, 1 and 2 come from the order of the addElement calls; the second argument
     * marks params and browseEndpointContextSupportedConfigs as optional but not browseId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.BrowseEndpoint", BrowseEndpointSerializer, 3)
        .also {
            it.addElement("browseId", false)
            it.addElement("params", true)
            it.addElement("browseEndpointContextSupportedConfigs", true)
        }

    /**
     * The order must match the descriptor indices; only browseId uses a non-nullable serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            BrowseEndpoint.BrowseEndpointContextSupportedConfigs.serializer().nullable
        )
    }


    override fun deserialize(decoder: Decoder): BrowseEndpoint {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var browseId: String? = null
        var params: String? = null
        var browseEndpointContextSupportedConfigs: BrowseEndpoint.BrowseEndpointContextSupportedConfigs? = null
        // one bit per element that was read
        var seen = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns the next index in whatever order the input holds them and
            // returns -1 once the structure is exhausted; any other value is rejected with
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    browseId = composite.decodeStringElement(descriptor, 0)
                    // Bits 1, 2 and 4 stand for indices 0, 1 and 2, so input with only browseId
                    // and params yields seen = 3.
                    seen = seen or 1
                }
                1 -> {
                    params = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), params)
                    seen = seen or 2
                }
                2 -> {
                    browseEndpointContextSupportedConfigs = composite.decodeNullableSerializableElement(descriptor, 2, BrowseEndpoint.BrowseEndpointContextSupportedConfigs.serializer(), browseEndpointContextSupportedConfigs)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements absent from the input reach the constructor as null with their bit clear in
        // seen.
        return BrowseEndpoint(seen, browseId, params, browseEndpointContextSupportedConfigs)
    }

    override fun serialize(encoder: Encoder, value: BrowseEndpoint) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.browseId)
        // With params null and a format that skips defaults, the key is left out of the output
        // entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.params != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.params)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.browseEndpointContextSupportedConfigs != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, BrowseEndpoint.BrowseEndpointContextSupportedConfigs.serializer(), value.browseEndpointContextSupportedConfigs)
        }
        composite.endStructure(descriptor)
    }
}
