/*
 * Defines the data classes a service page is decoded into: tabs hold a section list or a queue,
 * sections hold shelves or grids, and shelves hold list items, two-row items, navigation buttons
 * or cards. Many classes name a serializer object, such as TabRendererSerializer, that records in
 * an Int mask which elements it read and then calls a secondary constructor taking that mask
 * first. Those constructors pass required values through req, labelled with their JSON key, and
 * pass decoded lists through typed<...>() to restore their element type. Companion
 * childSerializers arrays hold the element serializers, with lists cast by listSer to fit
 * Array<KSerializer<Any>>. Classes marked plain @Serializable use the plugin serializer, where a
 * property without a default must be present in the input.
 */
package com.torsanix.innertube.models

import app.serializers.MusicDescriptionShelfRendererSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

// The renderers of the service's pages (shelves, grids, list items, queue).

@Suppress("UNCHECKED_CAST")
internal fun <T> listSer(s: KSerializer<T>): KSerializer<Any> = ListSerializer(s) as KSerializer<Any>

/**
 * Root of the tab tree, read by TabsSerializer from the response package. Each Tab wraps one
 * TabRenderer, whose content carries a section list, a queue, or neither.
 */
@Serializable(with = com.torsanix.innertube.models.response.TabsSerializer::class)
data class Tabs(val tabs: List<Tab>) {
    // Serializer entry: the Int is the seen mask, and req turns the nullable tab list into the
    // non-null list the primary constructor needs; what happens on null is up to req.
    constructor(seen: Int, tabs: List<Tabs.Tab>?) : this(tabs.req("tabs"))

    @Serializable(with = TabSerializer::class)
    data class Tab(val tabRenderer: TabRenderer) {
        // tabRenderer is the only modelled key, and it goes through req under that name.
        constructor(seen1: Int, tabRenderer: TabRenderer?) : this(tabRenderer.req("tabRenderer"))

        // All three properties default to null, matching the three optional elements of
        // TabRendererSerializer, so a tab may carry its content inline, only an endpoint for
        // loading it, or both.
        @Serializable(with = TabRendererSerializer::class)
        data class TabRenderer(val title: String? = null, val content: Content? = null, val endpoint: NavigationEndpoint? = null) {
            // Values go straight to the primary constructor, so an element that was never read
            // stays null.
            constructor(seen: Int, title: String?, content: Tabs.Tab.TabRenderer.Content?, endpoint: NavigationEndpoint?) :
                this(title, content, endpoint)

            // Tab body with two nullable alternatives; callers tell them apart by which property
            // is non-null.
            @Serializable(with = TabRendererContentSerializer::class)
            data class Content(val sectionListRenderer: SectionListRenderer?, val musicQueueRenderer: MusicQueueRenderer?) {
                constructor(seen: Int, sectionListRenderer: SectionListRenderer?, musicQueueRenderer: MusicQueueRenderer?) :
                    this(sectionListRenderer, musicQueueRenderer)
            }
        }
    }
}

/**
 * A page body: an optional chip header, the list of sections, and optional continuation entries
 * for further pages.
 */
@Serializable(with = SectionListRendererSerializer::class)
data class SectionListRenderer(val header: Header?, val contents: List<Content>?, val continuations: List<Continuation>?) {
    /**
     * The lists arrive untyped, matching the KSerializer<Any> entries in childSerializers;
     * typed<Content>() and typed<Continuation>() return them as element-typed lists, while header
     * passes through unchanged.
     */
    constructor(seen1: Int, header: Header?, contents: List<*>?, continuations: List<*>?) :
        this(header, contents.typed<Content>(), continuations.typed<Continuation>())

    /**
     * Only a chip cloud is modelled as a header; a null chipCloudRenderer means the header has no
     * chips.
     */
    @Serializable(with = SectionListHeaderSerializer::class)
    data class Header(val chipCloudRenderer: ChipCloudRenderer?) {
        @Serializable(with = ChipCloudRendererSerializer::class)
        data class ChipCloudRenderer(val chips: List<Chip>) {
            /**
             * typed<Chip>() restores the element type first, then req makes the list non-null
             * under the key "chips".
             */
            constructor(seen: Int, chips: List<*>?) : this(chips.typed<Chip>().req("chips"))

