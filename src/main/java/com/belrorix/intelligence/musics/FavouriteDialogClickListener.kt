/*
 * Handles a tap on a dialog's favourite control. It closes the dialog, runs an
 * ItemTransactionAction on the database if one has been set, and then shows a toast whose wording
 * depends on the title text.
 */
package com.belrorix.intelligence.musics

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.lIIL_2
import com.belrorix.intelligence.musics.db.MusicDatabase
import app.serializers.MediaItemInfo
import kotlin.jvm.internal.Ref

class FavouriteDialogClickListener(
    private val dialog: AppCompatDialog,
    private val databaseRef: Ref.ObjectRef<MusicDatabase?>,
    private val titleView: TextView?,
    private val item: MediaItemInfo,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // The reference may still be empty if the app instance was missing when the dialog was
        // built; the transaction is skipped, but a toast still shows.
        val database = databaseRef.element
        if (database != null) {
            // Index 0 passes 0 to the action, and every other index passes 1.
            database.transaction(ItemTransactionAction(dialog, item, if (index == 0) 0 else 1))
        }
        val title = titleView?.text.toString()
        if (title.llI1LlI11("Remove", false)) {
            val toast = lIIL_2.lIll
            toast.L1LlL11()
            toast.ILllll1("Removed from favourite")
            return
        }
        val toast = lIIL_2.lIll
        toast.L1LlL11()
        toast.ILllll1("Added to favourite")
    }
}
