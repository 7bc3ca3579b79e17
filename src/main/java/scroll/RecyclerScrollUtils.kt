package scroll

import androidx.recyclerview.widget.RecyclerView

object RecyclerScrollUtils {
    /** True when the list cannot scroll further down. */
    @JvmStatic
    fun isScrolledToBottom(recyclerView: RecyclerView) = !recyclerView.canScrollVertically(1)
}
