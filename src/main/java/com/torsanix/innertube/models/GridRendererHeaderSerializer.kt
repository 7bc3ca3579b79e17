/*
 * Serializer for a grid's header, which wraps one required gridHeaderRenderer element. deserialize
 * reads it with GridHeaderRendererSerializer, sets bit 1 in the mask and passes the mask and the
 * value to Header's seen constructor. serialize writes the element back with the same serializer.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for GridRenderer.Header. A grid's header.
 */
object GridRendererHeaderSerializer : GeneratedSerializer<GridRenderer.Header> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.GridRenderer.Header", this, 1).apply {
        addElement("gridHeaderRenderer", false)
    }

    /**
     * The child serializer is the object itself, not one looked up from the type, and must stay
     * the one used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GridHeaderRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): GridRenderer.Header {
        val input = decoder.beginStructure(descriptor)
        var local0: GridRenderer.Header.GridHeaderRenderer? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // Passes the value read so far as the previous value; any index other than 0
                    // throws below.
                    local0 = input.decodeSerializableElement(descriptor, 0, GridHeaderRendererSerializer, local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return GridRenderer.Header(seen, local0)
    }

    override fun serialize(encoder: Encoder, value: GridRenderer.Header) {
        val output = encoder.beginStructure(descriptor)
        // The element is always written, since it has no default to leave out.
        output.encodeSerializableElement(descriptor, 0, GridHeaderRendererSerializer, value.gridHeaderRenderer)
        output.endStructure(descriptor)
    }
}
