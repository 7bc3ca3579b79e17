/*
 * Serializes Tabs.Tab as a one-element structure whose only key, tabRenderer, is handled by
 * TabRendererSerializer. Deserialize loops until the decoder signals the end and sets bit 0x1 in
 * seen1 when the key is read. It then builds the Tab from the mask and the renderer, which may be
 * null. Serialize writes the renderer at index 0 and closes the structure.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TabSerializer : GeneratedSerializer<Tabs.Tab> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Tabs.Tab", this, 1).apply {
        addElement("tabRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TabRendererSerializer
    )

    override fun deserialize(decoder: Decoder): Tabs.Tab {
        return decoder.beginStructure(descriptor).run {
            var seen1 = 0
            var tabRenderer: Tabs.Tab.TabRenderer? = null
            var done = true
            while (done) {
                // Here -1 is CompositeDecoder.DECODE_DONE, and any index other than 0 throws
                // UnknownFieldException. A missing tabRenderer leaves seen1 at 0.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        tabRenderer = decodeSerializableElement(descriptor, 0, TabRendererSerializer, tabRenderer)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            Tabs.Tab(seen1, tabRenderer)
        }
    }

    override fun serialize(encoder: Encoder, value: Tabs.Tab) {
        return encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, TabRendererSerializer, value.tabRenderer)
            endStructure(descriptor)
        }
    }
}
