/*
 * Models the JSON answers of the service's endpoints as nested data classes. Every secondary
 * constructor here takes an Int mask plus nullable values, ignores the mask, narrows required
 * values with req and converts raw lists with typed, so a serializer can pass whatever it decoded.
 * Classes using plugin serializers rely instead on null defaults for their optional properties.
 * Some companions hold arrays of list serializers built with listSer. UnwrappedListItemSerializer
 * lets a playlist shelf hold bare list items while the JSON keeps their wrappers.
 */
package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.Button
import com.torsanix.innertube.models.Continuation
import com.torsanix.innertube.models.ContinuationSerializer
import com.torsanix.innertube.models.GridRenderer
import com.torsanix.innertube.models.GridRendererSerializer
import com.torsanix.innertube.models.Menu
import com.torsanix.innertube.models.MusicQueueRenderer
import com.torsanix.innertube.models.MusicResponsiveListItemRenderer
import com.torsanix.innertube.models.MusicShelfRenderer
import com.torsanix.innertube.models.MusicShelfRendererContentSerializer
import com.torsanix.innertube.models.MusicTwoRowItemRenderer
import com.torsanix.innertube.models.PlaylistPanelRenderer
import com.torsanix.innertube.models.ResponseContext
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.SectionListRenderer
import com.torsanix.innertube.models.Tabs
import com.torsanix.innertube.models.ThumbnailRenderer
import com.torsanix.innertube.models.Thumbnails
import com.torsanix.innertube.models.listSer
import com.torsanix.innertube.models.req
import com.torsanix.innertube.models.typed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// The answers of search, browse, next, player and the Piped streams endpoint.

@Serializable(with = SearchResponseSerializer::class)
data class SearchResponse(val contents: Contents?, val continuationContents: ContinuationContents?) {
    /**
     * Neither field is required, so the mask is simply dropped. A search answer may hold contents,
     * continuationContents, both or neither.
     */
    constructor(seen: Int, contents: Contents?, continuationContents: ContinuationContents?) : this(contents, continuationContents)

    @Serializable(with = SearchContentsSerializer::class)
    data class Contents(val tabbedSearchResultsRenderer: Tabs?)

    @Serializable(with = ContinuationContentsSerializer::class)
    data class ContinuationContents(
        @Serializable(with = MusicShelfContinuationSerializer::class)
        val musicShelfContinuation: MusicShelfContinuation,
    ) {
        // ContinuationContentsSerializer calls this with its mask and a possibly null decoded
        // value. req narrows that value to the non-null property the primary constructor needs.
        constructor(seen: Int, musicShelfContinuation: SearchResponse.ContinuationContents.MusicShelfContinuation?) :
            this(musicShelfContinuation.req("musicShelfContinuation"))

        @Serializable(with = MusicShelfContinuationSerializer::class)
        data class MusicShelfContinuation(val contents: List<Content>, val continuations: List<Continuation>?) {
            // Here the mask comes last, as in the other continuation classes of this file. typed
            // turns the raw lists into typed ones, and only contents is narrowed with req, so
            // continuations may stay null.
            constructor(contents: List<*>?, continuations: List<*>?, seen: Int) :
                this(contents.typed<Content>().req("contents"), continuations.typed<Continuation>())

            @Serializable(with = MusicShelfContentSerializer::class)
            data class Content(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer)

            companion object {
                // Entries follow field order: contents, then continuations. Neither element
                // serializer accepts null entries, unlike those of SectionListContinuation.
                val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(MusicShelfContentSerializer), listSer(ContinuationSerializer))
            }
        }
    }
}

/**
 * Uses the plugin serializer. Every property defaults to null, so a response lacking any of these
 * keys still decodes. microformat names MicroformatSerializer on the property as well as on its
 * class.
 */
