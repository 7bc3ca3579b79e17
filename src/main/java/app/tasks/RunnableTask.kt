/*
 * Runs a self-repeating progress refresh: run() casts target according to taskId, calls its update
 * method, then reposts itself on target's mainHandler to run again 1000 ms later.
 */
package app.tasks

import com.belrorix.intelligence.musics.local.LocalMusicPlayerActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer

class RunnableTask(
    val target: Any?,
    val taskId: Int,
) : Runnable {
    override fun run() {
        // Any taskId other than 22 or 23 does nothing and posts nothing, so no repeat is
        // scheduled.
        when (taskId) {
            22 -> { val activity = target as LocalMusicPlayerActivity; activity.updateProgress(); activity.mainHandler.postDelayed(this, 1000L) }
            23 -> { val player = target as MainPlayer; player.updateProgressText(); player.mainHandler.postDelayed(this, 1000L) }
        }
    }
}
