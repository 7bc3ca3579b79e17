/*
 * Reads and writes NextResponse.ContinuationContents, a structure with the single element
 * playlistPanelContinuation, and hands all of that element's content to
 * PlaylistPanelRendererSerializer. Decoding loops until the decoder reports no more elements, then
 * passes the constructor a flag saying whether the element was read, ahead of the value. Encoding
 * always writes the single element with the non-nullable call.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsanix.innertube.models.response

import app.serializers.PlaylistPanelRendererSerializer
import com.torsanix.innertube.models.PlaylistPanelRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NextResponseContinuationContentsSerializer : GeneratedSerializer<NextResponse.ContinuationContents> {
    /**
     * The element count of 1 must equal the number of addElement calls, and 0 is the only index
     * the decode loop accepts.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.NextResponse.ContinuationContents", this, 1).also {
        it.addElement("playlistPanelContinuation", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PlaylistPanelRendererSerializer
        )
    }

    override fun deserialize(decoder: Decoder): NextResponse.ContinuationContents {
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // If the key is missing, this stays null and the constructor receives seen = 0 with a null
        // value.
        var playlistPanelContinuation: PlaylistPanelRenderer? = null
        // set to 1 once the only element has been read
        var seen = 0
        var index = -1
        loop@ while (true) {
            when (input.decodeElementIndex(serialDesc).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The non-nullable decode call does no null handling here, so any null in the
                    // input reaches PlaylistPanelRendererSerializer. The earlier value is passed
                    // back if the key repeats.
                    playlistPanelContinuation = input.decodeSerializableElement(serialDesc, 0, PlaylistPanelRendererSerializer, playlistPanelContinuation)
                    // A plain assignment is enough because there is only one element, and a
                    // repeated key leaves the flag at 1.
                    seen = 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return NextResponse.ContinuationContents(seen, playlistPanelContinuation)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.ContinuationContents) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // value.playlistPanelContinuation goes straight to the nested serializer with no null
        // check in this method.
        output.encodeSerializableElement(serialDesc, 0, PlaylistPanelRendererSerializer, value.playlistPanelContinuation)
        output.endStructure(serialDesc)
    }
}
