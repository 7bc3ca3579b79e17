package entities

import com.belrorix.intelligence.musics.db.entities.ArtistEntity

/** A song's artist relation, as ClickActionHandler2 stores it. */
data class SongRelation(val artist: ArtistEntity?)