@Serializable
data class BrowseResponse(
    val contents: Contents? = null,
    val continuationContents: ContinuationContents? = null,
    val header: Header? = null,
    @Serializable(with = MicroformatSerializer::class)
    val microformat: Microformat? = null,
    val responseContext: ResponseContext? = null,
) {
    @Serializable(with = BrowseResponseContentsSerializer::class)
    data class Contents(
        val singleColumnBrowseResultsRenderer: Tabs?,
        val twoColumnBrowseResultsRenderer: TwoColumnBrowseResultsRenderer?,
        val sectionListRenderer: SectionListRenderer?,
    ) {
        /**
         * Parameters are matched by position, not by name: tabs fills
         * singleColumnBrowseResultsRenderer and twoColumnRenderer fills
         * twoColumnBrowseResultsRenderer.
         */
        constructor(mask: Int, tabs: Tabs?, twoColumnRenderer: TwoColumnBrowseResultsRenderer?, sectionListRenderer: SectionListRenderer?) :
            this(tabs, twoColumnRenderer, sectionListRenderer)
    }

    @Serializable(with = TwoColumnBrowseResultsRendererSerializer::class)
    data class TwoColumnBrowseResultsRenderer(val tabs: List<Tab?>?, val secondaryContents: SecondaryContents?) {
        /**
         * tabs may stay null, and its entries may be null as well, matching the nullable Tab
         * element type.
         */
        constructor(seen: Int, tabs: List<*>?, secondaryContents: SecondaryContents?) : this(tabs.typed<Tab?>(), secondaryContents)

        companion object {
            // Holds the tabs list serializer, whose elements accept null.
            val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(Tab.serializer().nullable))
        }
    }

    /**
     * Plugin serializer with no default, so tabRenderer must be present for a Tab to decode.
     */
    @Serializable
    data class Tab(val tabRenderer: Tabs.Tab.TabRenderer)

    @Serializable(with = SecondaryContentsSerializer::class)
    data class SecondaryContents(val sectionListRenderer: SectionListRenderer? = null) {
        /**
         * The single field is optional and the mask is dropped.
         */
        constructor(seen: Int, sectionListRenderer: SectionListRenderer?) : this(sectionListRenderer)
    }

    /**
     * Plugin serializer with null defaults. Each property names its own custom serializer,
     * matching the with= on its nested class.
     */
    @Serializable
    data class ContinuationContents(
        @Serializable(with = SectionListContinuationSerializer::class)
        val sectionListContinuation: SectionListContinuation? = null,
        @Serializable(with = MusicPlaylistShelfContinuationSerializer::class)
        val musicPlaylistShelfContinuation: MusicPlaylistShelfContinuation? = null,
        @Serializable(with = GridContinuationSerializer::class)
        val gridContinuation: GridContinuation? = null,
    ) {
        @Serializable(with = SectionListContinuationSerializer::class)
        data class SectionListContinuation(val contents: List<Content>, val continuations: List<Continuation>?) {
            /**
             * Mask last. contents must be present after typed conversion, while continuations may
             * be null.
             */
            constructor(contents: List<*>?, continuations: List<*>?, seen: Int) :
                this(contents.typed<Content>().req("contents"), continuations.typed<Continuation>())

            /**
             * Each slot defaults to null, so an entry carrying only one of these renderers decodes
             * with the other two null.
             */
            @Serializable
            data class Content(
                val musicCarouselShelfRenderer: com.torsanix.innertube.models.MusicCarouselShelfRenderer? = null,
                val musicShelfRenderer: MusicShelfRenderer? = null,
                @Serializable(with = GridRendererSerializer::class)
                val gridRenderer: GridRenderer? = null,
            )

            companion object {
                // Both list element serializers accept null entries; contents comes first,
                // continuations second.
                val elementSerializers: Array<KSerializer<Any>> = arrayOf(listSer(Content.serializer().nullable), listSer(ContinuationSerializer.nullable))
            }
        }

        /** The shelf's items arrive wrapped as {"musicResponsiveListItemRenderer": ...}; the list holds them unwrapped. */
        @Serializable(with = MusicPlaylistShelfContinuationSerializer::class)
        data class MusicPlaylistShelfContinuation(val contents: List<MusicResponsiveListItemRenderer>, val continuations: List<Continuation>?) {
            /**
             * Same mask-last shape. Per elementSerializers, the contents entries are read through
             * UnwrappedListItemSerializer.
             */
            constructor(contents: List<*>?, continuations: List<*>?, seen: Int) :
                this(contents.typed<MusicResponsiveListItemRenderer>().req("contents"), continuations.typed<Continuation>())

            companion object {
                // The first list uses UnwrappedListItemSerializer, so each wrapper object becomes
                // a bare MusicResponsiveListItemRenderer.
                val elementSerializers: Array<KSerializer<Any>> = arrayOf(listSer(UnwrappedListItemSerializer.nullable), listSer(ContinuationSerializer.nullable))
            }
        }

        @Serializable(with = GridContinuationSerializer::class)
        data class GridContinuation(val items: List<ContinuationItem>, val continuations: List<Continuation>?) {
            /**
             * Here the list key is items, not contents, and req receives that name.
             */
            constructor(items: List<*>?, continuations: List<*>?, seen1: Int) :
                this(items.typed<ContinuationItem>().req("items"), continuations.typed<Continuation>())

            companion object {
                // Unlike the two siblings above, neither list accepts null entries.
                val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(ContinuationItem.serializer()), listSer(ContinuationSerializer))
            }
        }
    }

    /**
     * A missing renderer key leaves the item with a null renderer.
     */
    @Serializable
    data class ContinuationItem(val musicTwoRowItemRenderer: MusicTwoRowItemRenderer? = null)

    /**
     * Every header kind is optional with a null default. musicHeaderRenderer relies on the with=
     * on its class rather than on the property.
     */
    @Serializable
    data class Header(
        @Serializable(with = MusicImmersiveHeaderRendererSerializer::class)
        val musicImmersiveHeaderRenderer: MusicImmersiveHeaderRenderer? = null,
        @Serializable(with = MusicDetailHeaderRendererSerializer::class)
        val musicDetailHeaderRenderer: MusicDetailHeaderRenderer? = null,
        @Serializable(with = MusicEditablePlaylistDetailHeaderRendererSerializer::class)
        val musicEditablePlaylistDetailHeaderRenderer: MusicEditablePlaylistDetailHeaderRenderer? = null,
        @Serializable(with = MusicVisualHeaderRendererSerializer::class)
        val musicVisualHeaderRenderer: MusicVisualHeaderRenderer? = null,
        val musicHeaderRenderer: MusicHeaderRenderer? = null,
    ) {
        /**
         * Declares no mask-taking constructor. title and menu are non-null, and the rest are
         * nullable.
         */
        @Serializable(with = MusicImmersiveHeaderRendererSerializer::class)
        data class MusicImmersiveHeaderRenderer(
            val title: Runs,
            val description: Runs?,
            val thumbnail: ThumbnailRenderer?,
            val playButton: Button?,
            val startRadioButton: Button?,
            val menu: Menu,
        )

        @Serializable(with = MusicDetailHeaderRendererSerializer::class)
        data class MusicDetailHeaderRenderer(
            val title: Runs,
            val subtitle: Runs,
            val secondSubtitle: Runs,
            val description: Runs?,
            val thumbnail: ThumbnailRenderer,
            val menu: Menu,
        ) {
            /**
             * Only description may be null. req receives each required field's name, and the mask
             * is unused.
             */
            constructor(seen1: Int, title: Runs?, subtitle: Runs?, secondSubtitle: Runs?, description: Runs?, thumbnail: ThumbnailRenderer?, menu: Menu?) :
                this(title.req("title"), subtitle.req("subtitle"), secondSubtitle.req("secondSubtitle"), description, thumbnail.req("thumbnail"), menu.req("menu"))
        }

        @Serializable(with = MusicEditablePlaylistDetailHeaderRendererSerializer::class)
        data class MusicEditablePlaylistDetailHeaderRenderer(val header: Header) {
            /**
             * Header here is the nested class below, which shadows BrowseResponse.Header inside
             * this class.
             */
            constructor(seen1: Int, header: Header?) : this(header.req("header"))

            @Serializable(with = MusicEditablePlaylistDetailHeaderSerializer::class)
            data class Header(val musicDetailHeaderRenderer: MusicDetailHeaderRenderer?, val musicResponsiveHeaderRenderer: MusicHeaderRenderer?) {
                // Both inner headers are optional. The parameter musicResponsiveHeaderRenderer
                // fills the property of the same name, whose type is MusicHeaderRenderer.
                constructor(mask: Int, musicDetailHeaderRenderer: MusicDetailHeaderRenderer?, musicResponsiveHeaderRenderer: MusicHeaderRenderer?) :
                    this(musicDetailHeaderRenderer, musicResponsiveHeaderRenderer)
            }
        }

        @Serializable(with = MusicVisualHeaderRendererSerializer::class)
        data class MusicVisualHeaderRenderer(val title: Runs, val foregroundThumbnail: ThumbnailRenderer, val thumbnail: ThumbnailRenderer?) {
            /**
             * title and foregroundThumbnail are required; thumbnail may be null.
             */
            constructor(seen: Int, title: Runs?, foregroundThumbnail: ThumbnailRenderer?, thumbnail: ThumbnailRenderer?) :
                this(title.req("title"), foregroundThumbnail.req("foregroundThumbnail"), thumbnail)
        }

        @Serializable(with = MusicHeaderRendererSerializer::class)
        data class MusicHeaderRenderer(
            val title: Runs? = null,
            val subtitle: Runs? = null,
            val secondSubtitle: Runs? = null,
            val description: Runs? = null,
            val thumbnail: ThumbnailRenderer? = null,
        ) {
            /**
             * MusicHeaderRendererSerializer calls this with its mask and five decoded values. The
             * mask is dropped and every value, null or not, is kept.
             */
            constructor(seen: Int, title: Runs?, subtitle: Runs?, secondSubtitle: Runs?, description: Runs?, thumbnail: ThumbnailRenderer?) :
                this(title, subtitle, secondSubtitle, description, thumbnail)
        }
    }

    @Serializable(with = MicroformatSerializer::class)
    data class Microformat(val microformatDataRenderer: MicroformatDataRenderer?) {
        /**
         * microformatDataRenderer may be missing; the mask is dropped.
         */
        constructor(seen: Int, microformatDataRenderer: MicroformatDataRenderer?) : this(microformatDataRenderer)

        @Serializable(with = MicroformatDataRendererSerializer::class)
        data class MicroformatDataRenderer(val urlCanonical: String?) {
            constructor(seen1: Int, urlCanonical: String?) : this(urlCanonical)
        }
    }

    /**
     * Both thumbnail and thumbnailCrop are nullable, and the mask-first constructor keeps them as
     * given.
     */
    @Serializable(with = MusicThumbnailRendererSerializer::class)
    data class MusicThumbnailRenderer(val thumbnail: Thumbnails?, val thumbnailCrop: String?) {
        constructor(seen: Int, thumbnail: Thumbnails?, thumbnailCrop: String?) : this(thumbnail, thumbnailCrop)
    }
}