            @Serializable(with = ChipSerializer::class)
            data class Chip(val chipCloudChipRenderer: ChipCloudChipRenderer) {
                constructor(seen: Int, chipCloudChipRenderer: ChipCloudChipRenderer?) :
                    this(chipCloudChipRenderer.req("chipCloudChipRenderer"))

                // One filter chip. isSelected is a plain Boolean with no default, so every decoded
                // chip carries an explicit true or false.
                @Serializable(with = ChipCloudChipRendererSerializer::class)
                data class ChipCloudChipRenderer(val isSelected: Boolean, val navigationEndpoint: NavigationEndpoint, val text: Runs?, val uniqueId: String?) {
                    // isSelected is passed as given and navigationEndpoint goes through req; text
                    // and uniqueId may be null.
                    constructor(seen: Int, isSelected: Boolean, navigationEndpoint: NavigationEndpoint?, text: Runs?, uniqueId: String?) :
                        this(isSelected, navigationEndpoint.req("navigationEndpoint"), text, uniqueId)
                }
            }

            companion object {
                /**
                 * Serializer for the single element, the chip list, wrapped by listSer so it fits
                 * the KSerializer<Any> array.
                 */
                val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(ChipSerializer))
            }
        }
    }

    /**
     * Plugin-serialized section: each renderer kind has its own nullable property defaulting to
     * null, so a section's kind is found by which property is set. The three annotated properties
     * are read with their named serializer rather than the class default.
     */
    @Serializable
    data class Content(
        val musicCarouselShelfRenderer: MusicCarouselShelfRenderer? = null,
        val musicShelfRenderer: MusicShelfRenderer? = null,
        @Serializable(with = MusicCardShelfRendererSerializer::class)
        val musicCardShelfRenderer: MusicCardShelfRenderer? = null,
        val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer? = null,
        @Serializable(with = MusicDescriptionShelfRendererSerializer::class)
        val musicDescriptionShelfRenderer: MusicDescriptionShelfRenderer? = null,
        @Serializable(with = GridRendererSerializer::class)
        val gridRenderer: GridRenderer? = null,
    )

    companion object {
        /**
         * Element serializers in the order header, contents, continuations, which is the same
         * order as the secondary constructor's parameters; Content uses its plugin serializer(),
         * and the other two are named objects.
         */
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            SectionListHeaderSerializer as KSerializer<Any>,
            listSer(Content.serializer()),
            listSer(ContinuationSerializer),
        )
    }
}

/**
 * Plugin-serialized shelf; every property defaults to null, so an empty JSON object decodes to a
 * shelf with nothing set.
 */
@Serializable
data class MusicShelfRenderer(
    val title: Runs? = null,
    val contents: List<Content>? = null,
    val bottomEndpoint: NavigationEndpoint? = null,
    val moreContentButton: Button? = null,
    val continuations: List<Continuation>? = null,
) {
    @Serializable(with = MusicShelfRendererContentSerializer::class)
    data class Content(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer) {
        /**
         * Every shelf row must hold a list item renderer, which is passed through req under its
         * JSON key.
         */
        constructor(seen1: Int, musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?) :
            this(musicResponsiveListItemRenderer.req("musicResponsiveListItemRenderer"))
    }
}

/**
 * Playlist rows reuse MusicShelfRenderer.Content. contents has no default, so the plugin
 * serializer rejects input without it.
 */
@Serializable
data class MusicPlaylistShelfRenderer(
    val playlistId: String? = null,
    val contents: List<MusicShelfRenderer.Content>,
    val continuations: List<Continuation>? = null,
)

/**
 * header is read with the same serializer that the Header class names, and contents has no
 * default, so every carousel must list its items.
 */
