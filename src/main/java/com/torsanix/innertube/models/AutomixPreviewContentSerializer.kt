/*
 * Serializer for the automix wrapper that holds one required element. deserialize loops over
 * whatever element indices the decoder reports, records each element read as a bit in a mask, and
 * hands the mask and the value to the model's seen constructor. serialize always writes the single
 * element with the same child serializer it reads with.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AutomixPreviewVideoRenderer.Content. The automix entry at the end of a queue.
 */
object AutomixPreviewContentSerializer : GeneratedSerializer<AutomixPreviewVideoRenderer.Content> {
    /**
     * The serial name and the element name must match the model's JSON key, since the decoder maps
     * keys to indices through this descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.AutomixPreviewVideoRenderer.Content", this, 1).apply {
        addElement("automixPlaylistVideoRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer.serializer(),
    )

    override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer.Content {
        val input = decoder.beginStructure(descriptor)
        var local0: AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // -1 means no elements are left; any index beyond 0 has no slot here and throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key
                    // hands the decoder the earlier result.
                    local0 = input.decodeSerializableElement(descriptor, 0, AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer.serializer(), local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has consumed every element.
        input.endStructure(descriptor)
        return AutomixPreviewVideoRenderer.Content(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: AutomixPreviewVideoRenderer.Content) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer.serializer(), value.automixPlaylistVideoRenderer)
        output.endStructure(descriptor)
    }
}
