package app.serializers

import com.torsanix.innertube.models.WatchEndpoint

/**
 * Subclasses supply title, artist, description and the explicit flag.
 */
sealed class MediaItemInfo {

    abstract val id: String

    abstract val title: String

    abstract val thumbnail: String?

    abstract val isExplicit: Boolean

    val artist: String?
        get() = when (this) {
            is Album -> artists.joinToString { it.name }
            is AlbumItem -> artists?.joinToString { it.name }
            is ArtistItem -> title
            is PlaylistItem -> author?.name
        }

    val description: String
        get() = title
}

/** The service's item base under the name PlaylistItem extends. */
typealias MediaItem = MediaItemInfo

data class Artist(val name: String, val id: String?)

/** A playlist's author is an artist reference. */
typealias Author = Artist

data class AlbumRef(val name: String, val id: String)

/** A song (the code calls it Album, SongItem, AlbumDetail). */
data class Album(
    override val id: String,
    override val title: String,
    val artists: List<Artist>,
    val album: AlbumRef?,
    val duration: Int?,
    override val thumbnail: String,
    val explicit: Boolean = false,
    val endpoint: WatchEndpoint? = null,
) : MediaItemInfo() {
    override val isExplicit get() = explicit
    val mediaId get() = id
    val browseId get() = id
    /** The search list's row kind: 999999999 marks the loading row. */
    val type get() = duration
    val durationSeconds get() = duration
    val thumbnailUrl get() = thumbnail
    val imageUrl get() = thumbnail
    val coverUrl get() = thumbnail
    val albumInfo get() = album
    /** The home grid shows a song without one (a video) in its fallback layout. */
    val localImage get() = album
    val watchEndpoint get() = endpoint
    val radioEndpoint get() = WatchEndpoint(videoId = id, playlistId = "RDAMVM$id", params = "wAEB")
}

typealias SongItem = Album

data class AlbumItem(
    val browseId: String,
    val playlistId: String?,
    override val title: String,
    val artists: List<Artist>?,
    val year: Int?,
    override val thumbnail: String,
    val explicit: Boolean = false,
) : MediaItemInfo() {
    override val id get() = browseId
    override val isExplicit get() = explicit
    val albumId get() = browseId
    val thumbnailUrl get() = thumbnail
    val coverUrl get() = thumbnail
    val trackCount get() = year

    /** A placeholder row carrying only a title and cover (SongListAdapter's cover tap). */
    constructor(title: String, thumbnail: String, artists: List<Artist>?) : this("", null, title, artists, null, thumbnail)
}

data class ArtistItem(
    override val id: String,
    override val title: String,
    override val thumbnail: String?,
    val shuffleEndpoint: WatchEndpoint? = null,
    val radioEndpoint: WatchEndpoint? = null,
) : MediaItemInfo() {
    override val isExplicit get() = false
    val browseId get() = id
    val artistId get() = id
    val thumbnailUrl get() = thumbnail
    val endpoint get() = shuffleEndpoint
}