@Serializable
data class MusicCarouselShelfRenderer(
    @Serializable(with = MusicCarouselShelfHeaderSerializer::class)
    val header: Header? = null,
    val contents: List<Content>,
) {
    @Serializable(with = MusicCarouselShelfHeaderSerializer::class)
    data class Header(val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer) {
        /**
         * The basic header renderer is required via req.
         */
        constructor(seen1: Int, musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer?) :
            this(musicCarouselShelfBasicHeaderRenderer.req("musicCarouselShelfBasicHeaderRenderer"))

        @Serializable(with = MusicCarouselShelfBasicHeaderRendererSerializer::class)
        data class MusicCarouselShelfBasicHeaderRenderer(
            val title: Runs,
            val strapline: Runs? = null,
            val moreContentButton: Button? = null,
        ) {
            // title goes through req; strapline and moreContentButton may be null, for example
            // when a carousel has no "more" button.
            constructor(seen: Int, title: Runs?, strapline: Runs?, moreContentButton: Button?) :
                this(title.req("title"), strapline, moreContentButton)
        }
    }

    /**
     * Carousel item: three item kinds, each nullable with a null default; the non-null one gives
     * the item's kind.
     */
    @Serializable
    data class Content(
        val musicTwoRowItemRenderer: MusicTwoRowItemRenderer? = null,
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null,
        val musicNavigationButtonRenderer: MusicNavigationButtonRenderer? = null,
    )
}

/**
 * Every property except contents and subtitleBadges is non-null in the primary constructor.
 */
@Serializable(with = MusicCardShelfRendererSerializer::class)
data class MusicCardShelfRenderer(
    val title: Runs,
    val subtitle: Runs,
    val thumbnail: ThumbnailRenderer,
    val header: Header,
    val contents: List<Content>?,
    val buttons: List<Button>,
    val onTap: NavigationEndpoint,
    val subtitleBadges: List<Badges>?,
) {
    /**
     * The mask comes first, then the eight elements in descriptor order, with list elements
     * arriving untyped and typed by typed<...>(). Six values go through req under their JSON keys:
     * title, subtitle, thumbnail, header, buttons and onTap; contents and subtitleBadges stay
     * nullable.
     */
    constructor(
        seen: Int, title: Runs?, subtitle: Runs?, thumbnail: ThumbnailRenderer?, header: Header?,
        contents: List<*>?, buttons: List<*>?, onTap: NavigationEndpoint?, subtitleBadges: List<*>?,
    ) : this(
        title.req("title"), subtitle.req("subtitle"), thumbnail.req("thumbnail"), header.req("header"),
        contents.typed<Content>(), buttons.typed<Button>().req("buttons"), onTap.req("onTap"), subtitleBadges.typed<Badges>(),
    )

    @Serializable(with = MusicCardShelfHeaderSerializer::class)
    data class Header(val musicCardShelfHeaderBasicRenderer: MusicCardShelfHeaderBasicRenderer) {
        // The basic header renderer is required via req.
        constructor(seen: Int, musicCardShelfHeaderBasicRenderer: MusicCardShelfHeaderBasicRenderer?) :
            this(musicCardShelfHeaderBasicRenderer.req("musicCardShelfHeaderBasicRenderer"))

        /** The JSON key "title" is read into [runs]. */
        @Serializable(with = MusicCardShelfHeaderBasicRendererSerializer::class)
        data class MusicCardShelfHeaderBasicRenderer(val runs: Runs) {
            // The req label is "title", the JSON key, not the property name runs.
            constructor(seen1: Int, runs: Runs?) : this(runs.req("title"))
        }
    }

    @Serializable(with = MusicCardShelfRendererContentSerializer::class)
    data class Content(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?) {
        /**
         * Unlike most wrappers here, the item is not required: a card entry without it keeps null.
         */
        constructor(seen: Int, musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?) :
            this(musicResponsiveListItemRenderer)
    }

    companion object {
        /**
         * There is one serializer per element, from title to subtitleBadges. RunsSerializer
         * appears twice, once for title and once for subtitle, and the list elements are wrapped
         * by listSer.
         */
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            RunsSerializer as KSerializer<Any>, RunsSerializer as KSerializer<Any>,
            ThumbnailRendererSerializer as KSerializer<Any>, MusicCardShelfHeaderSerializer as KSerializer<Any>,
            listSer(MusicCardShelfRendererContentSerializer), listSer(ButtonSerializer),
            NavigationEndpointSerializer as KSerializer<Any>, listSer(BadgesSerializer),
        )
    }
}

