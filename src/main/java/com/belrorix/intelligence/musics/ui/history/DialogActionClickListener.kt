/*
 * Removes one item from a list when a dialog action is tapped, and the tag picks which list. Tag 0
 * treats the screen as HistoryActivity and drops a HistoryItem from its adapter, then starts a
 * TaskRunnable thread with code 25. Any other tag treats it as QueueActivity and removes a
 * Timeline.Window from the connected player. The queue adapter is then refilled from the player's
 * queue. In both cases the dialog is dismissed first, and only while its activity is still alive.
 */
package com.belrorix.intelligence.musics.ui.history

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.media3.common.Timeline
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskRunnable
import com.blankj.utilcode.util.lIIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.extensions.queueOf
import playerstate.PlayerConnectionHolder
import com.belrorix.intelligence.musics.ui.queue.QueueActivity
import com.belrorix.intelligence.musics.db.entities.HistoryItem

class DialogActionClickListener(
    val queueDetailDialog: AppCompatDialog,
    val basicView: BasicView,
    val queueAdapter: RecyclerView.Adapter<*>,
    val item: Any,
    val tag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(tag) {
            0 -> {
                // The tag must match the types passed in: tag 0 needs HistoryActivity,
                // HistoryActivity.ItemsAdapter and HistoryItem, or these casts throw
                // ClassCastException. The casts sit before the try, so that exception is not
                // caught here.
                val historyActivity = basicView as HistoryActivity
                val itemsAdapter = queueAdapter as HistoryActivity.ItemsAdapter
                val historyItem = item as HistoryItem

                try {
                    // Dismissing is skipped once the activity is destroyed or finishing, so the
                    // dialog is not touched while its window is being torn down.
                    if (queueDetailDialog.run { this.isShowing } == true && !historyActivity.isDestroyed && !historyActivity.isFinishing) {
                        queueDetailDialog.run { this.dismiss() }
                    }

                    // This is removal by equality on the shared adapter list. If the item is no
                    // longer there, the list stays as it was, but the refresh and background task
                    // still run.
                    itemsAdapter.items.remove(historyItem)
                    itemsAdapter.notifyDataSetChanged()

                    Thread(TaskRunnable(historyActivity,historyItem,25)).start()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val queueActivity = basicView as QueueActivity
                val itemsAdapter = queueAdapter as QueueActivity.ItemsAdapter
                val mediaItem = item as Timeline.Window

                if (queueDetailDialog.run { this.isShowing } == true && !queueActivity.isDestroyed && !queueActivity.isFinishing) {
                    queueDetailDialog.run { this.dismiss() }

                }

               // With a null list the safe call gives null, which is not 1, so this falls through
               // to the removal branch.
               if (itemsAdapter.items?.size == 1) {
                   val toast = lIIL_2.lIll
                   toast.L1LlL11()
                   toast.ILllll1("Only one song left, please add more!")
               } else {
                   // The window's firstPeriodIndex is passed as the media item index to remove
                   // from the player.
                   PlayerConnectionHolder.connection()?.player?.removeMediaItem(mediaItem.firstPeriodIndex)

                   try {
                       // The queue is read back after the removal, so the adapter list mirrors the
                       // player rather than being edited in place.
                       val items = mutableListOf<Timeline.Window>()
                       PlayerConnectionHolder.connection()?.player?.queueOf()?.forEach {
                           items.add(it)
                       }

                       itemsAdapter.items.run {
                           clear()
                           addAll(items)
                       }

                       itemsAdapter.notifyDataSetChanged()
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }

                }
            }
        }

    }

}
