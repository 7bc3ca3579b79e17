package flowlist

import android.view.View
import com.belrorix.intelligence.musics.flow.FlowAdapter

/** A chip's action: drops the chip at [position] from the list shown. */
class ActionClickListener(private val adapter: FlowAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position < adapter.items.size) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
