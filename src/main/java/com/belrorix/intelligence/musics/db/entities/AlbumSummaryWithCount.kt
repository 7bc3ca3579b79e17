package com.belrorix.intelligence.musics.db.entities

/** An artist with the number of songs linked to it. */
data class AlbumSummaryWithCount(@JvmField val summary: ArtistEntity, @JvmField val songCount: Int)
