package com.belrorix.intelligence.musics.local

import android.widget.ImageView

class ViewPivotRunnable(private val targetView: ImageView, private val variant: Int) : Runnable {
    /**
     * Post after layout: before it, width is 0 and pivotX becomes 0.
     */
    override fun run() {
        // Pivot at the horizontal centre of the top edge
        targetView.pivotX = targetView.width.toFloat() / 2.0f
        targetView.pivotY = 0.0f
    }
}
