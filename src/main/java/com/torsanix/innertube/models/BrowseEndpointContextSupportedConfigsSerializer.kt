// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

import com.torsanix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs
import com.torsanix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BrowseEndpointContextSupportedConfigsSerializer : GeneratedSerializer<BrowseEndpointContextSupportedConfigs> {
        /**
         * Built in init from a single required element. Both directions of this serializer rely on
         * that element sitting at index 0.
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs", generatedSerializer = BrowseEndpointContextSupportedConfigsSerializer, elementsCount = 1)
            // The key "browseEndpointContextMusicConfig" holds a nested object rather than a
            // primitive, so it is handled as a serializable element instead of a string element.
            tmp.addElement(name = "browseEndpointContextMusicConfig", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // Index 0 is delegated to BrowseEndpointContextMusicConfigSerializer, which is the
            // same object that deserialize and serialize pass for that element.
            return arrayOf(BrowseEndpointContextMusicConfigSerializer)
        }

        public override fun deserialize(decoder: Decoder): BrowseEndpointContextSupportedConfigs {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            // This stays null until the nested object is seen, so a missing key reaches the
            // constructor as a null value together with a clear bit 0.
            var browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig? = null
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // The loop keeps asking for indexes until DECODE_DONE (-1) ends it.
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // The nested serializer runs its own beginStructure and endStructure loop
                        // here. On a repeated key the object decoded earlier is passed as
                        // previousValue, and the decoder may merge it or ignore it.
                        browseEndpointContextMusicConfig = compositeDecoder.decodeSerializableElement(descriptor = thisDescriptor, index = 0, deserializer = BrowseEndpointContextMusicConfigSerializer, previousValue = browseEndpointContextMusicConfig)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            // For example, an input containing the nested object yields mask 1 and that object; an
            // empty object yields mask 0 and null.
            return BrowseEndpointContextSupportedConfigs(bitMask0, browseEndpointContextMusicConfig)
        }

        public override fun serialize(encoder: Encoder, `value`: BrowseEndpointContextSupportedConfigs) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // The nested value is encoded as a structure of its own through the music config
            // serializer, which in turn writes pageType inside it.
            compositeEncoder.encodeSerializableElement(descriptor = thisDescriptor, index = 0, serializer = BrowseEndpointContextMusicConfigSerializer, `value` = `value`.browseEndpointContextMusicConfig)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
