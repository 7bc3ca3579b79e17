package songstate

/** The player's metadata class (the MediaItem tag) under the name this package's screens import. */
typealias AlbumDetailState = models.SongDetails
