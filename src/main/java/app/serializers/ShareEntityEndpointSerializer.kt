/*
 * Reads and writes ShareEntityEndpoint as a one-element structure whose only element,
 * serializedShareEntity, is a required string. deserialize loops until the decoder reports the end
 * and passes the read mask to the constructor. serialize always writes the element.
 */
package app.serializers

import app.serialization.Decoder
import app.serialization.Encoder
import com.torsanix.innertube.models.ShareEntityEndpoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ShareEntityEndpoint. A share target.
 */
object ShareEntityEndpointSerializer : GeneratedSerializer<ShareEntityEndpoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.ShareEntityEndpoint", this, 1).apply {
        // false marks the element required: input without it leaves seen at 0 for the constructor.
        addElement("serializedShareEntity", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ShareEntityEndpoint {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the element was read, seen is 1; an empty object gives 0 and a null local0.
        return ShareEntityEndpoint(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: ShareEntityEndpoint) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally: a required element has no default, so there is nothing to skip.
        output.encodeSerializableElement(descriptor, 0, String.serializer(), value.serializedShareEntity)
        output.endStructure(descriptor)
    }
}
