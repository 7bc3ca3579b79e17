/*
 * Converts SearchEndpoint to and from a two-element structure: params, a nullable string, and
 * query, a plain string. deserialize collects whichever elements the decoder reports until
 * DECODE_DONE, ORs one bit per element into a mask, and passes the mask with both values to the
 * constructor. serialize writes params and then query. Each name's index in the descriptor must
 * match childSerializers and the indices used in both methods.
 */
package app.serializers

import com.torsanix.innertube.models.SearchEndpoint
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
object SearchEndpointSerializer : GeneratedSerializer<SearchEndpoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.SearchEndpoint",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("params", isOptional = false)
        addElement("query", isOptional = false)
    }

    /**
     * Index 0 is wrapped in nullable and index 1 is not. This mirrors the calls below:
     * decodeNullableSerializableElement for params and decodeStringElement for query.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SearchEndpoint {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        
        var params: String? = null
        var query: String? = null
        // Bit value 1 marks params and 2 marks query. Input with only a query key gives flags = 2,
        // with params left null.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            when (val index = container.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    // previousValue passes along any params already read. If the key repeats, the
                    // newly returned value replaces the old one and bit 1 stays set.
                    params = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = params
                    )
                    flags = flags or 1
                }
                1 -> {
                    // query is read through the primitive string call, with none of the null
                    // handling used for params.
                    query = container.decodeStringElement(
                        descriptor = descriptor,
                        index = 1
                    )
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        return SearchEndpoint(
            seen1 = flags,
            params = params as String?,
            query = query
        )
    }

    override fun serialize(encoder: Encoder, value: SearchEndpoint) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        
        // params goes through the nullable path, so a null value reaches the encoder as null.
        // query is always written as a string through the primitive call.
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = StringSerializer,
            value = value.params
        )
        
        container.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.query
        )
        
        container.endStructure(descriptor)
    }
}