/**
 * Plugin serializer, with both properties defaulting to null.
 */
@Serializable
data class NextResponse(
    val contents: Contents? = null,
    val continuationContents: ContinuationContents? = null,
) {
    /**
     * When contents is present, it must carry singleColumnMusicWatchNextResultsRenderer, which in
     * turn must carry tabbedRenderer; neither has a default.
     */
    @Serializable
    data class Contents(val singleColumnMusicWatchNextResultsRenderer: SingleColumnMusicWatchNextResultsRenderer) {
        @Serializable
        data class SingleColumnMusicWatchNextResultsRenderer(val tabbedRenderer: TabbedRenderer) {
            @Serializable(with = TabbedRendererSerializer::class)
            data class TabbedRenderer(val watchNextTabbedResultsRenderer: WatchNextTabbedResultsRenderer) {
                @Serializable(with = WatchNextTabbedResultsRendererSerializer::class)
                data class WatchNextTabbedResultsRenderer(val tabs: List<Tab>) {
                    /**
                     * tabs is required: typed converts the raw list and req narrows it to
                     * non-null.
                     */
                    constructor(mask: Int, tabs: List<*>?) : this(tabs.typed<Tab>().req("tabs"))

                    @Serializable
                    data class Tab(val tabRenderer: Tabs.Tab.TabRenderer)

                    companion object {
                        // A single entry: the list serializer for Tab, with non-null elements.
                        val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(Tab.serializer()))
                    }
                }
            }
        }
    }

    @Serializable(with = NextResponseContinuationContentsSerializer::class)
    data class ContinuationContents(val playlistPanelContinuation: PlaylistPanelRenderer) {
        /**
         * playlistPanelContinuation is required, and req narrows the decoded value.
         */
        constructor(seen: Int, playlistPanelContinuation: PlaylistPanelRenderer?) :
            this(playlistPanelContinuation.req("playlistPanelContinuation"))
    }
}

