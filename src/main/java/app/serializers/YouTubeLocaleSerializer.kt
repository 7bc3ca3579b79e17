/*
 * Converts the locale model to and from a structure with two string elements, gl and hl.
 * deserialize loops until the decoder reports DECODE_DONE, storing each string as its index
 * arrives in any order and setting one bit per element. It then passes the mask with both values
 * to the constructor. serialize writes gl and then hl.
 */
package app.serializers

import com.torsanix.innertube.models.YouTubeLocale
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
object YouTubeLocaleSerializer : GeneratedSerializer<YouTubeLocale> {
    /**
     * gl is index 0 and hl is index 1 because of the addElement order. childSerializers,
     * deserialize and serialize all use the same indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.YouTubeLocale",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("gl", isOptional = false)
        addElement("hl", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): YouTubeLocale {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        
        var gl: String? = null
        var hl: String? = null
        // Bit value 1 marks gl and 2 marks hl. Both present gives 1 or 2 = 3, while only hl gives
        // 2 with gl left null. A repeated key is read again, and the later string replaces the
        // earlier one.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            when (val index = container.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    gl = container.decodeStringElement(
                        descriptor = descriptor,
                        index = 0
                    )
                    flags = flags or 1
                }
                1 -> {
                    hl = container.decodeStringElement(
                        descriptor = descriptor,
                        index = 1
                    )
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        return YouTubeLocale(
            seen1 = flags,
            gl = gl,
            hl = hl
        )
    }

    /**
     * Both elements are passed to the encoder on every call, with no default check, always in the
     * order gl then hl.
     */
    override fun serialize(encoder: Encoder, value: YouTubeLocale) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        
        container.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.gl
        )
        
        container.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.hl
        )
        
        container.endStructure(descriptor)
    }
}
