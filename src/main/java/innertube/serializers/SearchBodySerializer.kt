/*
 * Converts SearchBody to and from a kotlinx.serialization structure of three elements: context,
 * query and params at indices 0, 1 and 2. deserialize loops over element indices until the decoder
 * reports the end, sets one bit per field it sees, and passes that mask with the values to
 * SearchBody's constructor. serialize writes all three elements in index order every time, using
 * the nullable element call for the two strings.
 */
package innertube.serializers

import app.serialization.Decoder
import app.serialization.Encoder
import com.facebook.share.internal.ILI1L_2
import com.torsanix.innertube.models.Context
import com.torsanix.innertube.models.ContextSerializer
import com.torsanix.innertube.models.body.SearchBody
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// model: com.torsanix.innertube.models.body.SearchBody
object SearchBodySerializer : GeneratedSerializer<SearchBody> {
    /**
     * Element names and indices here must match the when branches in deserialize and the encode
     * calls in serialize; the false flag marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.body.SearchBody", SearchBodySerializer, 3).apply {
        addElement("context", false)
        addElement("query", false)
        addElement("params", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ContextSerializer, ILI1L_2.L1Lll1(StringSerializer), ILI1L_2.L1Lll1(StringSerializer))
    }

    override fun deserialize(decoder: Decoder): SearchBody {
        val descriptor = descriptor
        val decodedBean: SearchBody
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 marks context, 2 marks query and 4 marks params; input with only context and query
        // yields 3.
        var bitMask = 0
        // Holds the decoded params value.
        var ctl: String? = null
        var context: Context? = null
        var query: String? = null
        var canUnpack = true

        while (canUnpack) {
            // -1 is the decoder's end-of-structure signal; any index outside 0 to 2 throws
            // UnknownFieldException.
            when (val n = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> canUnpack = false
                0 -> {
                    // The previous value is passed in, and a repeated key simply decodes again and
                    // sets its bit again.
                    context = compositeDecoder.decodeSerializableElement(descriptor, 0, ContextSerializer, context)
                    bitMask = bitMask or 1
                }
                1 -> {
                    query = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, query)
                    bitMask = bitMask or 2
                }
                2 -> {
                    ctl = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, ctl)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(n)
            }
        }
        // The structure must be ended before the object is built.
        compositeDecoder.endStructure(descriptor)
        decodedBean = SearchBody(bitMask, context, query, ctl)
        return decodedBean
    }

    override fun serialize(encoder: Encoder, value: SearchBody) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Context is written as non-null, while query and params may be written as null.
        output.encodeSerializableElement(descriptor, 0, ContextSerializer, value.context)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.query)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.params)
        output.endStructure(descriptor)
    }
}
