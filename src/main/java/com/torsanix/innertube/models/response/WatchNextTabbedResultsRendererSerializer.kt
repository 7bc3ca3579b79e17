/*
 * Converts WatchNextTabbedResultsRenderer, which holds a single tabs list at index 0, to and from
 * a structured encoding. Both directions get the list serializer from entry 0 of the model's own
 * childSerializers array rather than naming a serializer here. Decoding casts the result back to a
 * nullable list of Tab, records bit 1 in a mask when tabs appears and builds the renderer from the
 * mask and the list. Encoding casts the same serializer to KSerializer<Any?> so that it accepts
 * value.tabs. Because the serializer is shared, any change to entry 0 of that array changes this
 * format in both directions.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WatchNextTabbedResultsRendererSerializer : GeneratedSerializer<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer", this, 1).apply {
        addElement("tabs", false)
    }

    /**
     * This reuses the same array entry that deserialize and serialize read, so the reported child
     * serializer matches the one actually used.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.childSerializers[0])

    override fun deserialize(decoder: Decoder): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer = deserialize(decoder.beginStructure(descriptor))

    @Suppress("UNCHECKED_CAST")
    private fun deserialize(decoder: CompositeDecoder): NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer {
        // one bit per element that was read
        var mask = 0
        var tabs: List<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.Tab>? = null
        var done = false
        while (!done) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> done = true // no more elements
                0 -> {
                    // The element serializer is typed only by the array's element type, so the
                    // result has to be cast. A missing key leaves tabs null and the mask at 0, and
                    // a repeated key decodes with the earlier list passed as the previous value.
                    tabs = decoder.decodeSerializableElement(descriptor, index, NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.childSerializers[0], tabs) as List<NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.Tab>?
                    mask = mask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer(mask, tabs)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer) = encoder.serialize(value)

    @Suppress("UNCHECKED_CAST")
    @JvmName("serializeValue")
    private fun Encoder.serialize(value: NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer) {
        val output = beginStructure(descriptor)
        // The cast to KSerializer<Any?> lets encodeSerializableElement accept value.tabs whatever
        // the entry's declared type parameter is.
        output.encodeSerializableElement(descriptor, 0, NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.childSerializers[0] as KSerializer<Any?>, value.tabs)
        output.endStructure(descriptor)
    }
}
