package com.belrorix.intelligence.musics.db.entities

/** A row of `playlist`. */
data class PlaylistEntity(@JvmField val id: String, @JvmField val name: String, @JvmField val browseId: String?)
