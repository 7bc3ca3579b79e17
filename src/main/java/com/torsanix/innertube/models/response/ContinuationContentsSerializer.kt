/*
 * Converts SearchResponse.ContinuationContents, an object with one key, musicShelfContinuation.
 * The value is decoded through MusicShelfContinuationSerializer and then narrowed by the class's
 * mask-first constructor with req.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SearchResponse.ContinuationContents. The next page of a search.
 */
object ContinuationContentsSerializer : GeneratedSerializer<SearchResponse.ContinuationContents> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.SearchResponse.ContinuationContents", this, 1).apply {
        // false marks this element as not optional, matching the non-null property.
        addElement("musicShelfContinuation", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicShelfContinuationSerializer,
    )

    override fun deserialize(decoder: Decoder): SearchResponse.ContinuationContents {
        val input = decoder.beginStructure(descriptor)
        // local0 stays null if the key never arrives, and the constructor then passes that null to
        // req.
        var local0: SearchResponse.ContinuationContents.MusicShelfContinuation? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            // Only index 0 is known; -1 ends the loop and anything else throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, MusicShelfContinuationSerializer, local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SearchResponse.ContinuationContents(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: SearchResponse.ContinuationContents) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally, with no shouldEncodeElementDefault check, because the property
        // can't be null.
        output.encodeSerializableElement(descriptor, 0, MusicShelfContinuationSerializer, value.musicShelfContinuation)
        output.endStructure(descriptor)
    }
}
