package com.belrorix.intelligence.musics.playerholder

import com.belrorix.intelligence.musics.playback.PlayerConnection
import com.belrorix.intelligence.musics.ui.start.HomeActivity

/**
 * The online player connection, the one HomeActivity publishes when the service binds; each
 * member is a name some screen reads it under.
 */
object PlayerConnectionHolder {
    val connection: PlayerConnection?
        @JvmName("connectionValue") get() = HomeActivity.playerConnectionState.value

    val playerConnection: PlayerConnection?
        @JvmName("playerConnectionValue") get() = connection

    fun connection() = connection
    fun current() = connection
    fun get() = connection
    fun getConnection() = connection
    fun getPlayerConnection() = connection
    fun playerConnection() = connection
    fun currentConnection() = connection
}
