package items

// A home or artist section's item: a song, album, artist or playlist.
typealias BrowseItem = app.serializers.MediaItemInfo
