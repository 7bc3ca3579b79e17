/*
 * Wraps the InnerTube client in suspend calls. Each call sends one request, decodes the JSON body
 * into a response model, walks its optional renderer tree with safe calls and builds a page or an
 * item list. Every call runs inside runCatching, so a network error, a decoding error or a
 * required part reported missing through error() comes back as a failed Result instead of a thrown
 * exception. Continuation calls send the token an earlier page returned instead of an id or query;
 * each page's own token comes from getContinuationToken and is null on the last page. Every call
 * except player uses the WEB_REMIX client.
 */
package com.torsanix.innertube

import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.AlbumRef
import app.serializers.ArtistItem
import app.serializers.PlaylistItem
import browse.BrowseSection
import com.torsanix.innertube.models.BrowseEndpoint
import com.torsanix.innertube.models.MusicShelfRenderer
import com.torsanix.innertube.models.SectionListRenderer
import com.torsanix.innertube.models.WatchEndpoint
import com.torsanix.innertube.models.YouTubeClient.Companion.ANDROID_MUSIC
import com.torsanix.innertube.models.YouTubeClient.Companion.WEB_REMIX
import com.torsanix.innertube.models.getContinuationToken
import com.torsanix.innertube.models.response.BrowseResponse
import com.torsanix.innertube.models.response.NextResponse
import com.torsanix.innertube.models.response.PlayerResponse
import com.torsanix.innertube.models.response.SearchResponse
import com.torsanix.innertube.pages.AlbumPage
import com.torsanix.innertube.pages.ArtistItemsPage
import com.torsanix.innertube.pages.ArtistPage
import com.torsanix.innertube.pages.BrowseResult
import com.torsanix.innertube.pages.HomePage
import com.torsanix.innertube.pages.MoodAndGenres
import com.torsanix.innertube.pages.NextResult
import com.torsanix.innertube.pages.PlaylistContinuationPage
import com.torsanix.innertube.pages.PlaylistPage
import com.torsanix.innertube.pages.groups
import com.torsanix.innertube.pages.items
import com.torsanix.innertube.pages.text
import com.torsanix.innertube.pages.toItem
import com.torsanix.innertube.pages.toSection
import com.torsanix.innertube.pages.toSong
import home.MoodAndGenre
import io.ktor.client.call.body
import results.SearchResult

/** The music service's calls as the app makes them: each parses the answer into items and pages. */
object YouTube {
    /**
     * The only client, shared by every call; the object holds no other state, so the calls need no
     * set-up and can run in any order.
     */
    val innerTube = InnerTube()

    /** The names the search screens and the collectors use for the object and its client. */
    val L1LlL11 get() = this
    val ILllll1 get() = innerTube

    @JvmInline
    value class SearchFilter(val value: String) {
        val L1LlL11 get() = value

        companion object {
            /**
             * The four presets are passed through as opaque params strings; no code here reads
             * their contents.
             */
            val FILTER_SONG = SearchFilter("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
            val FILTER_VIDEO = SearchFilter("EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D")
            val FILTER_ALBUM = SearchFilter("EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D")
            val FILTER_ARTIST = SearchFilter("EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D")
        }
    }

    /**
     * Reads only the first tab's section list and only its last section's music shelf. If any step
     * is missing, the result is an empty list with a null token rather than a failure. For
     * example, a section list of a top-result card followed by a shelf yields the shelf's items.
     */
    suspend fun search(query: String, filter: SearchFilter): Result<SearchResult> = runCatching {
        val response = innerTube.search(WEB_REMIX, query, filter.value).body<SearchResponse>()
        val shelf = response.contents?.tabbedSearchResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content
            ?.sectionListRenderer?.contents?.lastOrNull()?.musicShelfRenderer
        SearchResult(shelf?.items().orEmpty(), shelf?.continuations?.getContinuationToken())
    }

    /**
     * A continuation answer has no tabs: its rows sit under continuationContents, and each row
     * goes through toItem, with rows that give null dropped.
     */
    suspend fun searchContinuation(continuation: String): Result<SearchResult> = runCatching {
        val shelf = innerTube.search(WEB_REMIX, continuation = continuation).body<SearchResponse>()
            .continuationContents?.musicShelfContinuation
        SearchResult(
            shelf?.contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer.toItem() },
            shelf?.continuations?.getContinuationToken(),
        )
    }

    /**
     * The raw params string is wrapped without any check, so any string reaches the search request
     * as its filter.
     */
    suspend fun IIIIlLllIL(query: String, params: String) = search(query, SearchFilter(params))

