/*
 * Converts AutomixPreviewVideoRenderer to and from a structured format that has one required
 * element, content, whose work is handed to AutomixPreviewContentSerializer. Decoding walks the
 * element indices until the decoder reports the end, then builds the object from a presence mask
 * and the decoded value. Encoding writes the one element between beginStructure and endStructure.
 */
package com.torsanix.innertube.models

import com.torsanix.innertube.models.AutomixPreviewVideoRenderer.Content
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AutomixPreviewVideoRendererSerializer : GeneratedSerializer<AutomixPreviewVideoRenderer> {
    /**
     * The serial name and the element count of 1 define the structure, and index 0 here must match
     * the index that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.AutomixPreviewVideoRenderer", this, 1).apply {
        addElement("content", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AutomixPreviewContentSerializer,
    )

    override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: Content? = null
        var seen = 0
        // The loop runs while this flag is true, despite its name, and reading the end marker sets
        // it false.
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> done = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, AutomixPreviewContentSerializer, local0)
                    // There is only one element, so the mask is either 0 (content absent) or 1,
                    // and it goes to the constructor as its first argument.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AutomixPreviewVideoRenderer(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: AutomixPreviewVideoRenderer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AutomixPreviewContentSerializer, value.content)
        output.endStructure(descriptor)
    }
}
