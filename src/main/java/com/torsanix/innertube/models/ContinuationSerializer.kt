/*
 * Reads and writes Continuation, whose single nullable element is nextContinuationData. The
 * descriptor also attaches a NamesAnnotation to that element listing nextContinuationData and
 * nextRadioContinuationData, and what a format does with it depends on code that reads the
 * annotation. Decoding loops over element indices, collects the value and a presence bit and hands
 * both to the Continuation constructor, while encoding writes the one element.
 */
package com.torsanix.innertube.models

import common.NamesAnnotation
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContinuationSerializer : kotlinx.serialization.internal.GeneratedSerializer<Continuation> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.Continuation",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            addElement("nextContinuationData", isOptional = false)
            // pushAnnotation attaches to the most recently added element, so this call has to stay
            // after addElement to land on element 0.
            pushAnnotation(
                NamesAnnotation(
                    arrayOf(
                        "nextContinuationData",
                        "nextRadioContinuationData",
                    ),
                    0
                )
            )
        }

	override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(com.facebook.share.internal.ILI1L_2.L1Lll1(NextContinuationDataSerializer))
    }

    override fun deserialize(decoder: Decoder): Continuation {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var local0: Continuation.NextContinuationData? = null
        var shouldContinue = true
        while (shouldContinue) {
            // An index of -1 means the decoder has no more elements; any index other than 0 lies
            // outside the descriptor and raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // A second occurrence of the key overwrites local0, while seen1 stays at 1.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, NextContinuationDataSerializer, local0) as Continuation.NextContinuationData?
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Continuation(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: Continuation) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The element is written even when nextContinuationData is null, since nothing here checks
        // whether it could be skipped.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, NextContinuationDataSerializer, value.nextContinuationData)
        compositeEncoder.endStructure(descriptor)
    }
}