    suspend fun ILLILlI(continuation: String) = searchContinuation(continuation)

    /** The visitor id the service hands out with the home page. */
    suspend fun visitorData(): Result<String> = runCatching {
        // The home page is fetched only for its responseContext; a missing visitorData becomes a
        // failed Result through error().
        innerTube.browse(WEB_REMIX, "FEmusic_home").body<BrowseResponse>().responseContext?.visitorData
            ?: error("no visitorData")
    }

    suspend fun LIL1LI() = visitorData()

    /**
     * Pages come in several layouts. The lookup tries, in order, the single-column first tab, a
     * bare section list, the two-column secondary contents and then the two-column first tab, and
     * takes the first that exists. A null result makes the callers treat the page as empty.
     */
    private fun BrowseResponse.sectionList(): SectionListRenderer? =
        contents?.singleColumnBrowseResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer
            ?: contents?.sectionListRenderer
            ?: contents?.twoColumnBrowseResultsRenderer?.secondaryContents?.sectionListRenderer
            ?: contents?.twoColumnBrowseResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer

    /**
     * Only carousel shelves become sections; other section kinds, and carousels that toSection
     * turns into null, are dropped by mapNotNull.
     */
    suspend fun home(): Result<HomePage> = runCatching {
        val sectionList = innerTube.browse(WEB_REMIX, "FEmusic_home").body<BrowseResponse>().sectionList()
        HomePage(
            sectionList?.contents.orEmpty().mapNotNull { it.musicCarouselShelfRenderer?.toSection() },
            sectionList?.continuations?.getContinuationToken(),
        )
    }

    /**
     * Continuations carry sectionListContinuation instead of a browse layout, so sectionList() is
     * not used here; a null token marks the last page.
     */
    suspend fun homeContinuation(continuation: String): Result<HomePage> = runCatching {
        val sections = innerTube.browse(WEB_REMIX, continuation = continuation).body<BrowseResponse>()
            .continuationContents?.sectionListContinuation
        HomePage(
            sections?.contents.orEmpty().mapNotNull { it.musicCarouselShelfRenderer?.toSection() },
            sections?.continuations?.getContinuationToken(),
        )
    }

    suspend fun newReleaseAlbums(): Result<List<AlbumItem>> = runCatching {
        // Reads only the first section's grid and keeps items that convert to AlbumItem; other
        // item kinds fail the safe cast and are dropped.
        innerTube.browse(WEB_REMIX, "FEmusic_new_releases_albums").body<BrowseResponse>().sectionList()
            ?.contents?.firstOrNull()?.gridRenderer?.items.orEmpty()
            .mapNotNull { it.musicTwoRowItemRenderer?.toItem() as? AlbumItem }
    }

    suspend fun fetchNewReleases() = newReleaseAlbums()

    /**
     * Each grid section becomes one group titled by its header runs, or by an empty string if it
     * has none; sections without a grid are skipped.
     */
    suspend fun moodAndGenres(): Result<List<MoodAndGenres>> = runCatching {
        innerTube.browse(WEB_REMIX, "FEmusic_moods_and_genres").body<BrowseResponse>().sectionList()
            ?.contents.orEmpty().mapNotNull { it.gridRenderer }.map { grid ->
                MoodAndGenres(
                    grid.header?.gridHeaderRenderer?.runs.text.orEmpty(),
                    grid.items.mapNotNull { item ->
                        item.musicNavigationButtonRenderer?.let {
                            // A button without a browseEndpoint makes return@let yield null, so
                            // mapNotNull drops it. leftStripeColor may stay null.
                            MoodAndGenre(it.buttonText.text.orEmpty(), it.solid?.leftStripeColor, it.clickCommand.browseEndpoint ?: return@let null)
                        }
                    },
                )
            }
    }

    /** A mood or genre page (or any page of carousels and grids). */
    suspend fun browse(browseId: String, params: String?): Result<BrowseResult> = runCatching {
        // Each section becomes a carousel's title and items if toSection can read it. Otherwise it
        // becomes a grid's header text and the grid's converted two-row items. A section that is
        // neither is dropped. The page title is null when there is no music header.
        val response = innerTube.browse(WEB_REMIX, browseId, params).body<BrowseResponse>()
        BrowseResult(
            response.header?.musicHeaderRenderer?.title.text,
            response.sectionList()?.contents.orEmpty().mapNotNull { content ->
                content.musicCarouselShelfRenderer?.toSection()?.let { BrowseSection(it.title, it.items) }
                    ?: content.gridRenderer?.let { grid ->
                        BrowseSection(grid.header?.gridHeaderRenderer?.runs.text, grid.items.mapNotNull { it.musicTwoRowItemRenderer?.toItem() })
                    }
            },
        )
    }

