/*
 * Wraps a ButtonRenderer under the single required key buttonRenderer and hands the inner work to
 * ButtonRendererSerializer. Decoding loops over the reported indices and keeps the decoded
 * renderer. It then passes the renderer, together with a one-bit presence mask, to the Button
 * constructor, while encoding writes that one element.
 */
package com.torsanix.innertube.models

import com.torsanix.innertube.models.Button.ButtonRenderer
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonSerializer : GeneratedSerializer<Button> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Button", this, 1).apply {
        addElement("buttonRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ButtonRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): Button {
        val input = decoder.beginStructure(descriptor)
        var local0: ButtonRenderer? = null
        var seen = 0
        var done = true
        while (done) {
            // Any index other than -1 or 0 raises UnknownFieldException, so the descriptor must
            // gain an element before a new field can be read.
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    // If the key appears again, the renderer decoded earlier is passed in as the
                    // previous value.
                    local0 = input.decodeSerializableElement(descriptor, 0, ButtonRendererSerializer, local0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Button(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: Button) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ButtonRendererSerializer, value.buttonRenderer)
        output.endStructure(descriptor)
    }
}