/**
 * responseContext and playabilityStatus are the required properties; the other three may be null.
 */
@Serializable(with = PlayerResponseSerializer::class)
data class PlayerResponse(
    val responseContext: ResponseContext,
    val playabilityStatus: PlayabilityStatus,
    val playerConfig: PlayerConfig?,
    val streamingData: StreamingData?,
    val videoDetails: VideoDetails?,
) {
    /**
     * The mask is unused. req narrows the two required values, and the three optional ones pass
     * through.
     */
    constructor(
        seen: Int, responseContext: ResponseContext?, playabilityStatus: PlayabilityStatus?,
        playerConfig: PlayerConfig?, streamingData: StreamingData?, videoDetails: VideoDetails?,
    ) : this(responseContext.req("responseContext"), playabilityStatus.req("playabilityStatus"), playerConfig, streamingData, videoDetails)

    /** The names MultiplexedCallback reads. */
    val ILllll1: PlayabilityStatus get() = playabilityStatus
    val LIll: StreamingData? get() = streamingData

    @Serializable(with = PlayabilityStatusSerializer::class)
    data class PlayabilityStatus(val status: String, val reason: String?) {
        /**
         * status is required and reason is optional.
         */
        constructor(seen1: Int, status: String?, reason: String?) : this(status.req("status"), reason)

        /**
         * Here L1LlL11 returns status and ILllll1 returns reason. The same name ILllll1 on
         * PlayerResponse returns playabilityStatus instead, so the receiver's type decides the
         * meaning.
         */
        val L1LlL11: String get() = status
        val ILllll1: String? get() = reason
    }

    @Serializable(with = PlayerConfigSerializer::class)
    data class PlayerConfig(val audioConfig: AudioConfig) {
        /**
         * audioConfig is required whenever playerConfig is present.
         */
        constructor(mask: Int, audioConfig: AudioConfig?) : this(audioConfig.req("audioConfig"))

        @Serializable(with = AudioConfigSerializer::class)
        data class AudioConfig(val loudnessDb: Double? = null, val perceptualLoudnessDb: Double? = null) {
            // AudioConfigSerializer calls this with its mask and both values. Both may be null and
            // are kept as given.
            constructor(seen: Int, loudnessDb: Double?, perceptualLoudnessDb: Double?) : this(loudnessDb, perceptualLoudnessDb)
        }
    }

    @Serializable(with = StreamingDataSerializer::class)
    data class StreamingData(
        val formats: List<Format>? = null,
        val adaptiveFormats: List<Format>,
        val expiresInSeconds: Int,
    ) {
        /**
         * formats keeps its null when absent; adaptiveFormats and expiresInSeconds go through req.
         */
        constructor(seen: Int, formats: List<PlayerResponse.StreamingData.Format>?, adaptiveFormats: List<PlayerResponse.StreamingData.Format>?, expiresInSeconds: Int?) :
            this(formats, adaptiveFormats.req("adaptiveFormats"), expiresInSeconds.req("expiresInSeconds"))

        /**
         * ILllll1 returns adaptiveFormats and I1I1 returns expiresInSeconds, unlike the same-named
         * getters on Format.
         */
        val ILllll1: List<Format> get() = adaptiveFormats
        val I1I1: Int get() = expiresInSeconds

        /**
         * Plugin serializer. itag, mimeType and bitrate have no default and so must be present,
         * while contentLength and approxDurationMs are kept as strings.
         */
        @Serializable
        data class Format(
            val itag: Int,
            val url: String? = null,
            val mimeType: String,
            val bitrate: Int,
            val width: Int? = null,
            val height: Int? = null,
            val contentLength: String? = null,
            val quality: String? = null,
            val audioQuality: String? = null,
            val audioSampleRate: Int? = null,
            val audioChannels: Int? = null,
            val approxDurationMs: String? = null,
        ) {
            /**
             * Each alias returns one property unchanged: itag, width, mimeType, bitrate and url,
             * in that order.
             */
            val L1LlL11: Int get() = itag
            val lIll: Int? get() = width
            val I1I1: String get() = mimeType
            val LIll: Int get() = bitrate
            val ILllll1: String? get() = url
        }
    }

    @Serializable(with = VideoDetailsSerializer::class)
    data class VideoDetails(
        val videoId: String,
        val title: String,
        val author: String,
        val channelId: String,
        val lengthSeconds: String,
        val musicVideoType: String?,
        val viewCount: String,
        val thumbnail: Thumbnails,
    ) {
        /**
         * Only musicVideoType may be null. req narrows the other seven, and lengthSeconds and
         * viewCount stay strings.
         */
        constructor(
            seen: Int, videoId: String?, title: String?, author: String?, channelId: String?, lengthSeconds: String?,
            musicVideoType: String?, viewCount: String?, thumbnail: Thumbnails?,
        ) : this(
            videoId.req("videoId"), title.req("title"), author.req("author"), channelId.req("channelId"),
            lengthSeconds.req("lengthSeconds"), musicVideoType, viewCount.req("viewCount"), thumbnail.req("thumbnail"),
        )
    }
}

