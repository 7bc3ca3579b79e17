/*
 * Turns renderer models from browse and next responses into the app's items (songs, albums,
 * artists and playlists) and into sections and page holders. Text comes from Runs, whose pieces
 * are split into groups at " • " separators. The kind of item is picked from the page type on the
 * navigation endpoint. A row or card lacking a title, cover or id yields null. Shelves and
 * carousels map their rows or cards through the toItem functions and keep only the non-null
 * results, so a section lists just the rows that parsed.
 */
package com.torsanix.innertube.pages

import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.AlbumRef
import app.serializers.Artist
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import app.serializers.PlaylistItem
import browse.BrowseSection
import com.torsanix.innertube.models.Badges
import com.torsanix.innertube.models.BrowseEndpoint
import com.torsanix.innertube.models.Menu
import com.torsanix.innertube.models.MusicCarouselShelfRenderer
import com.torsanix.innertube.models.MusicResponsiveListItemRenderer
import com.torsanix.innertube.models.MusicShelfRenderer
import com.torsanix.innertube.models.MusicTwoRowItemRenderer
import com.torsanix.innertube.models.NavigationEndpoint
import com.torsanix.innertube.models.PlaylistPanelVideoRenderer
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.WatchEndpoint
import home.HomeSection

// Renderers to items and pages.

data class HomePage(val sections: List<HomeSection>, val continuation: String?)

data class AlbumPage(val album: AlbumItem, val songs: List<Album>)

data class ArtistPage(val artist: ArtistItem, val sections: List<HomeSection>, val description: String?)

data class ArtistItemsPage(val title: String, val items: List<MediaItemInfo>, val continuation: String?)

data class PlaylistPage(val playlist: PlaylistItem, val songs: List<Album>, val songsContinuation: String?)

data class PlaylistContinuationPage(val songs: List<Album>, val continuation: String?)

data class MoodAndGenres(val title: String, val items: List<home.MoodAndGenre>)

/**
 * sections is a second name for items and returns the same list.
 */
data class BrowseResult(val title: String?, val items: List<BrowseSection>) {
    val sections get() = items
}

data class NextResult(
    val title: String?,
    val items: List<Album>,
    val currentIndex: Int?,
    val continuation: String?,
    val endpoint: WatchEndpoint,
)

/**
 * These values are compared against NavigationEndpoint.pageType to decide which item a row or card
 * becomes.
 */
const val PAGE_TYPE_ALBUM = "MUSIC_PAGE_TYPE_ALBUM"
const val PAGE_TYPE_ARTIST = "MUSIC_PAGE_TYPE_ARTIST"
const val PAGE_TYPE_PLAYLIST = "MUSIC_PAGE_TYPE_PLAYLIST"

private const val SEPARATOR = " • "

/**
 * Concatenates every run's text with no separator. A null Runs or run list gives null, and an
 * empty run list gives an empty string.
 */
val Runs?.text: String? get() = this?.runs?.joinToString("") { it.text }

/** The runs between " • " separators. */
fun Runs?.groups(): List<List<Runs.Run>> {
    // Starts with one empty group so that runs before the first separator have a list to go into.
    val groups = mutableListOf<MutableList<Runs.Run>>(mutableListOf())
    // Runs "A", " • ", "B", " • ", " • ", "C" build [[A],[B],[],[C]], because every separator
    // opens a new group.
    this?.runs.orEmpty().forEach { if (it.text == SEPARATOR) groups.add(mutableListOf()) else groups.last().add(it) }
    // Empty groups from leading, trailing or doubled separators are dropped, so the example above
    // ends as [[A],[B],[C]]. A null Runs gives an empty list.
    return groups.filter { it.isNotEmpty() }
}

val NavigationEndpoint?.pageType: String?
    get() = this?.browseEndpoint?.browseEndpointContextSupportedConfigs?.browseEndpointContextMusicConfig?.pageType

/** "3:25" or "1:02:03" in seconds. */
fun parseTime(text: String?): Int? {
    // Null text, or any part that is not an integer, returns null for the whole value. An empty
    // string splits to [""] and so also gives null.
    val parts = text?.split(":")?.map { it.toIntOrNull() ?: return null } ?: return null
    // Each step multiplies the total by 60 before adding the next part. "1:02:03" gives
    // (1*60+2)*60+3 = 3723, and "3:25" gives 205.
    return parts.fold(0) { acc, n -> acc * 60 + n }
}

