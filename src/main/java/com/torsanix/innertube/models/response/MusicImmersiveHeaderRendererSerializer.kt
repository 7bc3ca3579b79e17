/*
 * Reads and writes the immersive header of a browse response as a structure of six keyed elements:
 * title, description, thumbnail, play button, start-radio button and menu. The descriptor fixes
 * each element's name and index, and childSerializers gives the serializer for each index.
 * Deserialize and serialize address the elements by those same indices, so all three must keep the
 * same order. Decoding collects values in locals and records each key it meets in a bitmask, then
 * builds the header only once every key has been seen; encoding writes all six elements in index
 * order.
 */
package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.Button
import com.torsanix.innertube.models.ButtonSerializer
import com.torsanix.innertube.models.Menu
import com.torsanix.innertube.models.MenuSerializer
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.ThumbnailRenderer
import com.torsanix.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.RunsSerializer

@OptIn(InternalSerializationApi::class)
object MusicImmersiveHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicImmersiveHeaderRenderer> {
    /**
     * Element names are the keys expected in the input, and their position gives the index used in
     * both directions; the false flag marks each one as required, so a key must be present even
     * for the four nullable fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.torsanix.innertube.models.response.BrowseResponse.Header.MusicImmersiveHeaderRenderer",
        this,
        6,
    ).apply {
        addElement("title", false)
        addElement("description", false)
        addElement("thumbnail", false)
        addElement("playButton", false)
        addElement("startRadioButton", false)
        addElement("menu", false)
    }

    /**
     * Title and menu use plain serializers because they cannot be null, while the other four are
     * wrapped in nullable to match the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer,
        RunsSerializer.nullable,
        ThumbnailRendererSerializer.nullable,
        ButtonSerializer.nullable,
        ButtonSerializer.nullable,
        MenuSerializer,
    )

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicImmersiveHeaderRenderer {
        val composite = decoder.beginStructure(descriptor)
        // Bit n of seen is set once element n has been read, e.g. title sets 1 and menu sets 0x20,
        // so the value is 0x3f when all six keys appeared.
        var seen = 0
        var title: Runs? = null
        var description: Runs? = null
        var thumbnail: ThumbnailRenderer? = null
        var playButton: Button? = null
        var startRadioButton: Button? = null
        var menu: Menu? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The current value is passed back in, so if the same key appears twice, the
                    // second read receives the first result as its previous value.
                    title = composite.decodeSerializableElement(descriptor, 0, RunsSerializer, title)
                    seen = seen or 1
                }
                1 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, description)
                    seen = seen or 2
                }
                2 -> {
                    thumbnail = composite.decodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    seen = seen or 4
                }
                3 -> {
                    playButton = composite.decodeNullableSerializableElement(descriptor, 3, ButtonSerializer, playButton)
                    seen = seen or 8
                }
                4 -> {
                    startRadioButton = composite.decodeNullableSerializableElement(descriptor, 4, ButtonSerializer, startRadioButton)
                    seen = seen or 0x10
                }
                5 -> {
                    menu = composite.decodeSerializableElement(descriptor, 5, MenuSerializer, menu)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All six elements are required, so each bit must be set
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        // A missing menu leaves seen at 0x1f, which fails the check above before the !! could run;
        // title and menu are non-null here only because of that check.
        return BrowseResponse.Header.MusicImmersiveHeaderRenderer(
            title = title!!,
            description = description,
            thumbnail = thumbnail,
            playButton = playButton,
            startRadioButton = startRadioButton,
            menu = menu!!,
        )
    }

    /**
     * Writes every element in index order, using the nullable encoder for the four fields that may
     * be null.
     */
    override fun serialize(encoder: Encoder, obj: BrowseResponse.Header.MusicImmersiveHeaderRenderer) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, RunsSerializer, obj.title)
        composite.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, obj.description)
        composite.encodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, obj.thumbnail)
        composite.encodeNullableSerializableElement(descriptor, 3, ButtonSerializer, obj.playButton)
        composite.encodeNullableSerializableElement(descriptor, 4, ButtonSerializer, obj.startRadioButton)
        composite.encodeSerializableElement(descriptor, 5, MenuSerializer, obj.menu)
        composite.endStructure(descriptor)
    }
}
