/*
 * Aliases for the service's album, album-list item and section item models.
 */
package items

typealias AlbumDetail = app.serializers.Album
typealias AlbumListItem = app.serializers.AlbumItem
typealias SectionItem = app.serializers.MediaItemInfo
