/*
 * Serializer for WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig,
 * holding one string element, musicVideoType. The descriptor fixes the element at index 0,
 * deserialize reads the string with the primitive element call and records a presence bit before
 * building the model, and serialize writes the string back as element 0.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WatchEndpointMusicConfigSerializer : kotlinx.serialization.internal.GeneratedSerializer<WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            addElement("musicVideoType", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // The built-in String serializer is listed because the element is a plain string rather
        // than a nested structure.
        return arrayOf(kotlinx.serialization.internal.StringSerializer)
    }

    override fun deserialize(decoder: Decoder): WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The primitive string call takes no serializer or previous value, so a
                    // repeated key simply replaces local0 with the newer string.
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If musicVideoType never appears, seen1 stays 0 and local0 stays null when the
        // constructor is called; otherwise seen1 is 1.
        return WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // musicVideoType is written with encodeStringElement, mirroring decodeStringElement in
        // deserialize.
        compositeEncoder.encodeStringElement(descriptor, 0, value.musicVideoType)
        compositeEncoder.endStructure(descriptor)
    }
}
