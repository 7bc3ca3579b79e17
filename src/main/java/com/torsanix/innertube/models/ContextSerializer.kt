/*
 * Converts Context, which is made of a required client and an optional, nullable thirdParty.
 * Decoding records one bit per element read and hands the mask to the constructor along with both
 * values. Encoding always writes client, but writes thirdParty only when it is non-null or when
 * the encoder asks for default values.
 */
package com.torsanix.innertube.models

import com.facebook.share.internal.NullableSerializers
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContextSerializer : GeneratedSerializer<Context> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Context", this, 2).apply {
        addElement("client", false)
        // Passing true marks thirdParty as optional, so input without it decodes with bit 2 unset.
        addElement("thirdParty", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ClientSerializer,
        NullableSerializers.nullable(ThirdPartySerializer),
    )

    override fun deserialize(decoder: Decoder): Context {
        val input = decoder.beginStructure(descriptor)
        var local0: Context.Client? = null
        var local1: Context.ThirdParty? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, ClientSerializer, local0)
                    // Mask values: client alone gives 1, both elements give 3, and thirdParty
                    // alone gives 2.
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, ThirdPartySerializer, local1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Context(seen, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: Context) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ClientSerializer, value.client)
        // When thirdParty is null and the encoder does not encode defaults, the key is left out
        // entirely, so the output has no thirdParty entry rather than an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.thirdParty != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ThirdPartySerializer, value.thirdParty)
        }
        output.endStructure(descriptor)
    }
}
