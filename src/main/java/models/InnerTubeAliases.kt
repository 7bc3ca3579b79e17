/*
 * Aliases: SongsResult for a search result page, SongItem for Album.
 */
package models

typealias SongsResult = results.SearchResult
typealias SongItem = app.serializers.Album
