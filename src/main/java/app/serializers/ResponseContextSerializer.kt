/*
 * Converts ResponseContext to and from a structure with two nullable elements: visitorData as a
 * string, and serviceTrackingParams using the serializer at index 1 of
 * ResponseContext.childSerializers. deserialize gathers the elements the decoder reports, sets a
 * bit for each one seen, and builds the model from the values and the bitmask. serialize writes
 * both elements in order. childSerializers, deserialize and serialize all read element 1's
 * serializer from that companion array, so it comes from one place.
 */
package app.serializers

import com.torsanix.innertube.models.ResponseContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ResponseContextSerializer : GeneratedSerializer<ResponseContext> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.ResponseContext",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("visitorData", isOptional = false)
        addElement("serviceTrackingParams", isOptional = false)
    }

    /**
     * Both entries are wrapped in nullable, matching the nullable decode and encode calls for both
     * indices. The descriptor built with generatedSerializer = this reads its element descriptors
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        ResponseContext.childSerializers[1].nullable
    )

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ResponseContext {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        // The companion array is read once per call and then indexed as cached[1] inside the loop.
        val cached = ResponseContext.childSerializers
        
        var visitorData: String? = null
        var serviceTrackingParams: List<Any?>? = null
        // Bit value 1 marks visitorData and 2 marks serviceTrackingParams. A response carrying
        // only visitorData yields flags = 1, with serviceTrackingParams left null.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            val index = container.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    visitorData = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = visitorData as String?
                    )
                    flags = flags or 1
                }
                1 -> {
                    // The decode call returns an untyped value, so it is cast to a list here and
                    // again to List<ResponseContext.ServiceTrackingParam?>? at construction.
                    // Because of type erasure, neither cast checks the list's elements at runtime.
                    @Suppress("UNCHECKED_CAST")
                    serviceTrackingParams = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = cached[1],
                        previousValue = serviceTrackingParams
                    ) as List<Any?>?
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return ResponseContext(
            seen1 = flags,
            visitorData = visitorData,
            serviceTrackingParams = serviceTrackingParams as List<ResponseContext.ServiceTrackingParam?>?
        )
    }

    override fun serialize(encoder: Encoder, value: ResponseContext) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = StringSerializer,
            value = value.visitorData
        )
        
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ResponseContext.childSerializers[1],
            value = value.serviceTrackingParams
        )
        
        container.endStructure(descriptor)
    }
}
