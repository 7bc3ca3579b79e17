/*
 * Converts the Icon model to and from a structure with one string element, iconType. deserialize
 * reads elements in whatever order the decoder reports them, records which ones it saw in a
 * bitmask, and passes that mask with the value to the model's constructor. serialize writes the
 * single element back. The descriptor, childSerializers and both methods must all agree that index
 * 0 means iconType.
 */
package app.serializers

import com.torsanix.innertube.models.Icon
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
object IconSerializer : GeneratedSerializer<Icon> {
    /**
     * The order of the addElement calls sets each element's index. A format such as JSON maps an
     * input key to that index through this descriptor, and the descriptor built with
     * generatedSerializer = this takes its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.Icon",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement("iconType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): Icon {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        
        var iconType: String? = null
        // Bit 0 of flags is set when iconType is read. If the key never appears, iconType stays
        // null and flags stays 0.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            val index = container.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    iconType = container.decodeStringElement(
                        descriptor = descriptor,
                        index = 0
                    )
                    flags = flags or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        return Icon(
            seen1 = flags,
            iconType = iconType
        )
    }

    override fun serialize(encoder: Encoder, value: Icon) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        
        container.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.iconType
        )
        
        container.endStructure(descriptor)
    }
}