/**
 * Plugin serializer. audioStreams has no default, so the key is required.
 */
@Serializable
data class PipedResponse(val audioStreams: List<AudioStream>) {
    @Serializable(with = AudioStreamSerializer::class)
    data class AudioStream(val itag: Int, val url: String, val bitrate: Int) {
        /**
         * Arguments arrive as itag, bitrate, url, unlike the primary's itag, url, bitrate. The
         * body reorders them, so callers must pass bitrate second.
         */
        constructor(seen: Int, itag: Int?, bitrate: Int?, url: String?) : this(itag.req("itag"), url.req("url"), bitrate.req("bitrate"))
    }
}

/** A playlist shelf item as the service sends it, {"musicResponsiveListItemRenderer": ...}, read unwrapped. */
object UnwrappedListItemSerializer : KSerializer<MusicResponsiveListItemRenderer> {
    /**
     * Reusing the wrapper's descriptor makes formats see the wrapper object's shape, not the bare
     * renderer.
     */
    override val descriptor = MusicShelfRendererContentSerializer.descriptor

    /**
     * Decodes the whole wrapper, then keeps only its musicResponsiveListItemRenderer.
     */
    override fun deserialize(decoder: Decoder) = MusicShelfRendererContentSerializer.deserialize(decoder).musicResponsiveListItemRenderer

    /**
     * Wraps the value in MusicShelfRenderer.Content before writing, so encoding mirrors decoding
     * and the wrapper key reappears on output.
     */
    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer) =
        MusicShelfRendererContentSerializer.serialize(encoder, MusicShelfRenderer.Content(value))
}
