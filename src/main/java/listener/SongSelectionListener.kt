package listener

/** The album whose songs a song list shows and queues: the album with its songs and artists. */
typealias SongSelectionListener = com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
