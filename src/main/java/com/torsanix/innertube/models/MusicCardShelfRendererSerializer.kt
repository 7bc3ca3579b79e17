/*
 * Converts MusicCardShelfRenderer values to and from a structured format with eight named
 * elements, handing each element to its own child serializer. Decoding reads elements in whatever
 * order the decoder reports their indexes and sets one bit per element seen. It then passes that
 * mask and the collected values to the constructor. Encoding writes all eight elements in index
 * order. The element order in the descriptor is the shared contract: indexes 0 to 7 must mean the
 * same element in the descriptor, childSerializers, deserialize and serialize.
 */
package com.torsanix.innertube.models

import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicCardShelfRendererSerializer : GeneratedSerializer<MusicCardShelfRenderer> {
    /**
     * Element names are the keys read and written in the input; the false flag declares each
     * element as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.MusicCardShelfRenderer", this, 8).apply {
        addElement("title", false)
        addElement("subtitle", false)
        addElement("thumbnail", false)
        addElement("header", false)
        addElement("contents", false)
        addElement("buttons", false)
        addElement("onTap", false)
        addElement("subtitleBadges", false)
    }

    /**
     * Elements 4 and 7 are wrapped as nullable because deserialize reads them with
     * decodeNullableSerializableElement; element 5 is used as it stands. Indexes 4, 5 and 7 read
     * the model's own childSerializers array, so that array must keep the same element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CommonSerializers.RunsSerializer,
            CommonSerializers.RunsSerializer,
            ThumbnailRendererSerializer,
            MusicCardShelfHeaderSerializer,
            (com.torsanix.innertube.models.MusicCardShelfRenderer.childSerializers[4] as KSerializer<Any>).nullable,
            com.torsanix.innertube.models.MusicCardShelfRenderer.childSerializers[5],
            CommonSerializers.NavigationEndpointSerializer,
            (com.torsanix.innertube.models.MusicCardShelfRenderer.childSerializers[7] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        // Positions 4, 5 and 7 of this array are cast to their list types below, so a reordered
        // array would fail at the cast or while decoding.
        val loadSerializers = com.torsanix.innertube.models.MusicCardShelfRenderer.childSerializers
        var title: Runs? = null
        var subtitle: Runs? = null
        var thumbnail: ThumbnailRenderer? = null
        var header: MusicCardShelfRenderer.Header? = null
        var contents: List<MusicCardShelfRenderer.Content>? = null
        var buttons: List<Button>? = null
        var onTap: NavigationEndpoint? = null
        var subtitleBadges: List<Badges>? = null
        // One bit per element that was present in the input
        var bitField0 = 0
        // Looping until decodeElementIndex returns -1 lets the decoder report elements in any
        // order and skip absent ones.
        var finished = false
        while (!finished) {
            when (val elementIndex = struct.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // The previous value is passed in so the element serializer receives it if the
                    // same key appears again.
                    title = struct.decodeSerializableElement(descriptor, 0, CommonSerializers.RunsSerializer, title)
                    // Element n sets bit 1 shl n. For example, if only title and onTap arrive, the
                    // mask is 1 or 64 = 65.
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    subtitle = struct.decodeSerializableElement(descriptor, 1, CommonSerializers.RunsSerializer, subtitle)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    thumbnail = struct.decodeSerializableElement(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    header = struct.decodeSerializableElement(descriptor, 3, MusicCardShelfHeaderSerializer, header)
                    bitField0 = bitField0 or 8
                }
                4 -> {
                    // An explicit null for contents is stored as null but still sets bit 16, so
                    // the constructor treats the element as present.
                    contents = struct.decodeNullableSerializableElement(descriptor, 4, loadSerializers[4] as KSerializer<List<MusicCardShelfRenderer.Content>?>, contents)
                    bitField0 = bitField0 or 16
                }
                5 -> {
                    buttons = struct.decodeSerializableElement(descriptor, 5, loadSerializers[5] as KSerializer<List<Button>>, buttons)
                    bitField0 = bitField0 or 32
                }
                6 -> {
                    onTap = struct.decodeSerializableElement(descriptor, 6, CommonSerializers.NavigationEndpointSerializer, onTap)
                    bitField0 = bitField0 or 64
                }
                7 -> {
                    subtitleBadges = struct.decodeNullableSerializableElement(descriptor, 7, loadSerializers[7] as KSerializer<List<Badges>?>, subtitleBadges)
                    bitField0 = bitField0 or 128
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        struct.endStructure(descriptor)
        // The mask tells the constructor which elements were actually read; handling of missing
        // elements is left to that constructor.
        return MusicCardShelfRenderer(bitField0, title, subtitle, thumbnail, header, contents, buttons, onTap, subtitleBadges)
    }

    /**
     * All eight elements are written every time, with no check for defaults.
     */
    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)
        val saveSerializers = com.torsanix.innertube.models.MusicCardShelfRenderer.childSerializers
        struct.encodeSerializableElement(descriptor, 0, CommonSerializers.RunsSerializer, value.title)
        struct.encodeSerializableElement(descriptor, 1, CommonSerializers.RunsSerializer, value.subtitle)
        struct.encodeSerializableElement(descriptor, 2, ThumbnailRendererSerializer, value.thumbnail)
        struct.encodeSerializableElement(descriptor, 3, MusicCardShelfHeaderSerializer, value.header)
        // The cast drops the nullable wrapper because encodeNullableSerializableElement takes a
        // non-null serializer and handles a null value itself.
        struct.encodeNullableSerializableElement(descriptor, 4, saveSerializers[4] as KSerializer<List<MusicCardShelfRenderer.Content>>, value.contents)
        struct.encodeSerializableElement(descriptor, 5, saveSerializers[5] as KSerializer<List<Button>>, value.buttons)
        struct.encodeSerializableElement(descriptor, 6, CommonSerializers.NavigationEndpointSerializer, value.onTap)
        struct.encodeNullableSerializableElement(descriptor, 7, saveSerializers[7] as KSerializer<List<Badges>>, value.subtitleBadges)
        struct.endStructure(descriptor)
    }
}
