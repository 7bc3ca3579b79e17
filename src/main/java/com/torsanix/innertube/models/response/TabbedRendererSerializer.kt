/*
 * Reads and writes the tabbed renderer inside a single-column watch-next result: a structure whose
 * only element, watchNextTabbedResultsRenderer, is delegated to
 * WatchNextTabbedResultsRendererSerializer. Decoding walks the keys the decoder reports, keeps the
 * decoded renderer and records that index 0 was seen. Input that lacks that element is rejected,
 * and encoding writes the one element back out.
 */
package com.torsanix.innertube.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TabbedRendererSerializer : GeneratedSerializer<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.torsanix.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer",
        this,
        1,
    ).apply {
        // False marks the element as required, and any index other than 0 reported by the decoder
        // throws UnknownFieldException.
        addElement("watchNextTabbedResultsRenderer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(WatchNextTabbedResultsRendererSerializer)

    override fun deserialize(decoder: Decoder): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer {
        val composite = decoder.beginStructure(descriptor)
        // Starts as null and stays null only if the key never appears, which the check after the
        // loop turns into a missing-field error.
        var watchNextTabbedResultsRenderer: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer? = null
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // Passing the earlier value means a repeated key is decoded with the first
                    // result as its previous value.
                    watchNextTabbedResultsRenderer = composite.decodeSerializableElement(
                        descriptor, 0, WatchNextTabbedResultsRendererSerializer, watchNextTabbedResultsRenderer
                    )
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The element is required, so it must have been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! is reached only after the presence check, so the renderer is non-null here.
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer(watchNextTabbedResultsRenderer!!)
    }

    override fun serialize(encoder: Encoder, obj: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, WatchNextTabbedResultsRendererSerializer, obj.watchNextTabbedResultsRenderer)
        composite.endStructure(descriptor)
    }
}
