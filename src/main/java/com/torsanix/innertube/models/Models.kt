/*
 * Data models for the service's JSON, each tied to a hand-written serializer through
 * @Serializable(with = ...). Besides the primary constructor, most have a secondary one taking a
 * leading Int mask and nullable values, which the serializers call. It ignores the mask and
 * enforces required fields through req, which throws MissingFieldException. All endpoint kinds
 * extend the sealed Endpoint, and NavigationEndpoint exposes the first non-null one. YouTubeClient
 * turns a client identity into a request Context and request headers.
 */
package com.torsanix.innertube.models

import app.serializers.IconSerializer
import app.serializers.ResponseContextSerializer
import app.serializers.SearchEndpointSerializer
import app.serializers.ThumbnailsSerializer
import app.serializers.YouTubeLocaleSerializer
import io.ktor.http.HeadersBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

// The models that the hand-written serializers build (the "seen" constructors) and read.

/** A required element that was not in the input, as the plugin's constructors report it. */
internal fun <T> T?.req(name: String): T = this ?: throw MissingFieldException(listOf(name), "Field '$name' is required")

/**
 * No element is checked here, so an element of the wrong type shows up only when it is used as T.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> List<*>?.typed(): List<T>? = this as List<T>?

/** Several names the serializers use for one element type. */
typealias ChipCloudChipRenderer = SectionListRenderer.Header.ChipCloudRenderer.Chip

/**
 * runs defaults to null; the seen constructor ignores its mask and accepts null.
 */
@Serializable(with = RunsSerializer::class)
data class Runs(val runs: List<Run>? = null) {
    constructor(seen: Int, runs: List<Runs.Run>?) : this(runs)

    @Serializable
    data class Run(val text: String, val navigationEndpoint: NavigationEndpoint? = null)
}

@Serializable(with = NavigationEndpointSerializer::class)
data class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val watchPlaylistEndpoint: WatchEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null,
    val queueAddEndpoint: QueueAddEndpoint? = null,
    val shareEntityEndpoint: ShareEntityEndpoint? = null,
) {
    constructor(seen: Int, watchEndpoint: WatchEndpoint?, watchPlaylistEndpoint: WatchEndpoint?, browseEndpoint: BrowseEndpoint?, searchEndpoint: SearchEndpoint?, queueAddEndpoint: QueueAddEndpoint?, shareEntityEndpoint: ShareEntityEndpoint?) :
        this(watchEndpoint, watchPlaylistEndpoint, browseEndpoint, searchEndpoint, queueAddEndpoint, shareEntityEndpoint)

    /**
     * Picks by a fixed priority: watch, watch playlist, browse, search, queue-add, then share. For
     * example, with both watchEndpoint and browseEndpoint set, the watch endpoint wins. The result
     * is null when none is set.
     */
    val endpoint: Endpoint? get() = watchEndpoint ?: watchPlaylistEndpoint ?: browseEndpoint ?: searchEndpoint ?: queueAddEndpoint ?: shareEntityEndpoint
}

/**
 * Sealed, so its subclasses must be declared in the same package and module, as the endpoint kinds
 * here are.
 */
sealed class Endpoint

@Serializable(with = WatchEndpointSerializer::class)
data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val params: String? = null,
    val index: Int? = null,
    val watchEndpointMusicSupportedConfigs: WatchEndpointMusicSupportedConfigs? = null,
) : Endpoint() {
    /**
     * Every property is optional, so this constructor accepts all nulls and never throws.
     */
    constructor(seen: Int, videoId: String?, playlistId: String?, playlistSetVideoId: String?, params: String?, index: Int?, watchEndpointMusicSupportedConfigs: WatchEndpoint.WatchEndpointMusicSupportedConfigs?) :
        this(videoId, playlistId, playlistSetVideoId, params, index, watchEndpointMusicSupportedConfigs)

    @Serializable(with = WatchEndpointMusicSupportedConfigsSerializer::class)
    data class WatchEndpointMusicSupportedConfigs(val watchEndpointMusicConfig: WatchEndpointMusicConfig) {
        @Serializable(with = WatchEndpointMusicConfigSerializer::class)
        data class WatchEndpointMusicConfig(val musicVideoType: String) {
            /**
             * musicVideoType is required; a null throws MissingFieldException.
             */
            constructor(seen1: Int, musicVideoType: String?) : this(musicVideoType.req("musicVideoType"))
        }
    }
}

