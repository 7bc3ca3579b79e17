package com.belrorix.intelligence.musics.ui.music

import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.playerholder.PlayerConnectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.lLlL1I1I
import kotlinx.coroutines.withContext

/**
 * Reads the current player state once, writes its info to the database off the main thread
 * and then updates the play button with the inverted playing flag.
 */
suspend fun syncPlaybackInTransaction(player: MainPlayer, database: MusicDatabase) {
    val state = PlayerConnectionHolder.playerConnection()?.currentSong?.lLlL1I1I()
    // A missing connection, flow or state skips both the write and the button update.
    if (state != null) {
        state.info.apply {
            // The button update waits until this write returns, so it follows the stored info.
            withContext(Dispatchers.IO) {
                database.update(toggleLike())
            }
        }
        MainPlayer.updatePlayButton(player, !state.info.liked)
    }
}
