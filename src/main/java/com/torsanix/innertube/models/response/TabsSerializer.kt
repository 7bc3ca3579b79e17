/*
 * Encodes and decodes Tabs as an object with one required key, tabs, whose list items go through
 * TabSerializer. deserialize collects the list and a one-bit mask of whether it was read, then
 * builds Tabs from both. serialize writes the list on every call.
 */
package com.torsanix.innertube.models.response

import app.serialization.Decoder
import app.serialization.Encoder
import com.torsanix.innertube.models.TabSerializer
import com.torsanix.innertube.models.Tabs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for Tabs. A list of tabs.
 */
object TabsSerializer : GeneratedSerializer<Tabs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Tabs", this, 1).apply {
        // false marks tabs as required, which is why serialize has no default check for it.
        addElement("tabs", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(TabSerializer),
    )

    override fun deserialize(decoder: Decoder): Tabs {
        val input = decoder.beginStructure(descriptor)
        var local0: List<Tabs.Tab>? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The list's items are each decoded by TabSerializer, and local0 is passed as
                    // the previous value.
                    local0 = input.decodeSerializableElement(descriptor, 0, ListSerializer(TabSerializer), local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An input of {} reaches this line with seen = 0 and a null list, and both go to the
        // constructor.
        return Tabs(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: Tabs) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ListSerializer(TabSerializer), value.tabs)
        output.endStructure(descriptor)
    }
}
