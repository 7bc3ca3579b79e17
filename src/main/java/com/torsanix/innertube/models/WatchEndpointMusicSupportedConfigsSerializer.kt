/*
 * Converts the watch endpoint's supported music configs to and from an object with one required
 * element, watchEndpointMusicConfig, and delegates it to WatchEndpointMusicConfigSerializer.
 * deserialize collects the element into a nullable slot until the decoder reports the end of the
 * object, and serialize always writes it at index 0. The descriptor, childSerializers and both
 * methods share that single index.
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
object WatchEndpointMusicSupportedConfigsSerializer : GeneratedSerializer<WatchEndpoint.WatchEndpointMusicSupportedConfigs> {
    /**
     * Not wrapped in nullable, matching the required field and the plain decodeSerializableElement
     * call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WatchEndpointMusicConfigSerializer,
    )

    override fun deserialize(decoder: Decoder): WatchEndpoint.WatchEndpointMusicSupportedConfigs {
        return decoder.decodeStructure(descriptor) {
            var watchEndpointMusicConfig: WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Indices other than 0 throw UnknownFieldException, and a repeated key
                    // overwrites the slot with the newest decoded value.
                    0 -> watchEndpointMusicConfig = decodeSerializableElement(descriptor, i, WatchEndpointMusicConfigSerializer, watchEndpointMusicConfig)
                    else -> throw UnknownFieldException(i)
                }
            }
            // If the key never appeared, the slot is still null and req throws
            // MissingFieldException.
            WatchEndpoint.WatchEndpointMusicSupportedConfigs(
                watchEndpointMusicConfig = watchEndpointMusicConfig.req("watchEndpointMusicConfig"),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: WatchEndpoint.WatchEndpointMusicSupportedConfigs) {
        encoder.encodeStructure(descriptor) {
            // Written every time, with no null path, because the model field is non-nullable.
            encodeSerializableElement(descriptor, 0, WatchEndpointMusicConfigSerializer, value.watchEndpointMusicConfig)
        }
    }

    /**
     * The serial name is the model's fully qualified nested class name.
     */
    override val descriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs") {
        element("watchEndpointMusicConfig", WatchEndpointMusicConfigSerializer.descriptor)
    }
}
