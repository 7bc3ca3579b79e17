package holders

/** The online player connection's holder under the name this package's screens import. */
typealias PlayerConnectionHolder = com.belrorix.intelligence.musics.playerholder.PlayerConnectionHolder