/**
 * Returns false for a null list, and also when no badge carries the explicit icon type.
 */
fun List<Badges>?.explicit() = this?.any { it.musicInlineBadgeRenderer?.icon?.iconType == "MUSIC_EXPLICIT_BADGE" } == true

/**
 * A run counts as an artist when it links to an artist page or links to no browse page at all.
 * Plain-text names are therefore kept, with a null id.
 */
private fun List<Runs.Run>.artists() =
    filter { it.navigationEndpoint.pageType == PAGE_TYPE_ARTIST || it.navigationEndpoint?.browseEndpoint == null }
        .map { Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) }

/**
 * The !! calls run only after pageType matched, and pageType is read through browseEndpoint, so
 * the endpoint is there.
 */
private fun List<Runs.Run>.albumRef() = firstOrNull { it.navigationEndpoint.pageType == PAGE_TYPE_ALBUM }
    ?.let { AlbumRef(it.text, it.navigationEndpoint!!.browseEndpoint!!.browseId) }

/**
 * Takes the first top-level button that has a navigation endpoint, preferring its
 * watchPlaylistEndpoint over its watchEndpoint.
 */
private fun Menu?.watchEndpoint(): WatchEndpoint? = this?.menuRenderer?.topLevelButtons
    ?.firstNotNullOfOrNull { it.buttonRenderer?.navigationEndpoint?.let { e -> e.watchPlaylistEndpoint ?: e.watchEndpoint } }

/** A list row: a song, or an album, artist or playlist by the page its endpoint opens. */
fun MusicResponsiveListItemRenderer.toItem(album: AlbumRef? = null, thumbnail: String? = null): MediaItemInfo? {
    // Column 0 supplies the title and column 1 the subtitle runs that are split into groups.
    val columns = flexColumns.map { it.musicResponsiveListItemFlexColumnRenderer.text }
    val title = columns.firstOrNull()?.runs?.firstOrNull()?.text ?: return null
    val groups = columns.getOrNull(1).groups()
    // The row's own thumbnail takes precedence over the one the caller passed in.
    val cover = this.thumbnail?.url ?: thumbnail
    val browseId = navigationEndpoint?.browseEndpoint?.browseId
    return when (navigationEndpoint.pageType) {
        // Artists come from subtitle group 1, and the year from the last group's first run when
        // that run is a number. A row without any cover yields null.
        PAGE_TYPE_ALBUM -> AlbumItem(
            browseId!!, null, title, groups.getOrNull(1)?.artists(), groups.lastOrNull()?.firstOrNull()?.text?.toIntOrNull(), cover ?: return null, badges.explicit(),
        )
        PAGE_TYPE_ARTIST -> ArtistItem(browseId!!, title, cover)
        // The playlist id is the browse id without its "VL" prefix. Without a menu play button,
        // the fallback watch endpoint plays that playlist.
        PAGE_TYPE_PLAYLIST -> PlaylistItem(
            browseId!!.removePrefix("VL"), title, groups.getOrNull(1)?.artists()?.firstOrNull(), groups.lastOrNull()?.firstOrNull()?.text,
            cover ?: return null, null, menu.watchEndpoint() ?: WatchEndpoint(playlistId = browseId.removePrefix("VL")), null,
        )
        else -> {
            val endpoint = overlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer?.playNavigationEndpoint?.watchEndpoint
            // The id comes from playlistItemData, or failing that from the overlay's play button.
            // Without either, the row is skipped.
            val id = playlistItemData?.videoId ?: endpoint?.videoId ?: return null
            val runs = groups.flatten()
            val fixed = fixedColumns?.firstOrNull()?.musicResponsiveListItemFlexColumnRenderer?.text.text
            // Runs that parse as a time are removed from the artists. The duration comes from the
            // fixed column, or else from the last run of the last group. For example, a last run
            // of "3:25" gives 205 seconds.
            Album(
                id, title, runs.artists().filter { parseTime(it.name) == null }, runs.albumRef() ?: album,
                parseTime(fixed ?: groups.lastOrNull()?.lastOrNull()?.text), cover ?: return null, badges.explicit(), endpoint ?: WatchEndpoint(videoId = id),
            )
        }
    }
}

