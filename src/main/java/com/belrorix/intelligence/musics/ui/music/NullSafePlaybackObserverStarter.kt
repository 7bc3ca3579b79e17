package com.belrorix.intelligence.musics.ui.music

import com.belrorix.intelligence.musics.extensions.collectIn
import com.belrorix.intelligence.musics.playerholder.PlayerConnectionHolder

/**
 * Same as [startPlaybackObserver], but also tolerates a missing state info.
 */
suspend fun startNullSafePlaybackObserver(player: MainPlayer) {
    // Null state and null info both show as not playing, since only an exact true counts.
    PlayerConnectionHolder.playerConnection()?.currentSong?.collectIn(player.uiScope) { state ->
        MainPlayer.updatePlayButton(player, state?.info?.liked == true)
    }
}
