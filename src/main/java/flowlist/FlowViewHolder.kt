package flowlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R

/** Row of R.layout.item_flow. The layout has no action icon, so actionView is not in the row. */
class FlowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val title: TextView = view.findViewById(R.id.title)
    @JvmField val actionView: View = View(view.context)
}
