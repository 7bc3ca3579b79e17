package flowlist

import android.view.View
import com.belrorix.intelligence.musics.flow.FlowAdapter

/** A chip's action: drops the chip that was at [position] when made from the list shown. */
class ActionClickListener(private val adapter: FlowAdapter, private val position: Int) : View.OnClickListener {
    private val item = adapter.items.getOrNull(position)

    override fun onClick(v: View?) {
        val index = item?.let { captured -> adapter.items.indexOfFirst { it === captured } } ?: -1
        if (index >= 0) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }
}
