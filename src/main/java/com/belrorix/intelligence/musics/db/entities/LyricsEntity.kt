package com.belrorix.intelligence.musics.db.entities

/** A row of `lyrics`. */
data class LyricsEntity(@JvmField val id: String, @JvmField val lyrics: String)
