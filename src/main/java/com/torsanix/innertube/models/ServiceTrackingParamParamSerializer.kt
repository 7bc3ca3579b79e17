// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

import com.torsanix.innertube.models.ResponseContext.ServiceTrackingParam.Param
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

public object ServiceTrackingParamParamSerializer : GeneratedSerializer<Param> {
        /**
         * Built in init with two required string elements, key at index 0 and value at index 1.
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.ResponseContext.ServiceTrackingParam.Param", generatedSerializer = ServiceTrackingParamParamSerializer, elementsCount = 2)
            tmp.addElement(name = "key", isOptional = false)
            // The element name "value" and the backticked Kotlin name both refer to the second
            // string. The backticks only let the identifier match Kotlin's soft keyword spelling.
            tmp.addElement(name = "value", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // The array has two String serializers, one per element, in the same order as the
            // descriptor.
            return arrayOf(StringSerializer, StringSerializer)
        }

        public override fun deserialize(decoder: Decoder): Param {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            var key: String? = null
            // Inside deserialize this is a local string. It is separate from the `value` parameter
            // of serialize.
            var `value`: String? = null
            // Bit 1 stands for key and bit 2 for value. Both present gives 3, key alone gives 1,
            // and value alone gives 2.
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // Keys may come in either order, and the loop ends only at DECODE_DONE (-1).
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // If key appears twice, the last string read is the one kept.
                        key = compositeDecoder.decodeStringElement(descriptor = thisDescriptor, index = 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        // This is the same as the key branch but at index 1 with bit 2, so the two
                        // elements can never share a bit.
                        `value` = compositeDecoder.decodeStringElement(descriptor = thisDescriptor, index = 1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            // The mask goes first, then key and value in descriptor order; any element never seen
            // is passed as null.
            return Param(bitMask0, key, `value`)
        }

        public override fun serialize(encoder: Encoder, `value`: Param) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // Both strings are written on every call, key before value, in index order.
            compositeEncoder.encodeStringElement(descriptor = thisDescriptor, index = 0, `value` = `value`.key)
            compositeEncoder.encodeStringElement(descriptor = thisDescriptor, index = 1, `value` = `value`.value)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
