/*
 * Click handler that dismisses its dialog if it is showing, then converts the album to a media
 * item and hands it to the shared player state. Even modes 0, 2, 4, 6 and 8 call enqueue. Modes 1,
 * 3, 5, 7 and every other value, negatives included, call playNext.
 */
package com.belrorix.intelligence.musics

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.serializers.Album
import com.belrorix.intelligence.musics.extensions.toMediaItemFromSong
import com.belrorix.intelligence.musics.ui.start.HomeActivity

class DialogActionClickListener(private val dialog: AppCompatDialog, private val data: Album, private val mode: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored, and only the mode fixed at construction picks the action.
     */
    override fun onClick(p0: View?) {
        when (mode) {
            0->{
                // The isShowing check avoids dismissing a dialog that is already closed, and the
                // player call below runs either way.
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                // The player state is read at click time. If it holds null, the safe call skips
                // queueing, though the dialog has already been dismissed.
                HomeActivity.Companion.playerState.value?.enqueue(item = data.toMediaItemFromSong())
            }

            1->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.playNext(item = data.toMediaItemFromSong())
            }

            2->{
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                HomeActivity.Companion.playerState.value?.enqueue(item = data.toMediaItemFromSong())

            }

            3->{
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                HomeActivity.Companion.playerState.value?.playNext(item = data.toMediaItemFromSong())

            }

            4->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.enqueue(item = data.toMediaItemFromSong())
            }

            5->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.playNext(item = data.toMediaItemFromSong())
            }

            6->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.enqueue(item = data.toMediaItemFromSong())
            }

            7->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.playNext(item = data.toMediaItemFromSong())
            }

            8->{
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.enqueue(item = data.toMediaItemFromSong())
            }


            else->{
                // Catch-all branch: any mode outside 0 to 8 lands here and plays next.
                if (dialog.isShowing) {
                    dialog.dismiss()

                }
                HomeActivity.Companion.playerState.value?.playNext(item = data.toMediaItemFromSong())
            }





        }
    }
}
