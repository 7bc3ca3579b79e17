/*
 * Caps a RecyclerView's measured size at two item slots. With more than two items it measures only
 * the first item and sizes the list to twice that item along the scroll axis. With two or fewer it
 * leaves measuring to LinearLayoutManager's auto-measure.
 */
package com.belrorix.intelligence.musics.flow

import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity

class MaxLineLinearLayoutManager(context: MusicSearchActivity?) : LinearLayoutManager(context) {
    val maxLines = 2

    /**
     * Auto-measure is turned off past two items, so RecyclerView relies on the onMeasure override
     * below for its size.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        if (itemCount <= maxLines) {
            return super.isAutoMeasureEnabled()
        }
        return false
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int,
    ) {
        if (itemCount <= maxLines || itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // Only the first item is measured, and it is recycled right after. In vertical orientation
        // a 100px-tall item gives a 200px height, which holds only if all items share that size.
        val firstChild = recycler.getViewForPosition(0)
        addView(firstChild)
        measureChildWithMargins(firstChild, 0, 0)
        var firstChildWidth = getDecoratedMeasuredWidth(firstChild)
        var firstChildHeight = getDecoratedMeasuredHeight(firstChild)
        removeAndRecycleView(firstChild, recycler)

        val widthMode = MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        val width: Int
        val height: Int

        if (orientation == HORIZONTAL) {
            width = firstChildWidth * maxLines
            // The cross axis takes an EXACTLY spec as given and otherwise uses the first item's
            // size.
            height = if (heightMode == MeasureSpec.EXACTLY) {
                MeasureSpec.getSize(heightSpec)
            } else {
                firstChildHeight
            }
        } else {
            width = if (widthMode == MeasureSpec.EXACTLY) {
                MeasureSpec.getSize(widthSpec)
            } else {
                firstChildWidth
            }
            height = firstChildHeight * maxLines
        }

        setMeasuredDimension(width, height)
    }
}
