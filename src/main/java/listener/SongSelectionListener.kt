package listener

/** The album with its songs that an album row plays from (SongListAdapter's listener). */
typealias SongSelectionListener = com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
