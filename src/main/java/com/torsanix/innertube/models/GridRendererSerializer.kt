/*
 * Turns a GridRenderer into a structure of three elements, "header", "items" and "continuations",
 * and back. Header goes through GridRendererHeaderSerializer, while items and continuations use
 * the serializers at indexes 1 and 2 of GridRenderer.childSerializers. Header and continuations
 * are written and read as nullable, and items is not. Deserialize fills one local per key until
 * the decoder signals the end, then passes a bit mask of the keys it saw to the constructor.
 */
package com.torsanix.innertube.models

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GridRendererSerializer : GeneratedSerializer<GridRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.GridRenderer", this, 3).apply {
        addElement("header", false)
        addElement("items", false)
        addElement("continuations", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GridRenderer.childSerializers
        // Slot 0 takes GridRendererHeaderSerializer, the same serializer that serialize and
        // deserialize use, in place of serializers[0]. Slots 0 and 2 are wrapped in nullable to
        // match the nullable encode and decode calls.
        return arrayOf(GridRendererHeaderSerializer.nullable, serializers[1], (serializers[2] as KSerializer<Any>).nullable)
    }

    override fun serialize(encoder: Encoder, value: GridRenderer) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, GridRendererHeaderSerializer, value.header)
        encodeSerializableElement(descriptor, 1, GridRenderer.childSerializers[1] as KSerializer<Any?>, value.items)
        encodeNullableSerializableElement(descriptor, 2, GridRenderer.childSerializers[2] as KSerializer<Any>, value.continuations)
    }

    override fun deserialize(decoder: Decoder): GridRenderer = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var header: GridRenderer.Header? = null
        var items: List<GridRenderer.Item?>? = null
        var continuations: List<Continuation>? = null

        while (true) {
            // Each key sets its own bit: header 0x1, items 0x2 and continuations 0x4. A grid with
            // only header and continuations therefore gives 0x1 or 0x4 = 5.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    header = decodeNullableSerializableElement(descriptor, 0, GridRendererHeaderSerializer, header)
                    _id = _id or 0x1
                }
                1 -> {
                    items = decodeSerializableElement(descriptor, 1, GridRenderer.childSerializers[1], items) as List<GridRenderer.Item?>
                    _id = _id or 0x2
                }
                2 -> {
                    continuations = decodeNullableSerializableElement(descriptor, 2, GridRenderer.childSerializers[2], continuations) as List<Continuation>?
                    _id = _id or 0x4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // Keys that never appeared reach the constructor as null.
        GridRenderer(_id, header, items, continuations)
    }
}
