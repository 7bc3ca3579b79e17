// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

import com.torsanix.innertube.models.Continuation.NextContinuationData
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

public object NextContinuationDataSerializer : GeneratedSerializer<NextContinuationData> {
        /**
         * Built once in init with a single required string element, "continuation".
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.Continuation.NextContinuationData", generatedSerializer = NextContinuationDataSerializer, elementsCount = 1)
            // The key name here is the exact field name read from and written to the encoded form.
            tmp.addElement(name = "continuation", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // A String serializer for index 0 matches the decodeStringElement and
            // encodeStringElement calls used below.
            return arrayOf(StringSerializer)
        }

        public override fun deserialize(decoder: Decoder): NextContinuationData {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            var continuation: String? = null
            // Bit 0 marks that continuation was read. If the key is absent the mask stays 0 and
            // the string stays null.
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // Element indexes are taken one at a time until DECODE_DONE (-1).
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // Strings are read directly, with no previousValue, so a duplicate key
                        // keeps only the last string.
                        continuation = compositeDecoder.decodeStringElement(descriptor = thisDescriptor, index = 0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before construction, matching the beginStructure call above.
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            // For example, input holding a continuation string gives mask 1 and that string.
            return NextContinuationData(bitMask0, continuation)
        }

        public override fun serialize(encoder: Encoder, `value`: NextContinuationData) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // The continuation is written under index 0 on every call.
            compositeEncoder.encodeStringElement(descriptor = thisDescriptor, index = 0, `value` = `value`.continuation)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
