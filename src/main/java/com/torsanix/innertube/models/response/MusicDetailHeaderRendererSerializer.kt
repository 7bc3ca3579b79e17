/*
 * Reads and writes MusicDetailHeaderRenderer from six indexed elements: four runs values (title,
 * subtitle, secondSubtitle, description), a thumbnail renderer and a menu. Only description, at
 * index 3, is handled as nullable, both in childSerializers and in the decode and encode calls.
 * Decoding sets one bit per element index, from 0b1 for title up to 0b100000 for menu, so a record
 * with all six keys yields 0b111111, which is 63. The constructor takes seen1 first and then the
 * fields in index order, and encoding writes all six in that same order.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import com.torsanix.innertube.models.Menu
import com.torsanix.innertube.models.MenuSerializer
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.ThumbnailRenderer
import com.torsanix.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.RunsSerializer

object MusicDetailHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicDetailHeaderRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.BrowseResponse.Header.MusicDetailHeaderRenderer", this, 6).apply {
        addElement("title", false)
        addElement("subtitle", false)
        addElement("secondSubtitle", false)
        addElement("description", false)
        addElement("thumbnail", false)
        addElement("menu", false)
    }

    /**
     * The array order must match the descriptor indices, and only index 3 is wrapped as nullable,
     * matching the nullable decode and encode used for description.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        RunsSerializer,
        RunsSerializer,
        RunsSerializer,
        RunsSerializer.nullable,
        ThumbnailRendererSerializer,
        MenuSerializer
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicDetailHeaderRenderer {
        // Worked case: input with title, subtitle, thumbnail and menu but no secondSubtitle or
        // description ends at 0b110011, which is 51.
        var seen1 = 0
        var title: Runs? = null
        var subtitle: Runs? = null
        var secondSubtitle: Runs? = null
        var description: Runs? = null
        var thumbnail: ThumbnailRenderer? = null
        var menu: Menu? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Title, subtitle, secondSubtitle, thumbnail and menu each go through the
                        // non-null decodeSerializableElement, while only description uses the
                        // null-aware variant.
                        title = decodeSerializableElement(descriptor, index, RunsSerializer, title)
                        seen1 = seen1 or 0b1
                    }
                    1 -> {
                        subtitle = decodeSerializableElement(descriptor, index, RunsSerializer, subtitle)
                        seen1 = seen1 or 0b10
                    }
                    2 -> {
                        secondSubtitle = decodeSerializableElement(descriptor, index, RunsSerializer, secondSubtitle)
                        seen1 = seen1 or 0b100
                    }
                    3 -> {
                        // An explicit null description is stored as null but still sets bit
                        // 0b1000, so seen1 can tell a null value apart from a missing key.
                        description = decodeNullableSerializableElement(descriptor, index, RunsSerializer, description)
                        seen1 = seen1 or 0b1000
                    }
                    4 -> {
                        thumbnail = decodeSerializableElement(descriptor, index, ThumbnailRendererSerializer, thumbnail)
                        seen1 = seen1 or 0b10000
                    }
                    5 -> {
                        menu = decodeSerializableElement(descriptor, index, MenuSerializer, menu)
                        seen1 = seen1 or 0b100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Fields absent from the input are passed as null with their bit clear in seen1.
        return BrowseResponse.Header.MusicDetailHeaderRenderer(
            seen1,
            title,
            subtitle,
            secondSubtitle,
            description,
            thumbnail,
            menu
        )
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicDetailHeaderRenderer) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
            encodeSerializableElement(descriptor, 1, RunsSerializer, value.subtitle)
            encodeSerializableElement(descriptor, 2, RunsSerializer, value.secondSubtitle)
            // Only description goes through the nullable encode; the other five are passed
            // straight to their serializers.
            encodeNullableSerializableElement(descriptor, 3, RunsSerializer, value.description)
            encodeSerializableElement(descriptor, 4, ThumbnailRendererSerializer, value.thumbnail)
            encodeSerializableElement(descriptor, 5, MenuSerializer, value.menu)
        }
    }
}
