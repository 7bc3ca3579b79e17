/*
 * Turns each click on the player screen into one action, chosen by the actionId fixed when the
 * listener is built. Ids 0 to 3 only navigate: back, search history, or the queue. Ids 4 to 6 and
 * every other id drive playback through the shared PlayerConnectionHolder connection. Those
 * playback branches act only when a connection exists and the elapsed text passes the llI1LlI11
 * check against R.string.no_results_found; otherwise they open the queue. Every step fetches the
 * connection again instead of keeping one reference.
 */
package com.belrorix.intelligence.musics.ui.music

import android.view.View
import androidx.media3.common.Player
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.extensions.cycleRepeatMode
import com.belrorix.intelligence.musics.playerholder.PlayerConnectionHolder
import kotlin.text.llI1LlI11

class PlayerClickListener(val player: MainPlayer, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Ids 1 and 2 do the same thing. Any id other than 0 to 6, negative ones included, falls
        // to the repeat-mode branch at the end.
        when(actionId) {
            0 -> {
                BasicView.handleBackPress(player)
            }
            1 -> {
                LLLIL_2.ILl1L11l("player_to_search")
                BasicView.openSearchHistory(player)
            }
            2 -> {
                LLLIL_2.ILl1L11l("player_to_search")
                BasicView.openSearchHistory(player)
            }
            3 -> {
                LLLIL_2.ILl1L11l("player_to_queue")
                BasicView.openQueue(player)

            }
            4 -> {
                // If the guard fails, the click opens the queue instead, so a tap on an empty
                // player never touches playback.
                if (PlayerConnectionHolder.playerConnection() != null && !player.binding.elapsedText.text.llI1LlI11(player.getString(R.string.no_results_found), false)) {
                    LLLIL_2.ILl1L11l("player_play_btn")
                    if (PlayerConnectionHolder.playerConnection() == null) return
                    // An ended item would stay at its end if only playWhenReady were flipped, so
                    // it seeks to 0 and plays. For example, a finished track restarts from the
                    // beginning.
                    if (PlayerConnectionHolder.playerConnection()?.player?.playbackState == Player.STATE_ENDED) {
                        PlayerConnectionHolder.playerConnection()?.player?.seekTo(0)
                        PlayerConnectionHolder.playerConnection()?.player?.playWhenReady = true
                    } else {
                        // Outside STATE_ENDED the button toggles: playWhenReady true becomes false
                        // (pause) and false becomes true (resume).
                        PlayerConnectionHolder.playerConnection()?.player?.playWhenReady =
                            !PlayerConnectionHolder.playerConnection()?.player?.playWhenReady!!
                    }

                } else {
                    BasicView.openQueue(player)
                    LLLIL_2.ILl1L11l("player_empty_click_play_btn")
                }



            }
            5 -> {
                try {
                    if (PlayerConnectionHolder.playerConnection() != null && !player.binding.elapsedText.text.llI1LlI11(player.getString(R.string.no_results_found), false)) {
                        // Previous is refused through MainPlayer.onSkipUnavailable only when
                        // repeat is off and App.enabled is false. With REPEAT_MODE_ONE or
                        // REPEAT_MODE_ALL, or with App.enabled true, the seek goes ahead.
                        if (PlayerConnectionHolder.playerConnection()?.player?.repeatMode == Player.REPEAT_MODE_OFF && !App.enabled) {
                            MainPlayer.onSkipUnavailable()
                        } else {
                            if (PlayerConnectionHolder.playerConnection() != null) {
                                PlayerConnectionHolder.playerConnection()?.let {
                                    it.player.seekToPrevious()
                                    // prepare() followed by playWhenReady = true makes playback
                                    // start after the seek, even if the player was idle or paused.
                                    it.player.prepare()
                                    it.player.playWhenReady = true
                                }
                            }
                            LLLIL_2.ILl1L11l("player_previous_btn")
                        }
                    } else {
                        BasicView.openQueue(player)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            6 -> {
                try {
                    if (PlayerConnectionHolder.playerConnection() != null && !player.binding.elapsedText.text.llI1LlI11(player.getString(R.string.no_results_found), false)) {
                        // Uses the same gate as the previous button, with the same repeat-mode and
                        // App.enabled conditions.
                        if (PlayerConnectionHolder.playerConnection()?.player?.repeatMode == Player.REPEAT_MODE_OFF && !App.enabled) {
                            MainPlayer.onSkipUnavailable()
                        } else {
                            if (PlayerConnectionHolder.playerConnection() != null) {
                                PlayerConnectionHolder.playerConnection()?.let {
                                    it.player.seekToNext()
                                    it.player.prepare()
                                    it.player.playWhenReady = true
                                }
                            }

                            LLLIL_2.ILl1L11l("player_next_btn")
                        }
                    } else {
                        BasicView.openQueue(player)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                if (PlayerConnectionHolder.playerConnection() != null && !player.binding.elapsedText.text.llI1LlI11(player.getString(R.string.no_results_found), false)) {
                    if (PlayerConnectionHolder.playerConnection() != null) {
                        PlayerConnectionHolder.playerConnection()?.player?.let {
                            // The cycleRepeatMode extension sets the next repeat mode on the
                            // player.
                            it.cycleRepeatMode()
                        }
                    }
                    LLLIL_2.ILl1L11l("player_repeat_btn")
                } else {
                    BasicView.openQueue(player)
                }


            }
        }
    }
}
