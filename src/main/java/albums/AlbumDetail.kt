package albums

// The album collector's name for an album with its songs and artists.
typealias AlbumDetail = com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
