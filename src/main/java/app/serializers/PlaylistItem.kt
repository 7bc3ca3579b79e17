package app.serializers

import com.torsanix.innertube.models.WatchEndpoint

data class PlaylistItem(
    private val id: String,
    private val title: String,
    private val author: Author?,
    private val songCountText: String?,
    private val thumbnail: String,
    private val playEndpoint: WatchEndpoint?,
    private val shuffleEndpoint: WatchEndpoint,
    private val radioEndpoint: WatchEndpoint?,
) : MediaItem() {
    override fun getId() = id
    override fun getTitle() = title
    override fun getThumbnail() = thumbnail
    /**
     * Playlists always report non-explicit, whatever the fields hold.
     */
    override fun isExplicit() = false
}