    /**
     * Fails when the answer has no detail header; a missing song shelf instead gives an empty song
     * list.
     */
    suspend fun album(browseId: String): Result<AlbumPage> = runCatching {
        val response = innerTube.browse(WEB_REMIX, browseId).body<BrowseResponse>()
        val header = response.header?.musicDetailHeaderRenderer ?: error("no album header")
        val title = header.title.text.orEmpty()
        val thumbnail = header.thumbnail.url
        // Group 1 of the subtitle is read as the artists, and the first run of the last group as
        // the year. For example, groups [["Album"], ["A", "B"], ["2020"]] give artists A and B and
        // year 2020. A last text that is not a number gives a null year.
        val subtitle = header.subtitle.groups()
        // The playlist id is whatever follows "list=" in the canonical URL. substringAfter returns
        // "" when the marker is absent, and ifEmpty turns that into null. For example,
        // "x?list=ABC" gives "ABC".
        val album = AlbumItem(
            browseId,
            response.microformat?.microformatDataRenderer?.urlCanonical?.substringAfter("list=", "")?.ifEmpty { null },
            title,
            subtitle.getOrNull(1)?.map { app.serializers.Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) },
            subtitle.lastOrNull()?.firstOrNull()?.text?.toIntOrNull(),
            thumbnail.orEmpty(),
        )
        // Songs come from the first section's shelf, each tagged with this album's ref and
        // thumbnail, and only Album entries are kept. A song with no artists takes the album's
        // artists, or an empty list if the album has none.
        val songs = response.sectionList()?.contents?.firstOrNull()?.musicShelfRenderer
            ?.items(AlbumRef(title, browseId), thumbnail).orEmpty().filterIsInstance<Album>()
            .map { if (it.artists.isEmpty()) it.copy(artists = album.artists.orEmpty()) else it }
        AlbumPage(album, songs)
    }

    suspend fun artist(browseId: String): Result<ArtistPage> = runCatching {
        val response = innerTube.browse(WEB_REMIX, browseId).body<BrowseResponse>()
        // Artist pages carry one of two headers. Title and thumbnail come from the immersive
        // header, falling back to the visual header's title and foreground thumbnail. The play and
        // radio endpoints exist only on the immersive header and are otherwise null.
        val immersive = response.header?.musicImmersiveHeaderRenderer
        val visual = response.header?.musicVisualHeaderRenderer
        val contents = response.sectionList()?.contents.orEmpty()
        ArtistPage(
            ArtistItem(
                browseId,
                (immersive?.title ?: visual?.title).text.orEmpty(),
                (immersive?.thumbnail ?: visual?.foregroundThumbnail)?.url,
                immersive?.playButton?.buttonRenderer?.navigationEndpoint?.watchEndpoint,
                immersive?.startRadioButton?.buttonRenderer?.navigationEndpoint?.watchEndpoint,
            ),
            contents.mapNotNull { it.musicShelfRenderer?.toSection() ?: it.musicCarouselShelfRenderer?.toSection() },
            contents.firstNotNullOfOrNull { it.musicDescriptionShelfRenderer }?.description.text ?: immersive?.description.text,
        )
    }

    /** An artist's "more" page: all its songs, albums or singles. */
    suspend fun artistItems(endpoint: BrowseEndpoint): Result<ArtistItemsPage> = runCatching {
        val response = innerTube.browse(WEB_REMIX, endpoint.browseId, endpoint.params).body<BrowseResponse>()
        // The page holds either a shelf or a grid in its first section. The title falls back from
        // the page header to the shelf title to the grid header, ending with an empty string. A
        // present shelf supplies the items even when it yields none, and the grid is used only
        // when there is no shelf.
        val content = response.sectionList()?.contents?.firstOrNull()
        val shelf: MusicShelfRenderer? = content?.musicShelfRenderer
        val grid = content?.gridRenderer
        ArtistItemsPage(
            response.header?.musicHeaderRenderer?.title.text ?: shelf?.title.text ?: grid?.header?.gridHeaderRenderer?.runs.text.orEmpty(),
            shelf?.items() ?: grid?.items.orEmpty().mapNotNull { it.musicTwoRowItemRenderer?.toItem() },
            (shelf?.continuations ?: grid?.continuations)?.getContinuationToken(),
        )
    }

    /** The next part of an artist's "more" page: a shelf continuation, shaped as a search one's. */
    suspend fun artistItemsContinuation(continuation: String): Result<SearchResult> = runCatching {
        // Decoded as a SearchResponse because the continuation carries the same
        // musicShelfContinuation shape as a search continuation, so the result reuses
        // SearchResult.
        val shelf = innerTube.browse(WEB_REMIX, continuation = continuation).body<SearchResponse>()
            .continuationContents?.musicShelfContinuation
        SearchResult(
            shelf?.contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer.toItem() },
            shelf?.continuations?.getContinuationToken(),
        )
    }

    suspend fun playlist(playlistId: String): Result<PlaylistPage> = runCatching {
        // Playlists are browsed under "VL" followed by the id, for example "PL1" becomes "VLPL1".
        // The header may sit directly on the response or inside the editable-playlist header; with
        // neither, the call fails.
        val response = innerTube.browse(WEB_REMIX, "VL$playlistId").body<BrowseResponse>()
        val header = response.header?.musicDetailHeaderRenderer
            ?: response.header?.musicEditablePlaylistDetailHeaderRenderer?.header?.musicDetailHeaderRenderer
            ?: error("no playlist header")
        val shelf = response.sectionList()?.contents?.firstOrNull()?.musicPlaylistShelfRenderer
        // The author is the first run of subtitle group 1 and carries a browse id when the run
        // links to one.
        val author = header.subtitle.groups().getOrNull(1)?.firstOrNull()
        PlaylistPage(
            PlaylistItem(
                playlistId,
                header.title.text.orEmpty(),
                author?.let { app.serializers.Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) },
                header.secondSubtitle.groups().firstOrNull()?.firstOrNull()?.text,
                header.thumbnail.url.orEmpty(),
                null,
                header.menu.menuRenderer.topLevelButtons?.firstNotNullOfOrNull { it.buttonRenderer?.navigationEndpoint?.watchPlaylistEndpoint }
                    ?: WatchEndpoint(playlistId = playlistId),
                null,
            ),
            shelf?.contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer.toItem() as? Album },
            shelf?.continuations?.getContinuationToken(),
        )
    }

    suspend fun playlistContinuation(continuation: String): Result<PlaylistContinuationPage> = runCatching {
        // Entries here are converted directly with toItem, and any entry that is not an Album is
        // dropped; a null token marks the end of the playlist.
        val shelf = innerTube.browse(WEB_REMIX, continuation = continuation).body<BrowseResponse>()
            .continuationContents?.musicPlaylistShelfContinuation
        PlaylistContinuationPage(
            shelf?.contents.orEmpty().mapNotNull { it.toItem() as? Album },
            shelf?.continuations?.getContinuationToken(),
        )
    }

    /** The queue that plays from [endpoint]; with [continuation], its next part. */
    suspend fun next(endpoint: WatchEndpoint, continuation: String? = null): Result<NextResult> = runCatching {
        // Sends every field of the endpoint together with the optional continuation. The queue
        // panel is looked for first under continuationContents, the shape a continuation answer
        // has, and then under the watch-next tab's queue. With neither, the call fails.
        val response = innerTube.next(
            WEB_REMIX, endpoint.videoId, endpoint.playlistId, endpoint.playlistSetVideoId, endpoint.index, endpoint.params, continuation,
        ).body<NextResponse>()
        val panel = response.continuationContents?.playlistPanelContinuation
            ?: response.contents?.singleColumnMusicWatchNextResultsRenderer?.tabbedRenderer?.watchNextTabbedResultsRenderer
                ?.tabs?.firstOrNull()?.tabRenderer?.content?.musicQueueRenderer?.content?.playlistPanelRenderer
            ?: error("no queue")
        // Entries that are not video renderers, or that toSong cannot read, are dropped. The
        // endpoint is passed back, so a caller can ask for the next part with it and the returned
        // token.
        NextResult(
            panel.title,
            panel.contents.mapNotNull { it.playlistPanelVideoRenderer?.toSong() },
            panel.currentIndex,
            panel.continuations?.getContinuationToken(),
            endpoint,
        )
    }

    /**
     * The only call made as ANDROID_MUSIC; the decoded response is returned without further
     * processing.
     */
    suspend fun player(videoId: String, playlistId: String? = null): Result<PlayerResponse> = runCatching {
        innerTube.player(ANDROID_MUSIC, videoId, playlistId).body<PlayerResponse>()
    }
}

/** The same object under the names other callers use. */
typealias YouTubeApi = YouTube
typealias LLLIL_2 = YouTube
typealias LIll = YouTube.SearchFilter