@Serializable(with = MusicDescriptionShelfRendererSerializer::class)
data class MusicDescriptionShelfRenderer(val header: Runs?, val subheader: Runs?, val description: Runs, val footer: Runs?) {
    /**
     * description is the only required value; header, subheader and footer pass through as read.
     */
    constructor(seen1: Int, header: Runs?, subheader: Runs?, description: Runs?, footer: Runs?) :
        this(header, subheader, description.req("description"), footer)
}

@Serializable(with = GridRendererSerializer::class)
data class GridRenderer(val header: Header?, val items: List<Item>, val continuations: List<Continuation>?) {
    /**
     * items is required after typed<Item>() restores its type; header and continuations are
     * optional.
     */
    constructor(seen: Int, header: Header?, items: List<*>?, continuations: List<*>?) :
        this(header, items.typed<Item>().req("items"), continuations.typed<Continuation>())

    @Serializable(with = GridRendererHeaderSerializer::class)
    data class Header(val gridHeaderRenderer: GridHeaderRenderer) {
        // gridHeaderRenderer goes through req.
        constructor(seen: Int, gridHeaderRenderer: GridRenderer.Header.GridHeaderRenderer?) :
            this(gridHeaderRenderer.req("gridHeaderRenderer"))

        /** The JSON key "title" is read into [runs]. */
        @Serializable(with = GridHeaderRendererSerializer::class)
        data class GridHeaderRenderer(val runs: Runs) {
            // This is the same pattern as the card shelf header: the JSON key "title" labels the
            // req check on runs.
            constructor(seen1: Int, runs: Runs?) : this(runs.req("title"))
        }
    }

    @Serializable(with = GridRendererItemSerializer::class)
    data class Item(val musicNavigationButtonRenderer: MusicNavigationButtonRenderer?, val musicTwoRowItemRenderer: MusicTwoRowItemRenderer?) {
        /**
         * Both item kinds are passed through as read, so a cell may have neither set.
         */
        constructor(seen: Int, musicNavigationButtonRenderer: MusicNavigationButtonRenderer?, musicTwoRowItemRenderer: MusicTwoRowItemRenderer?) :
            this(musicNavigationButtonRenderer, musicTwoRowItemRenderer)
    }

    companion object {
        /**
         * items uses a nullable element serializer, so a null entry inside the JSON array decodes
         * as null instead of failing; typed<Item>() then receives those entries.
         */
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            GridRendererHeaderSerializer as KSerializer<Any>,
            listSer(GridRendererItemSerializer.nullable),
            listSer(ContinuationSerializer),
        )
    }
}

/**
 * Plugin-serialized two-row item. title, thumbnailRenderer and navigationEndpoint have no default
 * and must be present, and thumbnailOverlay reuses the list item's Overlay type.
 */
@Serializable
data class MusicTwoRowItemRenderer(
    val title: Runs,
    val subtitle: Runs? = null,
    val subtitleBadges: List<Badges>? = null,
    val menu: Menu? = null,
    val thumbnailRenderer: ThumbnailRenderer,
    val navigationEndpoint: NavigationEndpoint,
    val thumbnailOverlay: MusicResponsiveListItemRenderer.Overlay? = null,
)

@Serializable(with = MusicNavigationButtonRendererSerializer::class)
data class MusicNavigationButtonRenderer(val buttonText: Runs, val solid: Solid?, val iconStyle: IconStyle?, val clickCommand: NavigationEndpoint) {
    /**
     * buttonText and clickCommand go through req; solid and iconStyle may be null.
     */
    constructor(seen: Int, buttonText: Runs?, solid: Solid?, iconStyle: IconStyle?, clickCommand: NavigationEndpoint?) :
        this(buttonText.req("buttonText"), solid, iconStyle, clickCommand.req("clickCommand"))

    /**
     * Plugin-serialized; leftStripeColor has no default and is read as a Long.
     */
    @Serializable
    data class Solid(val leftStripeColor: Long)

    @Serializable(with = IconStyleSerializer::class)
    data class IconStyle(val icon: Icon) {
        // icon is required via req.
        constructor(seen: Int, icon: Icon?) : this(icon.req("icon"))
    }
}

