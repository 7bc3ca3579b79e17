/*
 * Converts MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer to and from a
 * one-element structure whose title key carries a Runs value through RunsSerializer. The
 * descriptor fixes title at index 0, deserialize collects that element and a bit mask in a loop
 * and builds the model from both, and serialize writes runs back as element 0.
 */
package com.torsanix.innertube.models

import common.RunsSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked with
 * InternalSerializationApi, so using them requires this opt-in.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object MusicCardShelfHeaderBasicRendererSerializer : kotlinx.serialization.internal.GeneratedSerializer<MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            serialName = "com.torsanix.innertube.models.MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            addElement("title", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(RunsSerializer)
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The mask is 0 until title is decoded and 1 afterwards; it is passed unchanged into the
        // model constructor together with local0.
        var seen1 = 0
        var local0: Runs? = null
        var shouldContinue = true
        while (shouldContinue) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // A repeated title key decodes again with the earlier value passed as previous
                    // value, and the newer result replaces local0.
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, RunsSerializer, local0) as Runs
                    seen1 = seen1 or 1
                }
                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder finishes this object before control returns to the
        // enclosing structure.
        compositeDecoder.endStructure(descriptor)
        return MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer(seen1, local0);
    }

    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // runs is written as element 0 with the same serializer used for decoding, so encoded and
        // decoded forms stay symmetric.
        compositeEncoder.encodeSerializableElement(descriptor, 0, RunsSerializer, value.runs)
        compositeEncoder.endStructure(descriptor)
    }
}
