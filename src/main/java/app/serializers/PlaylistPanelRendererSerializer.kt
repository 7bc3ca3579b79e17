/*
 * Reads and writes a PlaylistPanelRenderer as a five-element structure by hand. The descriptor
 * names the elements in order, and childSerializers gives each element's serializer at the same
 * index. deserialize fills locals in whatever order the input gives and passes them, with a read
 * mask, to the renderer's constructor. serialize always writes contents, and writes the four
 * optional elements only when they are set or the format encodes defaults.
 */
package app.serializers

import app.serialization.Decoder
import app.serialization.Encoder
import com.torsanix.innertube.models.Continuation
import com.torsanix.innertube.models.ContinuationSerializer
import com.torsanix.innertube.models.PlaylistPanelContentSerializer
import com.torsanix.innertube.models.PlaylistPanelRenderer
import com.torsanix.innertube.models.Runs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PlaylistPanelRenderer. A queue: its rows, the current one and the continuation.
 */
object PlaylistPanelRendererSerializer : GeneratedSerializer<PlaylistPanelRenderer> {
    /**
     * The second argument marks an element optional; only contents, index 2, is false, so it is
     * the one element the constructor requires.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.PlaylistPanelRenderer", this, 5).apply {
        addElement("title", true)
        addElement("titleText", true)
        addElement("contents", false)
        addElement("currentIndex", true)
        addElement("continuations", true)
    }

    /**
     * Must stay in the descriptor's order, because entry n is the serializer for element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        RunsSerializer.nullable,
        ListSerializer(PlaylistPanelContentSerializer),
        Int.serializer().nullable,
        ListSerializer(ContinuationSerializer).nullable,
    )

    override fun deserialize(decoder: Decoder): PlaylistPanelRenderer {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: Runs? = null
        var local2: List<PlaylistPanelRenderer.Content>? = null
        var local3: Int? = null
        var local4: List<Continuation>? = null
        // Bit n is set once element n was read; the constructor checks the required ones.
        var seen = 0
        var done = false
        // decodeElementIndex returns the next element's index until it returns -1, so elements may
        // arrive in any order and any of them may be absent.
        while (!done) {
            // Any other index, such as kotlinx's unknown-name marker -3, throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    // contents is decoded without a nullable wrapper, so a null value here is a
                    // decoding error rather than an unset element.
                    local2 = input.decodeSerializableElement(descriptor, 2, ListSerializer(PlaylistPanelContentSerializer), local2)
                    // Example: input holding only contents and currentIndex ends the loop with
                    // seen = 4 or 8 = 12.
                    seen = seen or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), local3)
                    seen = seen or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, ListSerializer(ContinuationSerializer), local4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the loop so that the decoder can close the object before the value is
        // built.
        input.endStructure(descriptor)
        // Elements that were never read are still null here; their clear bits in seen tell the
        // constructor which ones to fill with defaults.
        return PlaylistPanelRenderer(seen, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: PlaylistPanelRenderer) {
        val output = encoder.beginStructure(descriptor)
        // Left out when it holds its default, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.titleText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.titleText)
        }
        // Written unconditionally, because the required element has no default that could be left
        // out.
        output.encodeSerializableElement(descriptor, 2, ListSerializer(PlaylistPanelContentSerializer), value.contents)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.currentIndex != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.currentIndex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.continuations != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ListSerializer(ContinuationSerializer), value.continuations)
        }
        output.endStructure(descriptor)
    }
}
