package flowlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R

/** Row of R.layout.item_flow; the chip's text is also its action view. */
class FlowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val title: TextView = view.findViewById(R.id.title)
    @JvmField val actionView: View = title
}
