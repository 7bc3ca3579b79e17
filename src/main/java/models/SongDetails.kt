package models

/** A song's metadata as the player and the database take it. */
data class SongDetails(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    val duration: Int? = null,
    val thumbnailUrl: String? = null,
    val album: Album? = null
) {
    data class Artist(val id: String?, val name: String)

    data class Album(val id: String, val title: String)
}
