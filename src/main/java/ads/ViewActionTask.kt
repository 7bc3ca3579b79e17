/*
 * Runnable that performs one of three UI actions on a BasicView, chosen by mode. Mode 0 opens
 * HomeActivity or LocalHomeActivity depending on the MMKV flag is_non_organic and then finishes
 * the view. Mode 1 dismisses the view's dialog if it is showing. Any other mode shows a loading
 * dialog and creates it on first use. Both dialog branches skip the call when the activity is
 * finishing or destroyed, and they print exceptions instead of throwing them.
 */
package ads

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.KeyDismissListener
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.tencent.mmkv.MMKV

class ViewActionTask(private val view: BasicView, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The flag defaults to false, so a missing key routes to LocalHomeActivity.
                if (MMKV.defaultMMKV().getBoolean("is_non_organic", false)) {
                    val intent1 = Intent(view, HomeActivity::class.java)
                    view.startActivity(intent1)
                } else {
                    val intent = Intent(view, LocalHomeActivity::class.java)
                    view.startActivity(intent)
                }
                // Finishing after the start call removes this view from the back stack.
                view.finish()
            }
            1 -> {
                try {
                    if (view.dialog != null) {
                        if (view.dialog!!.isShowing) {
                            if (!view.isFinishing && !view.isDestroyed) {
                                view.dialog!!.dismiss()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    if(view.dialog==null){
                        // The dialog is stored on the view, so a later run with mode 1 dismisses
                        // this same instance.
                        view.dialog = AlertDialog.Builder(view).create()
                        // A ColorDrawable with its default color is transparent, which hides the
                        // standard dialog frame.
                        view.dialog!!.window!!.setBackgroundDrawable(ColorDrawable())
                        view.dialog!!.setCancelable(false)
                        view.dialog!!.setOnKeyListener(KeyDismissListener())
                    }
                    if(view.dialog != null){
                        if(!view.dialog!!.isShowing){
                            if (!view.isFinishing && !view.isDestroyed) {
                                view.dialog!!.show()
                                // AlertDialog installs its own content while showing, so the
                                // custom layout is set after show to replace it.
                                view.dialog!!.setContentView(R.layout.loading_dialog_layout)
                                view.dialog!!.setCanceledOnTouchOutside(false)
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
