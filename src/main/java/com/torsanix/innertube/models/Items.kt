package com.torsanix.innertube.models

// The items the façade returns, under the names the search screens use.
typealias YTItem = app.serializers.MediaItemInfo
typealias SongItem = app.serializers.Album
typealias AlbumItem = app.serializers.AlbumItem
typealias ArtistItem = app.serializers.ArtistItem
typealias PlaylistItem = app.serializers.PlaylistItem
