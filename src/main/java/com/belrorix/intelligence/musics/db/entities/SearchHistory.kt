package com.belrorix.intelligence.musics.db.entities

/** A row of `search_history`; id 0 lets the database number it. */
data class SearchHistory(@JvmField val id: Long, @JvmField val query: String)
