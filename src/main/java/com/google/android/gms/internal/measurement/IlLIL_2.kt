package com.google.android.gms.internal.measurement

import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.playback.PlayerConnection

/** The local home's player connection (LocalHomeActivity publishes it when the service binds). */
object IlLIL_2 {
    @JvmStatic
    fun l111I(): PlayerConnection? = LocalHomeActivity.playerConnectionState.value

    @JvmStatic
    fun currentConnection(): PlayerConnection? = l111I()
}

/** The same holder under the name LocalMusicUtils and SeekBarListener use. */
typealias PlayerConnectionProvider = IlLIL_2