@Serializable(with = BrowseEndpointSerializer::class)
data class BrowseEndpoint(
    val browseId: String,
    val params: String? = null,
    val browseEndpointContextSupportedConfigs: BrowseEndpointContextSupportedConfigs? = null,
) : Endpoint() {
    /**
     * browseId is required; params and the configs may be null.
     */
    constructor(seen: Int, browseId: String?, params: String?, browseEndpointContextSupportedConfigs: BrowseEndpointContextSupportedConfigs?) :
        this(browseId.req("browseId"), params, browseEndpointContextSupportedConfigs)

    @Serializable(with = BrowseEndpointContextSupportedConfigsSerializer::class)
    data class BrowseEndpointContextSupportedConfigs(val browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig) {
        constructor(seen: Int, browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig?) :
            this(browseEndpointContextMusicConfig.req("browseEndpointContextMusicConfig"))

        @Serializable(with = BrowseEndpointContextMusicConfigSerializer::class)
        data class BrowseEndpointContextMusicConfig(val pageType: String) {
            constructor(seen: Int, pageType: String?) : this(pageType.req("pageType"))
        }

        companion object
    }
}

@Serializable(with = SearchEndpointSerializer::class)
data class SearchEndpoint(val params: String? = null, val query: String) : Endpoint() {
    /**
     * query is required even though it comes after the optional params.
     */
    constructor(seen1: Int, params: String?, query: String?) : this(params, query.req("query"))
}

@Serializable(with = QueueAddEndpointSerializer::class)
data class QueueAddEndpoint(val queueInsertPosition: String, val queueTarget: QueueTarget) : Endpoint() {
    /**
     * Both the insert position and the target are required.
     */
    constructor(seen: Int, queueInsertPosition: String?, queueTarget: QueueTarget?) :
        this(queueInsertPosition.req("queueInsertPosition"), queueTarget.req("queueTarget"))

    @Serializable(with = QueueTargetSerializer::class)
    data class QueueTarget(val videoId: String? = null, val playlistId: String? = null) {
        constructor(seen: Int, videoId: String?, playlistId: String?) : this(videoId, playlistId)
    }
}

@Serializable(with = app.serializers.ShareEntityEndpointSerializer::class)
data class ShareEntityEndpoint(val serializedShareEntity: String) : Endpoint() {
    constructor(seen: Int, serializedShareEntity: String?) : this(serializedShareEntity.req("serializedShareEntity"))
}

@Serializable(with = IconSerializer::class)
data class Icon(val iconType: String) {
    constructor(seen1: Int, iconType: String?) : this(iconType.req("iconType"))
}

@Serializable(with = ThumbnailsSerializer::class)
data class Thumbnails(val thumbnails: List<Thumbnail>) {
    /**
     * The list is required but may be empty.
     */
    constructor(seen1: Int, thumbnails: List<Thumbnail>?) : this(thumbnails.req("thumbnails"))

    @Serializable
    data class Thumbnail(val url: String, val width: Int? = null, val height: Int? = null)

    companion object {
        val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(Thumbnail.serializer()))
    }
}

@Serializable(with = ThumbnailRendererSerializer::class)
data class ThumbnailRenderer(
    val musicThumbnailRenderer: MusicThumbnailRenderer? = null,
    val musicAnimatedThumbnailRenderer: MusicAnimatedThumbnailRenderer? = null,
    val croppedSquareThumbnailRenderer: MusicThumbnailRenderer? = null,
) {
    constructor(seen: Int, musicThumbnailRenderer: ThumbnailRenderer.MusicThumbnailRenderer?, musicAnimatedThumbnailRenderer: ThumbnailRenderer.MusicAnimatedThumbnailRenderer?, croppedSquareThumbnailRenderer: ThumbnailRenderer.MusicThumbnailRenderer?) :
        this(musicThumbnailRenderer, musicAnimatedThumbnailRenderer, croppedSquareThumbnailRenderer)

    @Serializable(with = MusicThumbnailRendererSerializer::class)
    data class MusicThumbnailRenderer(val thumbnail: Thumbnails, val thumbnailCrop: String? = null) {
        constructor(seen: Int, thumbnail: Thumbnails?, thumbnailCrop: String?) : this(thumbnail.req("thumbnail"), thumbnailCrop)

        // Takes the url of the last thumbnail entry and returns null when the list is empty.
        fun getThumbnailUrl() = thumbnail.thumbnails.lastOrNull()?.url
    }

    @Serializable(with = MusicAnimatedThumbnailRendererSerializer::class)
    data class MusicAnimatedThumbnailRenderer(val animatedThumbnail: Thumbnails, val backupRenderer: MusicThumbnailRenderer) {
        constructor(seen: Int, animatedThumbnail: Thumbnails?, backupRenderer: MusicThumbnailRenderer?) :
            this(animatedThumbnail.req("animatedThumbnail"), backupRenderer.req("backupRenderer"))
    }

    /**
     * The plain renderer is tried first, then the cropped square one, then the animated renderer's
     * backup. For example, a renderer with only the animated form yields its backup's last
     * thumbnail url.
     */
    val url: String? get() = (musicThumbnailRenderer ?: croppedSquareThumbnailRenderer)?.getThumbnailUrl()
        ?: musicAnimatedThumbnailRenderer?.backupRenderer?.getThumbnailUrl()
}

