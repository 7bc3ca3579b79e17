/*
 * Reads and writes BrowseResponse.SecondaryContents with kotlinx.serialization, using one optional
 * element, sectionListRenderer. deserialize asks the decoder for element indexes until it returns
 * -1, the end of the object. It records each element it reads in a bit mask and passes that mask
 * and the value to the class's constructor. serialize writes the element only when it is non-null
 * or the output asks for defaults, so a null renderer usually leaves the key out.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import com.torsanix.innertube.models.SectionListRenderer
import com.torsanix.innertube.models.SectionListRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BrowseResponse.SecondaryContents. The second column of a two-column page.
 */
object SecondaryContentsSerializer : GeneratedSerializer<BrowseResponse.SecondaryContents> {
    /**
     * The single element is marked optional, so input without the key is not an error and local0
     * simply stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.SecondaryContents", this, 1).apply {
        addElement("sectionListRenderer", true)
    }

    /**
     * Entries follow the descriptor's element indexes. The nullable wrapper matches a field that
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionListRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.SecondaryContents {
        val input = decoder.beginStructure(descriptor)
        var local0: SectionListRenderer? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // local0 is passed as the previous value, so a repeated key is decoded against
                    // what was read before.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // seen is 1 if the key was present and 0 otherwise. For example, an empty object yields
        // SecondaryContents(0, null).
        return BrowseResponse.SecondaryContents(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.SecondaryContents) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sectionListRenderer != null) {
            output.encodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, value.sectionListRenderer)
        }
        output.endStructure(descriptor)
    }
}
