/*
 * Another name for app.serializers.AlbumItem, an album list entry.
 */
package model

typealias AlbumListItem = app.serializers.AlbumItem
