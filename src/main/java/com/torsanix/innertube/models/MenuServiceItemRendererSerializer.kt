// Built on the serialization plugin's internal descriptor and serializer classes.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models

import com.torsanix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.IconSerializer
import serializers.NavigationEndpointSerializer
import serializers.RunsSerializer

public object MenuServiceItemRendererSerializer : GeneratedSerializer<MenuServiceItemRenderer> {
        /**
         * Built in init with three required elements. Their order fixes the indexes 0, 1 and 2
         * that every other method here depends on.
         */
        public override val descriptor: SerialDescriptor

        init {
            val tmp = PluginGeneratedSerialDescriptor(serialName = "com.torsanix.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer", generatedSerializer = MenuServiceItemRendererSerializer, elementsCount = 3)
            // Indexes follow the order of the addElement calls: text is 0, icon is 1 and
            // serviceEndpoint is 2. Reordering these calls would break both deserialize and
            // serialize, which hard-code those numbers.
            tmp.addElement(name = "text", isOptional = false)
            tmp.addElement(name = "icon", isOptional = false)
            tmp.addElement(name = "serviceEndpoint", isOptional = false)
            descriptor = tmp
        }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // The serializers must appear in the same index order as the descriptor: Runs for
            // text, Icon for icon and NavigationEndpoint for serviceEndpoint.
            return arrayOf(RunsSerializer, IconSerializer, NavigationEndpointSerializer)
        }

        public override fun deserialize(decoder: Decoder): MenuServiceItemRenderer {
            val thisDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor = thisDescriptor)
            var text: Runs? = null
            var icon: Icon? = null
            var serviceEndpoint: NavigationEndpoint? = null
            // Each element owns one bit: text is 1, icon is 2 and serviceEndpoint is 4. All three
            // present gives 7; an input without icon gives 5 and leaves icon null.
            var bitMask0: Int = 0
            var loop: Boolean = true
            while (loop) {
                // Keys may arrive in any order, since the decoder maps each one to its index. Only
                // DECODE_DONE (-1) stops the loop.
                val index = compositeDecoder.decodeElementIndex(descriptor = thisDescriptor)
                when (index) {
                    DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        // Passing the current value as previousValue means a second text key hands
                        // the earlier Runs back to the decoder, which may merge it or ignore it.
                        // The bit is then set again.
                        text = compositeDecoder.decodeSerializableElement(descriptor = thisDescriptor, index = 0, deserializer = RunsSerializer, previousValue = text)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        icon = compositeDecoder.decodeSerializableElement(descriptor = thisDescriptor, index = 1, deserializer = IconSerializer, previousValue = icon)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        // The endpoint goes through NavigationEndpointSerializer with the same
                        // previousValue handling as text and icon.
                        serviceEndpoint = compositeDecoder.decodeSerializableElement(descriptor = thisDescriptor, index = 2, deserializer = NavigationEndpointSerializer, previousValue = serviceEndpoint)
                        bitMask0 = bitMask0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The object is closed only after the loop ends, so every element has been consumed
            // before construction.
            compositeDecoder.endStructure(descriptor = thisDescriptor)
            // The arguments follow descriptor order, with the mask in front telling which of the
            // three values were actually decoded.
            return MenuServiceItemRenderer(bitMask0, text, icon, serviceEndpoint)
        }

        public override fun serialize(encoder: Encoder, `value`: MenuServiceItemRenderer) {
            val thisDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor = thisDescriptor)
            // The elements are written in index order, text first, then icon, then
            // serviceEndpoint, and each of them is written on every call.
            compositeEncoder.encodeSerializableElement(descriptor = thisDescriptor, index = 0, serializer = RunsSerializer, `value` = `value`.text)
            compositeEncoder.encodeSerializableElement(descriptor = thisDescriptor, index = 1, serializer = IconSerializer, `value` = `value`.icon)
            compositeEncoder.encodeSerializableElement(descriptor = thisDescriptor, index = 2, serializer = NavigationEndpointSerializer, `value` = `value`.serviceEndpoint)
            compositeEncoder.endStructure(descriptor = thisDescriptor)
        }
}
