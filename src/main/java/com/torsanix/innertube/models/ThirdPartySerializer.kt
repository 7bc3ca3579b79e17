/*
 * Reads and writes Context.ThirdParty, whose single element, embedUrl, is a required non-null
 * string. Decoding records in seen whether the key appeared and passes the mask and value to the
 * mask constructor; encoding always writes the URL.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for Context.ThirdParty. The page an embedded player is on.
 */
object ThirdPartySerializer : GeneratedSerializer<Context.ThirdParty> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Context.ThirdParty", this, 1).apply {
        // false marks embedUrl as required, unlike the optional elements in TabRendererSerializer.
        addElement("embedUrl", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): Context.ThirdParty {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // String.serializer() is used without .nullable, so only a string value is
                    // expected here.
                    local0 = input.decodeSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the key never appeared, the constructor receives seen 0 and a null local0.
        return Context.ThirdParty(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: Context.ThirdParty) {
        val output = encoder.beginStructure(descriptor)
        // There is no default check: the element is always written.
        output.encodeSerializableElement(descriptor, 0, String.serializer(), value.embedUrl)
        output.endStructure(descriptor)
    }
}
