package com.belrorix.intelligence.musics.local

/** A media-store album (id, artist, name) under the name the permission handler uses. */
typealias Album = TimestampedName

/** A media-store artist (key, name) under the name the permission handler uses. */
typealias Artist = SelectableItem

/** A stored local song under the name the player's like button uses. */
typealias LocalMusicItem = Song