@Serializable(with = ButtonSerializer::class)
data class Button(val buttonRenderer: ButtonRenderer) {
    constructor(seen: Int, buttonRenderer: ButtonRenderer?) : this(buttonRenderer.req("buttonRenderer"))

    @Serializable(with = ButtonRendererSerializer::class)
    data class ButtonRenderer(val text: Runs, val navigationEndpoint: NavigationEndpoint?, val command: NavigationEndpoint?, val icon: Icon?) {
        // Only text is required; the other three are nullable without defaults, so the primary
        // constructor needs them passed explicitly.
        constructor(seen: Int, text: Runs?, navigationEndpoint: NavigationEndpoint?, command: NavigationEndpoint?, icon: Icon?) :
            this(text.req("text"), navigationEndpoint, command, icon)
    }
}

@Serializable(with = BadgesSerializer::class)
data class Badges(val musicInlineBadgeRenderer: MusicInlineBadgeRenderer?) {
    constructor(seen1: Int, musicInlineBadgeRenderer: MusicInlineBadgeRenderer?) : this(musicInlineBadgeRenderer)

    @Serializable(with = MusicInlineBadgeRendererSerializer::class)
    data class MusicInlineBadgeRenderer(val icon: Icon) {
        constructor(seen: Int, icon: Icon?) : this(icon.req("icon"))
    }
}

@Serializable(with = ContextSerializer::class)
data class Context(val client: Client, val thirdParty: ThirdParty? = null) {
    /**
     * client is required, and thirdParty defaults to null.
     */
    constructor(seen: Int, client: Client?, thirdParty: ThirdParty?) : this(client.req("client"), thirdParty)

    @Serializable(with = ClientSerializer::class)
    data class Client(
        val clientName: String,
        val clientVersion: String,
        val gl: String,
        val hl: String,
        val visitorData: String? = null,
    ) {
        // The four strings are required; visitorData may stay null.
        constructor(seen: Int, clientName: String?, clientVersion: String?, gl: String?, hl: String?, visitorData: String?) :
            this(clientName.req("clientName"), clientVersion.req("clientVersion"), gl.req("gl"), hl.req("hl"), visitorData)
    }

    @Serializable(with = ThirdPartySerializer::class)
    data class ThirdParty(val embedUrl: String) {
        constructor(seen: Int, embedUrl: String?) : this(embedUrl.req("embedUrl"))
    }
}

@Serializable(with = YouTubeLocaleSerializer::class)
data class YouTubeLocale(val gl: String, val hl: String) {
    constructor(seen1: Int, gl: String?, hl: String?) : this(gl.req("gl"), hl.req("hl"))
}

/** A client identity the service knows; its name and version go into every request's context. */
data class YouTubeClient(
    val clientName: String,
    val clientVersion: String,
    val apiKey: String,
    val userAgent: String,
    val referer: String? = null,
) {
    /**
     * Builds a context with no thirdParty. A null visitorData stays null, and ClientSerializer
     * then leaves it out unless the format encodes defaults.
     */
    fun toContext(locale: YouTubeLocale, visitorData: String?) =
        Context(client = Context.Client(clientName, clientVersion, locale.gl, locale.hl, visitorData))

    /**
     * Uses append, so a header already present gains a second value instead of being replaced.
     * Referer, visitor id and cookie are added only when non-null; for example, ANDROID_MUSIC has
     * no referer, so it sends no Referer header.
     */
    fun apply_headers(headers: HeadersBuilder, visitorData: String?, cookie: String?) {
        headers.append("X-Goog-Api-Format-Version", "1")
        headers.append("X-YouTube-Client-Name", clientName)
        headers.append("X-YouTube-Client-Version", clientVersion)
        headers.append("X-Origin", ORIGIN)
        referer?.let { headers.append("Referer", it) }
        visitorData?.let { headers.append("X-Goog-Visitor-Id", it) }
        cookie?.let { headers.append("Cookie", it) }
    }

    companion object {
        /**
         * Sent as X-Origin for every client, and with a trailing slash as the WEB_REMIX referer.
         */
        private const val ORIGIN = "https://music.youtube.com"
        /** The store build's API keys are not part of this code. */
        private const val API_KEY = ""
        private const val USER_AGENT_WEB = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"

        /**
         * WEB_REMIX serves every call in YouTube except player, which uses ANDROID_MUSIC.
         */
        val WEB_REMIX = YouTubeClient("WEB_REMIX", "1.20230731.00.00", API_KEY, USER_AGENT_WEB, "$ORIGIN/")
        val ANDROID_MUSIC = YouTubeClient("ANDROID_MUSIC", "5.01", API_KEY, "com.google.android.apps.youtube.music/5.01 (Linux; U; Android 11) gzip")
        val EMBEDDED_PLAYER = YouTubeClient("TVHTML5_SIMPLY_EMBEDDED_PLAYER", "2.0", API_KEY, USER_AGENT_WEB)
    }
}

