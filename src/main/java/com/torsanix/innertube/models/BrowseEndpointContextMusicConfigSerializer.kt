// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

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
import kotlinx.serialization.internal.StringSerializer

public object BrowseEndpointContextMusicConfigSerializer : GeneratedSerializer<BrowseEndpointContextMusicConfig> {
        /**
         * Assigned exactly once, in the init block below. The element index fixed there is the
         * same index that the deserialize branch and the serialize call use.
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig", generatedSerializer = BrowseEndpointContextMusicConfigSerializer, elementsCount = 1)
            // This is element index 0, under the key "pageType". Because isOptional is false it
            // counts as a required element, and elementsCount above has to match the number of
            // addElement calls.
            tmp.addElement(name = "pageType", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // The array holds one serializer per descriptor element, in index order; here that is
            // a single String serializer for pageType.
            return arrayOf(StringSerializer)
        }

        public override fun deserialize(decoder: Decoder): BrowseEndpointContextMusicConfig {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            var pageType: String? = null
            // Bit 0 records whether pageType was read. Input without a pageType key leaves the
            // mask at 0 and the value null; input with it gives mask 1 and the decoded string.
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // The decoder returns element indexes in the order the input holds them. It
                // returns DECODE_DONE (-1) once nothing is left in the structure.
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // If the key appears twice, the later string replaces the earlier one and
                        // the bit is simply set again.
                        pageType = compositeDecoder.decodeStringElement(descriptor = thisDescriptor, index = 0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the result is built, so the decoder has moved past
            // the end of the object when deserialize returns.
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            return BrowseEndpointContextMusicConfig(bitMask0, pageType)
        }

        public override fun serialize(encoder: Encoder, `value`: BrowseEndpointContextMusicConfig) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // The only element is written on every call, because nothing here skips a value that
            // equals a default.
            compositeEncoder.encodeStringElement(descriptor = thisDescriptor, index = 0, `value` = `value`.pageType)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
