package model

/** A song row of an album or playlist. */
typealias AlbumDetail = app.serializers.Album
