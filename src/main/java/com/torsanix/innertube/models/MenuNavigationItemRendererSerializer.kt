/*
 * Converts the menu navigation item renderer to and from its three required elements, text, icon
 * and navigationEndpoint, using the shared serializers in CommonSerializers. deserialize collects
 * elements into nullable slots in whatever order the input gives them and builds the model only
 * when the input ends, while serialize writes all three in index order. childSerializers, both
 * methods and descriptor must keep the same order: 0 text, 1 icon, 2 navigationEndpoint.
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
object MenuNavigationItemRendererSerializer : GeneratedSerializer<Menu.MenuRenderer.Item.MenuNavigationItemRenderer> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CommonSerializers.RunsSerializer,
        CommonSerializers.IconSerializer,
        CommonSerializers.NavigationEndpointSerializer,
    )

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item.MenuNavigationItemRenderer {
        return decoder.decodeStructure(descriptor) {
            var text: Runs? = null
            var icon: Icon? = null
            var navigationEndpoint: NavigationEndpoint? = null

            while (true) {
                // Each pass yields the descriptor index of the next element read, or DECODE_DONE
                // at the end of the object; any index other than 0 to 2 throws
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> text = decodeSerializableElement(descriptor, i, CommonSerializers.RunsSerializer, text)
                    1 -> icon = decodeSerializableElement(descriptor, i, CommonSerializers.IconSerializer, icon)
                    2 -> navigationEndpoint = decodeSerializableElement(descriptor, i, CommonSerializers.NavigationEndpointSerializer, navigationEndpoint)
                    else -> throw UnknownFieldException(i)
                }
            }
            // A field missing from the input leaves its slot null, and req below then throws
            // MissingFieldException instead of building a partial renderer.
            Menu.MenuRenderer.Item.MenuNavigationItemRenderer(
                text = text.req("text"),
                icon = icon.req("icon"),
                navigationEndpoint = navigationEndpoint.req("navigationEndpoint"),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.Item.MenuNavigationItemRenderer) {
        // No null check happens here: every element is written, because the model's three fields
        // are non-nullable.
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, CommonSerializers.RunsSerializer, value.text)
            encodeSerializableElement(descriptor, 1, CommonSerializers.IconSerializer, value.icon)
            encodeSerializableElement(descriptor, 2, CommonSerializers.NavigationEndpointSerializer, value.navigationEndpoint)
        }
    }

    /**
     * The order of these element calls fixes the indices that deserialize, serialize and
     * childSerializers rely on; the serial name is the model's fully qualified class name.
     */
    override val descriptor = buildClassSerialDescriptor("com.torsanix.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer") {
        element("text", CommonSerializers.RunsSerializer.descriptor)
        element("icon", CommonSerializers.IconSerializer.descriptor)
        element("navigationEndpoint", CommonSerializers.NavigationEndpointSerializer.descriptor)
    }
}