@Serializable(with = MusicResponsiveListItemRendererSerializer::class)
data class MusicResponsiveListItemRenderer(
    val badges: List<Badges>? = null,
    val fixedColumns: List<FlexColumn>? = null,
    val flexColumns: List<FlexColumn>,
    val thumbnail: ThumbnailRenderer? = null,
    val menu: Menu? = null,
    val playlistItemData: PlaylistItemData? = null,
    val overlay: Overlay? = null,
    val navigationEndpoint: NavigationEndpoint? = null,
) {
    /**
     * flexColumns is the only value checked with req; the other seven pass as read.
     */
    constructor(seen: Int, badges: List<Badges>?, fixedColumns: List<MusicResponsiveListItemRenderer.FlexColumn>?, flexColumns: List<MusicResponsiveListItemRenderer.FlexColumn>?, thumbnail: ThumbnailRenderer?, menu: Menu?, playlistItemData: MusicResponsiveListItemRenderer.PlaylistItemData?, overlay: MusicResponsiveListItemRenderer.Overlay?, navigationEndpoint: NavigationEndpoint?) :
        this(badges, fixedColumns, flexColumns.req("flexColumns"), thumbnail, menu, playlistItemData, overlay, navigationEndpoint)

    @Serializable(with = MusicResponsiveListItemFlexColumnSerializer::class)
    data class FlexColumn(val musicResponsiveListItemFlexColumnRenderer: MusicResponsiveListItemFlexColumnRenderer) {
        // The flex column renderer is required via req.
        constructor(seen: Int, musicResponsiveListItemFlexColumnRenderer: MusicResponsiveListItemFlexColumnRenderer?) :
            this(musicResponsiveListItemFlexColumnRenderer.req("musicResponsiveListItemFlexColumnRenderer"))

        @Serializable
        data class MusicResponsiveListItemFlexColumnRenderer(val text: Runs? = null) {
            // text stays optional in this constructor, just as its default makes it optional in
            // the plugin serializer.
            constructor(seen: Int, text: Runs?) : this(text)
        }
    }

    @Serializable(with = PlaylistItemDataSerializer::class)
    data class PlaylistItemData(val playlistSetVideoId: String?, val videoId: String) {
        /**
         * videoId goes through req; playlistSetVideoId may be null.
         */
        constructor(seen: Int, playlistSetVideoId: String?, videoId: String?) : this(playlistSetVideoId, videoId.req("videoId"))
    }

    @Serializable(with = OverlaySerializer::class)
    data class Overlay(val musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRenderer) {
        /**
         * The overlay chain runs overlay, thumbnail overlay renderer, content, play button. Each
         * wrapper step with a mask constructor requires its child via req, while the play button's
         * endpoint itself may be null.
         */
        constructor(seen1: Int, musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRenderer?) :
            this(musicItemThumbnailOverlayRenderer.req("musicItemThumbnailOverlayRenderer"))

        @Serializable(with = MusicItemThumbnailOverlayRendererSerializer::class)
        data class MusicItemThumbnailOverlayRenderer(val content: Content) {
            // content is required via req.
            constructor(seen: Int, content: Content?) : this(content.req("content"))

            @Serializable(with = MusicItemThumbnailContentSerializer::class)
            data class Content(val musicPlayButtonRenderer: MusicPlayButtonRenderer) {
                @Serializable(with = MusicPlayButtonRendererSerializer::class)
                data class MusicPlayButtonRenderer(val playNavigationEndpoint: NavigationEndpoint?) {
                    /**
                     * The play endpoint passes as read, so a button without one keeps null.
                     */
                    constructor(seen1: Int, playNavigationEndpoint: NavigationEndpoint?) : this(playNavigationEndpoint)
                }
            }
        }
    }
}

/**
 * Queue view; content and header are both nullable and have no mask constructor here.
 */
@Serializable(with = MusicQueueRendererSerializer::class)
data class MusicQueueRenderer(val content: Content?, val header: Header?) {
    @Serializable(with = MusicQueueContentSerializer::class)
    data class Content(val playlistPanelRenderer: PlaylistPanelRenderer) {
        /**
         * playlistPanelRenderer goes through req.
         */
        constructor(seen: Int, playlistPanelRenderer: PlaylistPanelRenderer?) : this(playlistPanelRenderer.req("playlistPanelRenderer"))
    }

