/*
 * On every rating change, including ones not made by the user since fromUser is ignored, hands a
 * MarketRatingTask holding the new rating to I1lIL_2.ILllll1 along with 1000L.
 */
package com.belrorix.intelligence.musics.ui.start

import android.widget.RatingBar

import androidx.appcompat.app.AppCompatDialog

import com.blankj.utilcode.util.I1lIL_2

class RatingBarListener(val dialog: AppCompatDialog, val activity: HomeActivity) :
    RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        I1lIL_2.ILllll1(1000L, MarketRatingTask(dialog, rating, activity))
    }
}
