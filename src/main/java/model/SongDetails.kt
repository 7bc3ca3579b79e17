package model

/** The player's metadata class (the MediaItem tag) under the name the local screens import. */
typealias SongDetails = models.SongDetails