@Serializable(with = ResponseContextSerializer::class)
data class ResponseContext(val visitorData: String?, val serviceTrackingParams: List<ServiceTrackingParam?>?) {
    constructor(seen1: Int, visitorData: String?, serviceTrackingParams: List<ServiceTrackingParam?>?) :
        this(visitorData, serviceTrackingParams)

    @Serializable(with = ServiceTrackingParamSerializer::class)
    data class ServiceTrackingParam(val params: List<Param?>, val service: String) {
        // Takes service before params. Both are required, and the untyped list is cast through
        // typed.
        constructor(seen1: Int, service: String?, params: List<*>?) : this(params.typed<Param?>().req("params"), service.req("service"))

        @Serializable(with = ServiceTrackingParamParamSerializer::class)
        data class Param(val key: String, val value: String) {
            // Both key and value are required.
            constructor(seen: Int, key: String?, value: String?) : this(key.req("key"), value.req("value"))
        }

        companion object {
            val childSerializers: Array<KSerializer<Any>> = arrayOf(listSer(ServiceTrackingParamParamSerializer.nullable))
        }
    }

    companion object {
        val childSerializers: Array<KSerializer<Any>> = arrayOf(String.serializer() as KSerializer<Any>, listSer(ServiceTrackingParamSerializer.nullable))
    }
}

@Serializable(with = ContinuationSerializer::class)
data class Continuation(val nextContinuationData: NextContinuationData?) {
    constructor(seen1: Int, nextContinuationData: NextContinuationData?) : this(nextContinuationData)

    @Serializable(with = NextContinuationDataSerializer::class)
    data class NextContinuationData(val continuation: String) {
        constructor(seen: Int, continuation: String?) : this(continuation.req("continuation"))

        // Another name for continuation.
        val token: String get() = continuation
    }
}

@Serializable(with = MenuSerializer::class)
data class Menu(val menuRenderer: MenuRenderer) {
    @Serializable(with = MenuRendererSerializer::class)
    data class MenuRenderer(val items: List<Item>?, val topLevelButtons: List<TopLevelButton>?) {
        /**
         * Here the mask comes last, after both untyped lists, which are cast through typed.
         */
        constructor(items: List<*>?, topLevelButtons: List<*>?, seen: Int) : this(items.typed<Item>(), topLevelButtons.typed<TopLevelButton>())

        @Serializable(with = MenuRendererItemSerializer::class)
        data class Item(val menuNavigationItemRenderer: MenuNavigationItemRenderer?, val menuServiceItemRenderer: MenuServiceItemRenderer?) {
            constructor(seen: Int, menuNavigationItemRenderer: MenuNavigationItemRenderer?, menuServiceItemRenderer: MenuServiceItemRenderer?) :
                this(menuNavigationItemRenderer, menuServiceItemRenderer)

            @Serializable(with = MenuNavigationItemRendererSerializer::class)
            data class MenuNavigationItemRenderer(val text: Runs, val icon: Icon, val navigationEndpoint: NavigationEndpoint)

            @Serializable(with = MenuServiceItemRendererSerializer::class)
            data class MenuServiceItemRenderer(val text: Runs, val icon: Icon, val serviceEndpoint: NavigationEndpoint) {
                constructor(seen: Int, text: Runs?, icon: Icon?, serviceEndpoint: NavigationEndpoint?) :
                    this(text.req("text"), icon.req("icon"), serviceEndpoint.req("serviceEndpoint"))
            }
        }

        @Serializable
        data class TopLevelButton(val buttonRenderer: ButtonRenderer? = null) {
            @Serializable(with = TopLevelButtonRendererSerializer::class)
            data class ButtonRenderer(val icon: Icon, val navigationEndpoint: NavigationEndpoint) {
                constructor(seen: Int, icon: Icon?, navigationEndpoint: NavigationEndpoint?) :
                    this(icon.req("icon"), navigationEndpoint.req("navigationEndpoint"))
            }
        }

        companion object {
            /**
             * The order is items first, then top-level buttons, matching MenuRenderer's
             * properties.
             */
            val childSerializers: Array<KSerializer<*>> = arrayOf(
                ListSerializer(MenuRendererItemSerializer),
                ListSerializer(TopLevelButton.serializer()),
            )
        }
    }
}
