package com.belrorix.intelligence.musics.ui.music

import com.belrorix.intelligence.musics.extensions.collectIn
import com.belrorix.intelligence.musics.playerholder.PlayerConnectionHolder

/**
 * Collects the player state and mirrors its playing flag onto the play button.
 */
suspend fun startPlaybackObserver(player: MainPlayer) {
    // With no connection or flow nothing is collected; a null state shows as not playing.
    PlayerConnectionHolder.playerConnection()?.currentSong?.collectIn(player.uiScope) { state ->
        MainPlayer.updatePlayButton(player, if (state != null) state.info.liked else false)
    }
}
