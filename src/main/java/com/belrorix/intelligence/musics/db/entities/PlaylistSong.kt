package com.belrorix.intelligence.musics.db.entities

/** A playlist row with its song. */
data class PlaylistSong(@JvmField val map: PlaylistSongMap, @JvmField val song: FavouriteSong?)
