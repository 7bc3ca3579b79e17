/*
 * Converts Thumbnails to and from a structure with one element, thumbnails, whose serializer is
 * entry 0 of Thumbnails.childSerializers. deserialize reads the element when the decoder reports
 * index 0, records it in a bitmask, and builds the model from the value and the mask. serialize
 * writes the list back through the same serializer.
 */
package app.serializers

import com.torsanix.innertube.models.Thumbnails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ThumbnailsSerializer : GeneratedSerializer<Thumbnails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.Thumbnails",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement("thumbnails", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Thumbnails.childSerializers[0]
    )

    override fun deserialize(decoder: Decoder): Thumbnails {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        // The companion array is read once per call. The descriptor's element descriptor, the
        // decode and the encode all use its entry 0.
        val cached = Thumbnails.childSerializers
        
        var thumbnails: List<Any?>? = null
        // flags becomes 1 once thumbnails is read. If the key is absent, thumbnails stays null and
        // flags stays 0.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            val index = container.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    // Element 0 is decoded with the non-nullable call, and the untyped result is
                    // cast to a list. The later cast to List<Thumbnails.Thumbnail>? is unchecked
                    // under type erasure, so element types are not verified at runtime.
                    @Suppress("UNCHECKED_CAST")
                    thumbnails = container.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = cached[0],
                        previousValue = thumbnails
                    ) as List<Any?>?
                    flags = flags or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return Thumbnails(
            seen1 = flags,
            thumbnails = thumbnails as List<Thumbnails.Thumbnail>?
        )
    }

    override fun serialize(encoder: Encoder, value: Thumbnails) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        
        container.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = Thumbnails.childSerializers[0],
            value = value.thumbnails
        )
        
        container.endStructure(descriptor)
    }
}
