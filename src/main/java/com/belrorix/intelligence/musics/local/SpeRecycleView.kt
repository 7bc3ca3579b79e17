/*
 * A RecyclerView that, on each move event inside its own visible on-screen area, asks its parent
 * not to intercept the touch and then dispatches the event normally.
 */
package com.belrorix.intelligence.musics.local

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class SpeRecycleView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private val visibleRect = Rect()
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x: Int? = ev?.rawX?.toInt()
        val y: Int? = ev?.rawY?.toInt()
        this.getGlobalVisibleRect(visibleRect)
        // rawX and rawY are screen coordinates, matching getGlobalVisibleRect. The !! only runs
        // once the action check proves ev is non-null.
        if (ev?.action == MotionEvent.ACTION_MOVE && visibleRect.contains(x!!, y!!)) {
            // 在自身可见区域内移动时，请求父view不拦截触摸
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

}
