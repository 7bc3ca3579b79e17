/*
 * Converts a menu renderer with two list elements, items and topLevelButtons, to and from a
 * structured format. Instead of naming element serializers directly, every method reads the shared
 * Menu.MenuRenderer.childSerializers array. That array's order must therefore match the
 * descriptor's indices 0 and 1. deserialize collects the two lists and a mask of keys seen and
 * passes them to the constructor, while serialize writes both lists in index order.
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
object MenuRendererSerializer : GeneratedSerializer<Menu.MenuRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.Menu.MenuRenderer", this, 2).apply {
            addElement("items", false)
            addElement("topLevelButtons", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry is cast to KSerializer<Any> so that nullable can be applied to it. The
        // wrapped entries let either list be null.
        val arrayOfKSerializer: Array<KSerializer<*>> = Menu.MenuRenderer.childSerializers
        return arrayOf(
            (arrayOfKSerializer[0] as KSerializer<Any>).nullable,
            (arrayOfKSerializer[1] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer {
        var d: CompositeDecoder = decoder.beginStructure(descriptor)
        // Element serializers come from the same shared array that childSerializers reads, indexed
        // by element number.
        val arrayOfKSerializer: Array<KSerializer<*>> = Menu.MenuRenderer.childSerializers
        var l0: List<*>? = null
        var l1: List<*>? = null
        var flag = true
        // bit n is set once element n has been read
        var bitMask0 = 0
        while (flag) {
            val i: Int = d.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // The decoded value is cast to List<*>?, so the serializer at index 0 has to
                    // produce a list or null.
                    l0 = d.decodeNullableSerializableElement(descriptor, 0, arrayOfKSerializer[0], l0) as List<*>?
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    l1 = d.decodeNullableSerializableElement(descriptor, 1, arrayOfKSerializer[1], l1) as List<*>?
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Here the mask goes last, after items and topLevelButtons, unlike the other constructors
        // that take it first.
        return Menu.MenuRenderer(l0, l1, bitMask0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer) {
        val dec: CompositeEncoder = encoder.beginStructure(descriptor)
        val arrayOfKSerializer: Array<KSerializer<*>> = Menu.MenuRenderer.childSerializers
        // Both lists are written through the nullable path, so a null list is still written as an
        // element.
        dec.encodeNullableSerializableElement(
            descriptor,
            0,
            arrayOfKSerializer[0] as KSerializer<Any>,
            value.items
        )
        dec.encodeNullableSerializableElement(
            descriptor,
            1,
            arrayOfKSerializer[1] as KSerializer<Any>,
            value.topLevelButtons
        )
        dec.endStructure(descriptor)
    }
}