/** A card of a carousel or grid. */
fun MusicTwoRowItemRenderer.toItem(): MediaItemInfo? {
    val title = title.runs?.firstOrNull()?.text ?: return null
    val cover = thumbnailRenderer.url ?: return null
    val subtitle = subtitle?.runs.orEmpty()
    val browseId = navigationEndpoint.browseEndpoint?.browseId
    return when (navigationEndpoint.pageType) {
        // The second argument is the playlist id carried by the card's play button, when it has
        // one.
        PAGE_TYPE_ALBUM -> AlbumItem(
            browseId!!, thumbnailOverlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer?.playNavigationEndpoint?.watchPlaylistEndpoint?.playlistId,
            title, subtitle.filter { it.navigationEndpoint.pageType == PAGE_TYPE_ARTIST }.map { Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) },
            subtitle.lastOrNull()?.text?.toIntOrNull(), cover, subtitleBadges.explicit(),
        )
        PAGE_TYPE_ARTIST -> ArtistItem(browseId!!, title, cover)
        // Takes the author from subtitle group 1 when it exists, and from group 0 otherwise.
        PAGE_TYPE_PLAYLIST -> PlaylistItem(
            browseId!!.removePrefix("VL"), title, this.subtitle.groups().let { it.getOrNull(1) ?: it.firstOrNull() }?.artists()?.firstOrNull(),
            this.subtitle.groups().lastOrNull()?.firstOrNull()?.text,
            cover, null, menu.watchEndpoint() ?: WatchEndpoint(playlistId = browseId.removePrefix("VL")), null,
        )
        else -> navigationEndpoint.watchEndpoint?.videoId?.let { id ->
            val runs = this.subtitle.groups().flatten()
            // Only cards whose endpoint has a watchEndpoint video id reach here; any other card
            // yields null through the let.
            Album(id, title, runs.artists(), runs.albumRef(), null, cover, subtitleBadges.explicit(), navigationEndpoint.watchEndpoint)
        }
    }
}

/** A queue row of next. */
fun PlaylistPanelVideoRenderer.toSong(): Album? {
    // Falls back to the endpoint's video id when videoId is absent. Without either, the row is
    // skipped.
    val id = videoId ?: navigationEndpoint.watchEndpoint?.videoId ?: return null
    val byline = longBylineText.groups()
    // Artists come only from the first byline group, while the album may come from any group. The
    // cover is the last thumbnail in the list.
    return Album(
        id, title.text ?: return null, byline.firstOrNull()?.artists().orEmpty(), byline.flatten().albumRef(),
        parseTime(lengthText.text), thumbnail.thumbnails.lastOrNull()?.url ?: return null, badges.explicit(), navigationEndpoint.watchEndpoint,
    )
}

/**
 * A null contents list gives an empty result, and rows that fail to map are dropped.
 */
fun MusicShelfRenderer.items(album: AlbumRef? = null, thumbnail: String? = null) =
    contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer.toItem(album, thumbnail) }

/**
 * A carousel without a header title gives null. Each card is tried as a two-row card first and
 * then as a list row.
 */
fun MusicCarouselShelfRenderer.toSection(): HomeSection? {
    val header = header?.musicCarouselShelfBasicHeaderRenderer
    return HomeSection(
        header?.title?.runs?.firstOrNull()?.text ?: return null,
        contents.mapNotNull { it.musicTwoRowItemRenderer?.toItem() ?: it.musicResponsiveListItemRenderer?.toItem() },
        header.moreContentButton?.buttonRenderer?.navigationEndpoint?.browseEndpoint,
    )
}

/**
 * A shelf without a title gives null. Its "more" link is the bottom endpoint's browse endpoint.
 */
fun MusicShelfRenderer.toSection(): HomeSection? {
    return HomeSection(title?.runs?.firstOrNull()?.text ?: return null, items(), bottomEndpoint?.browseEndpoint)
}
