package entities

// The album detail screen's name for an album with its songs and artists (the album queue's source).
typealias AlbumDetail = com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
