package com.belrorix.intelligence.musics

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.serializers.Album
import com.blankj.utilcode.util.lIIL_2
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlin.jvm.internal.Ref

/**
 * The song sheet's favourite row: runs DialogActionHandler's job for kind (0 album cache, 1 toggle,
 * other: state continuation) in a transaction, as FavouriteDialogClickListener does for its items.
 */
class PlaylistPickListener(
    private val dialog: AppCompatDialog,
    private val databaseRef: Ref.ObjectRef<out MusicDatabase?>,
    private val titleView: TextView?,
    private val item: Album,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        databaseRef.element?.transaction(DialogActionHandler(dialog, item, kind))
        val toast = lIIL_2.lIll
        toast.L1LlL11()
        toast.ILllll1(if (titleView?.text.toString().startsWith("Remove")) "Removed from favourite" else "Added to favourite")
    }
}
