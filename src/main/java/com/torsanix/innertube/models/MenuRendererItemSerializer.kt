/*
 * Converts a menu renderer item to and from a structured format. The item holds two nullable
 * sub-renderers: one for navigation items and one for service items. The descriptor names both
 * elements at indices 0 and 1, and childSerializers wraps their serializers as nullable.
 * deserialize fills locals in whatever key order the input uses, then passes the read mask and
 * both values to the item's constructor. serialize writes both elements in index order.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MenuRendererItemSerializer : GeneratedSerializer<Menu.MenuRenderer.Item> {
    /**
     * Both elements are added as not optional, even though each value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Menu.MenuRenderer.Item", this, 2).apply {
            addElement("menuNavigationItemRenderer", false)
            addElement("menuServiceItemRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MenuNavigationItemRendererSerializer.nullable, MenuServiceItemRendererSerializer.nullable)

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Both locals start null, so an absent key leaves its value null and its bit clear.
        var l0: Menu.MenuRenderer.Item.MenuNavigationItemRenderer? = null
        var l1: Menu.MenuRenderer.Item.MenuServiceItemRenderer? = null
        // bit n is set once element n has been read
        var bitMask0 = 0
        var flag = true
        while (flag) {
            val i: Int = dec.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0, 1 or -1 throws UnknownFieldException.
            when (i) {
                0 -> {
                    l0 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = MenuNavigationItemRendererSerializer,
                        previousValue = l0
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    l1 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MenuServiceItemRendererSerializer,
                        previousValue = l1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only menuServiceItemRenderer yields mask 0x2, with l0 null and l1
        // holding the decoded renderer.
        return Menu.MenuRenderer.Item(bitMask0, l0, l1)
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.Item) {
        val dec: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are always written whether null or not, so the output carries both keys.
        dec.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = MenuNavigationItemRendererSerializer,
            value = value.menuNavigationItemRenderer
        )
        dec.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = MenuServiceItemRendererSerializer,
            value = value.menuServiceItemRenderer
        )
        dec.endStructure(descriptor)
    }
}
