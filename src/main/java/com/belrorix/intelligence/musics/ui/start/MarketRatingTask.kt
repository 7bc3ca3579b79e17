/*
 * Runs once a rating is chosen: it closes the dialog, stores a flag in MMKV, and sends the user to
 * the app's store listing only for a five-star rating. It tries a market URI first, then the Play
 * Store web page, and shows a message when no installed app can open either.
 */
package com.belrorix.intelligence.musics.ui.start

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatDialog

import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.lIIL_2
import com.tencent.mmkv.MMKV

class MarketRatingTask(val dialog: AppCompatDialog, val rating: Float, val activity: HomeActivity) : Runnable {

    override fun run() {
        dialog.dismiss()
        // The flag is written for every rating value, not only for five stars.
        MMKV.defaultMMKV().putBoolean("showSuc", true)
        // Any other rating, for example 4.5, ends here once the dialog is closed.
        if (rating == 5f) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=${IIIIlLllIL_2.LIll().packageName}")
                // resolveActivity returns null when no installed app handles the URI, so
                // startActivity is only called when some app can take the intent.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${IIIIlLllIL_2.LIll().packageName}")
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        lIIL_2.I1I1("You don't have an app market installed, not even a browser!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
