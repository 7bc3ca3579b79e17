/*
 * Hands a `ViewActionTask` for the activity to a helper, then starts the intent.
 */
package com.belrorix.intelligence.musics

import ads.ViewActionTask
import android.content.Intent
import com.blankj.utilcode.util.I1lIL_2

class IntentLauncher(private val activity: BasicView, private val intent: Intent, private val finishAfter: Boolean) : Runnable {
    override fun run() {
        BasicView.DEFAULT_FLAG
        I1lIL_2.L1LlL11(ViewActionTask(activity, 1))
        activity.startActivity(intent)
        // The finish comes after `startActivity`, so the new screen is already requested when this
        // one closes.
        if (finishAfter) {
            activity.finish()
        }
    }
}
