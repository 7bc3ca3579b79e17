/*
 * Reads and writes ResponseContext.ServiceTrackingParam as a two-element structure. Index 0 is
 * params, a list whose serializer comes from the class's companion childSerializers array, and
 * index 1 is service, a plain string. Neither element goes through a nullable decode or encode
 * call. Deserialize records bit 0x1 for params and 0x2 for service, then passes seen1, service and
 * params, in that order, to the constructor.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ServiceTrackingParamSerializer : GeneratedSerializer<ResponseContext.ServiceTrackingParam> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.ResponseContext.ServiceTrackingParam", this, 2).apply {
            addElement("params", false)
            addElement("service", false)
        }

    /**
     * Index 0 reuses the companion's list serializer. Index 1 is StringSerializer, which matches
     * decodeStringElement and encodeStringElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = ResponseContext.ServiceTrackingParam.childSerializers.let{ childSerializers ->
        arrayOf(
            childSerializers[0], // params
            StringSerializer // service
        )
    }

    override fun deserialize(decoder: Decoder): ResponseContext.ServiceTrackingParam {
        return decoder.beginStructure(descriptor).run {
            val childSerializers = ResponseContext.ServiceTrackingParam.childSerializers
            var seen1 = 0
            var params: List<ResponseContext.ServiceTrackingParam.Param?>? = null
            var service: String? = null
            var done = true
            while (done) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        // The loosely typed child serializer forces a cast. The previous params
                        // value is handed back in case the key appears twice.
                        params = decodeSerializableElement(descriptor, 0, childSerializers[0], params) as List<ResponseContext.ServiceTrackingParam.Param?>?
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        service = decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            // Example: input carrying only service leaves seen1 = 0x2 and params null.
            ResponseContext.ServiceTrackingParam(seen1, service, params)
        }
    }

    override fun serialize(encoder: Encoder, value: ResponseContext.ServiceTrackingParam) {
        return encoder.beginStructure(descriptor).run {
            // The elements are written in index order, params then service. This call takes the
            // companion's serializer directly rather than going through childSerializers().
            encodeSerializableElement(descriptor, 0, ResponseContext.ServiceTrackingParam.childSerializers[0], value.params)
            encodeStringElement(descriptor, 1, value.service)
            endStructure(descriptor)
        }
    }
}
