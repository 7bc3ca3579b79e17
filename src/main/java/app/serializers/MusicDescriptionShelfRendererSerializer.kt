/*
 * Reads and writes MusicDescriptionShelfRenderer as a four-element structure: header, subheader,
 * description and footer, each a Runs handled by RunsSerializer. deserialize loops over the
 * indices the decoder reports until DECODE_DONE, stores each value and sets one bit per element.
 * It then hands the bitmask as seen1 to the constructor together with the values. serialize writes
 * all four elements in index order. Index order must be the same in the descriptor,
 * childSerializers and both methods.
 */
package app.serializers

import com.torsanix.innertube.models.MusicDescriptionShelfRenderer
import com.torsanix.innertube.models.Runs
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

@OptIn(InternalSerializationApi::class)
object MusicDescriptionShelfRendererSerializer : GeneratedSerializer<MusicDescriptionShelfRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torsanix.innertube.models.MusicDescriptionShelfRenderer",
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        addElement("header", isOptional = false)
        addElement("subheader", isOptional = false)
        addElement("description", isOptional = false)
        addElement("footer", isOptional = false)
    }

    /**
     * Entry i describes element i. Only description (index 2) is not wrapped in nullable, which
     * matches the non-nullable decode and encode calls used for it below. The descriptor created
     * with generatedSerializer = this takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer.nullable,
        RunsSerializer,
        RunsSerializer.nullable
    )

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MusicDescriptionShelfRenderer {
        val descriptor = descriptor
        val container = decoder.beginStructure(descriptor)
        
        var header: Runs? = null
        var subheader: Runs? = null
        var description: Runs? = null
        var footer: Runs? = null
        // Bit values mark elements as seen: 1 header, 2 subheader, 4 description, 8 footer. For
        // example, input carrying only description and footer gives 4 or 8 = 12. A key whose value
        // is null still sets its bit, because the element was present.
        var flags = 0
        var continueLoop = true

        while (continueLoop) {
            when (val index = container.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }
                0 -> {
                    // previousValue carries any value already read for this index. A repeated key
                    // is decoded again, and the returned result replaces the earlier one. OR-ing
                    // the same bit a second time leaves flags unchanged.
                    header = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = RunsSerializer,
                        previousValue = header
                    )
                    flags = flags or 1
                }
                1 -> {
                    subheader = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = RunsSerializer,
                        previousValue = subheader
                    )
                    flags = flags or 2
                }
                2 -> {
                    description = container.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = RunsSerializer,
                        previousValue = description
                    )
                    flags = flags or 4
                }
                3 -> {
                    footer = container.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = RunsSerializer,
                        previousValue = footer
                    )
                    flags = flags or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        container.endStructure(descriptor)
        return MusicDescriptionShelfRenderer(
            seen1 = flags,
            header = header,
            subheader = subheader,
            description = description as Runs?,
            footer = footer
        )
    }

    override fun serialize(encoder: Encoder, value: MusicDescriptionShelfRenderer) {
        val descriptor = descriptor
        val container = encoder.beginStructure(descriptor)
        // One RunsSerializer reference serves all four elements. The nullable encode calls accept
        // a null Runs and pass it to the encoder as null, while description goes through the
        // non-null path.
        val serializer = RunsSerializer
        
        // Every element is written unconditionally, in index order. There is no
        // shouldEncodeElementDefault check, so null values reach the encoder too.
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = serializer,
            value = value.header
        )
        
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = serializer,
            value = value.subheader
        )
        
        container.encodeSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = serializer,
            value = value.description
        )
        
        container.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = serializer,
            value = value.footer
        )
        
        container.endStructure(descriptor)
    }
}
