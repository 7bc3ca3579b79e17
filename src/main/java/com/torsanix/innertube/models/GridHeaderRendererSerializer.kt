/*
 * Serializer for GridRenderer.Header.GridHeaderRenderer, whose only element, title, goes through
 * RunsSerializer and is held in the runs property. deserialize opens a structure, reads element
 * indices until the decoder signals the end, records a presence bit for title and passes mask and
 * value to the model's constructor, while serialize writes runs as element 0.
 */
package com.torsanix.innertube.models

import common.RunsSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GridHeaderRendererSerializer : kotlinx.serialization.internal.GeneratedSerializer<GridRenderer.Header.GridHeaderRenderer> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.GridRenderer.Header.GridHeaderRenderer",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            // The key in the input is title, while serialize reads the runs property; both map to
            // element 0.
            addElement("title", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(RunsSerializer)
    }

    override fun deserialize(decoder: Decoder): GridRenderer.Header.GridHeaderRenderer {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: Runs? = null
        var shouldContinue = true
        while (shouldContinue) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // Unlike the nullable decoding in the Badges and Continuation serializers,
                    // this call expects a non-null Runs.
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, RunsSerializer, local0) as Runs
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object after the loop; without it the decoder would be left
        // inside this structure for whatever the caller reads next.
        compositeDecoder.endStructure(descriptor)
        return GridRenderer.Header.GridHeaderRenderer(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: GridRenderer.Header.GridHeaderRenderer) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, RunsSerializer, value.runs)
        compositeEncoder.endStructure(descriptor)
    }
}
