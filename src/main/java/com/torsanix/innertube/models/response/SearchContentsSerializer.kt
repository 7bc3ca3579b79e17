/*
 * Reads and writes the contents of a search response: a structure with one element,
 * tabbedSearchResultsRenderer, whose value is handled by TabsSerializer and may be null. Decoding
 * accepts only that key and tracks whether it appeared. It then passes the possibly null tabs
 * straight to SearchResponse.Contents.
 */
package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.Tabs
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
import com.torsanix.innertube.models.response.TabsSerializer

@OptIn(InternalSerializationApi::class)
object SearchContentsSerializer : GeneratedSerializer<SearchResponse.Contents> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.torsanix.innertube.models.response.SearchResponse.Contents",
        this,
        1,
    ).apply {
        addElement("tabbedSearchResultsRenderer", false)
    }

    /**
     * Wrapped in nullable so the child serializer matches the nullable decode and encode calls
     * used for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TabsSerializer.nullable)

    override fun deserialize(decoder: Decoder): SearchResponse.Contents {
        val composite = decoder.beginStructure(descriptor)
        var tabbedSearchResultsRenderer: Tabs? = null
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    tabbedSearchResultsRenderer = composite.decodeNullableSerializableElement(
                        descriptor, 0, TabsSerializer, tabbedSearchResultsRenderer
                    )
                    // Set even when the decoded value is null, since the check below concerns the
                    // key being present, not the key holding tabs.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The element is required (though nullable), so it must have been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // There is no !! here: a present key with a null value yields contents whose
        // tabbedSearchResultsRenderer is null.
        return SearchResponse.Contents(tabbedSearchResultsRenderer)
    }

    override fun serialize(encoder: Encoder, obj: SearchResponse.Contents) {
        val composite = encoder.beginStructure(descriptor)
        // Uses the nullable encoder, so a null value goes to the encoder as null and
        // TabsSerializer is not called for it.
        composite.encodeNullableSerializableElement(descriptor, 0, TabsSerializer, obj.tabbedSearchResultsRenderer)
        composite.endStructure(descriptor)
    }
}
