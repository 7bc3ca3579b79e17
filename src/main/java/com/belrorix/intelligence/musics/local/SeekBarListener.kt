/*
 * Couples a SeekBar to playback in three steps. While the user drags, it suspends the view's
 * periodic progress callback and reflects the dragged position. On release, it seeks the connected
 * player to the bar's progress and restarts the updates. Mode 0 checks PlayerConnectionProvider,
 * while other modes check PlayerConnectionHolder. The view is cast inside each callback, so a mode
 * that does not match its view throws ClassCastException.
 */
package com.belrorix.intelligence.musics.local

import android.widget.SeekBar
import com.google.android.gms.internal.measurement.PlayerConnectionProvider
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import connection.PlayerConnectionHolder

// Mode 0 drives LocalMusicPlayerActivity, any other mode drives MainPlayer.
class SeekBarListener(private val view: BasicView, private val mode: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Only user drags count; progress set by code is ignored, so programmatic updates
                // are not echoed back to the view.
                if (fromUser) {
                    if (PlayerConnectionProvider.currentConnection() != null) {
                        (view as LocalMusicPlayerActivity).onSeekProgressChanged(progress)
                    }
                }
            }

            else -> {
                if (fromUser) {
                    if (PlayerConnectionHolder.connection() != null) {
                        (view as MainPlayer).apply {
                            // While dragging, only the duration text changes; the player is not
                            // moved until the touch ends.
                            binding.durationText.setText(
                                MainPlayer.formatTime(
                                    progress.toLong(),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            0 -> (view as LocalMusicPlayerActivity).apply {
                // Removing the pending callback from mainHandler halts periodic updates for the
                // length of the drag.
                progressUpdater?.let { mainHandler.removeCallbacks(it) }
            }

            else -> (view as MainPlayer).apply { progressRunnable?.let { mainHandler.removeCallbacks(it) } }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            0 -> {
                if (PlayerConnectionProvider.currentConnection() != null) {
                    // The progress is passed directly to seekTo, so the bar's max and progress
                    // must use the same units as player positions.
                    PlayerConnectionProvider.currentConnection()?.player?.seekTo(seekBar.progress.toLong())
                    (view as LocalMusicPlayerActivity).startProgressUpdates()
                }
            }

            else -> {
                // Updates restart only when a connection exists, so releasing the thumb with no
                // connection leaves them stopped.
                if (PlayerConnectionHolder.connection() != null) {
                    (PlayerConnectionHolder.connection())?.player?.seekTo(seekBar.progress.toLong())
                    (view as MainPlayer).startProgressUpdates()
                }
            }
        }
    }
}
