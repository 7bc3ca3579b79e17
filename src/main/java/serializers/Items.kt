package serializers

// The service's items under the names the home grid and the menus use.
typealias AlbumDetail = app.serializers.Album
typealias AlbumListItem = app.serializers.AlbumItem
typealias MenuRendererSerializer = app.serializers.Album
