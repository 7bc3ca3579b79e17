/*
 * Converts Menu to and from an object with one required element, menuRenderer, and delegates its
 * contents to MenuRendererSerializer. deserialize loops until the decoder reports the end of the
 * object, and serialize always writes index 0.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MenuSerializer : GeneratedSerializer<Menu> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MenuRendererSerializer,
    )

    override fun deserialize(decoder: Decoder): Menu {
        return decoder.decodeStructure(descriptor) {
            var menuRenderer: Menu.MenuRenderer? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // If menuRenderer appears more than once, the slot's current value is passed
                    // as the previous value, and the slot keeps the result of the last decode.
                    0 -> menuRenderer = decodeSerializableElement(descriptor, i, MenuRendererSerializer, menuRenderer)
                    else -> throw UnknownFieldException(i)
                }
            }
            // Without a menuRenderer key, the slot is still null and req throws
            // MissingFieldException.
            Menu(
                menuRenderer = menuRenderer.req("menuRenderer"),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Menu) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, MenuRendererSerializer, value.menuRenderer)
        }
    }

    /**
     * Index 0 here must match the index used in deserialize and serialize; the element is not
     * wrapped in nullable, so its descriptor is the one from MenuRendererSerializer.
     */
    override val descriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.Menu") {
        element("menuRenderer", MenuRendererSerializer.descriptor)
    }
}
