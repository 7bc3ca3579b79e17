/*
 * Holds a playlist entry as a media item; the shuffle endpoint is required, while the play and
 * radio endpoints may be null.
 */
package app.serializers

import com.torsanix.innertube.models.WatchEndpoint

data class PlaylistItem(
    override val id: String,
    override val title: String,
    val author: Author?,
    val songCountText: String?,
    override val thumbnail: String,
    val playEndpoint: WatchEndpoint?,
    val shuffleEndpoint: WatchEndpoint,
    val radioEndpoint: WatchEndpoint?,
) : MediaItem() {
    /**
     * Returns id itself, so the playlist id and the media item id always match.
     */
    val playlistId get() = id
    override val isExplicit get() = false
}