    @Serializable(with = MusicQueueHeaderSerializer::class)
    data class Header(val musicQueueHeaderRenderer: MusicQueueHeaderRenderer?) {
        /**
         * Unlike the content wrapper, the header renderer is optional.
         */
        constructor(seen: Int, musicQueueHeaderRenderer: MusicQueueHeaderRenderer?) : this(musicQueueHeaderRenderer)

        @Serializable(with = MusicQueueHeaderRendererSerializer::class)
        data class MusicQueueHeaderRenderer(val title: Runs? = null, val subtitle: Runs? = null) {
            // title and subtitle both pass as read.
            constructor(seen: Int, title: Runs?, subtitle: Runs?) : this(title, subtitle)
        }
    }
}

/**
 * Read by PlaylistPanelRendererSerializer from app.serializers; contents is the only property
 * without a default.
 */
@Serializable(with = app.serializers.PlaylistPanelRendererSerializer::class)
data class PlaylistPanelRenderer(
    val title: String? = null,
    val titleText: Runs? = null,
    val contents: List<Content>,
    val currentIndex: Int? = null,
    val continuations: List<Continuation>? = null,
) {
    /**
     * contents goes through req; currentIndex stays null when it is not read.
     */
    constructor(seen: Int, title: String?, titleText: Runs?, contents: List<PlaylistPanelRenderer.Content>?, currentIndex: Int?, continuations: List<Continuation>?) :
        this(title, titleText, contents.req("contents"), currentIndex, continuations)

    /**
     * Panel entry: a regular video, an automix preview, or neither, with both properties nullable.
     */
    @Serializable(with = PlaylistPanelContentSerializer::class)
    data class Content(val playlistPanelVideoRenderer: PlaylistPanelVideoRenderer?, val automixPreviewVideoRenderer: AutomixPreviewVideoRenderer?)
}

/**
 * Queue row; thumbnail and navigationEndpoint have no default, and selected defaults to false.
 */
@Serializable(with = PlaylistPanelVideoRendererSerializer::class)
data class PlaylistPanelVideoRenderer(
    val title: Runs? = null,
    val lengthText: Runs? = null,
    val longBylineText: Runs? = null,
    val shortBylineText: Runs? = null,
    val badges: List<Badges>? = null,
    val videoId: String? = null,
    val playlistSetVideoId: String? = null,
    val selected: Boolean = false,
    val thumbnail: Thumbnails,
    val unplayableText: Runs? = null,
    val menu: Menu? = null,
    val navigationEndpoint: NavigationEndpoint,
) {
    /**
     * selected is the only value taken from the mask, since bit 128 is element 7 (0 title, 1
     * lengthText, and so on up to 7 selected). With seen = 129 (title and selected read) and
     * selected = true, the row is selected; a clear bit 128 or a null value gives false. thumbnail
     * and navigationEndpoint go through req.
     */
    constructor(seen: Int, title: Runs?, lengthText: Runs?, longBylineText: Runs?, shortBylineText: Runs?, badges: List<Badges>?, videoId: String?, playlistSetVideoId: String?, selected: Boolean?, thumbnail: Thumbnails?, unplayableText: Runs?, menu: Menu?, navigationEndpoint: NavigationEndpoint?) :
        this(title, lengthText, longBylineText, shortBylineText, badges, videoId, playlistSetVideoId, if (seen and 128 != 0) selected ?: false else false, thumbnail.req("thumbnail"), unplayableText, menu, navigationEndpoint.req("navigationEndpoint"))
}

@Serializable(with = AutomixPreviewVideoRendererSerializer::class)
data class AutomixPreviewVideoRenderer(val content: Content) {
    /**
     * content is required via req.
     */
    constructor(seen: Int, content: Content?) : this(content.req("content"))

    @Serializable(with = AutomixPreviewContentSerializer::class)
    data class Content(val automixPlaylistVideoRenderer: AutomixPlaylistVideoRenderer) {
        // automixPlaylistVideoRenderer goes through req.
        constructor(seen: Int, automixPlaylistVideoRenderer: AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer?) :
            this(automixPlaylistVideoRenderer.req("automixPlaylistVideoRenderer"))

        // Plugin-serialized; navigationEndpoint has no default and must be present.
        @Serializable
        data class AutomixPlaylistVideoRenderer(val navigationEndpoint: NavigationEndpoint)
    }
}
