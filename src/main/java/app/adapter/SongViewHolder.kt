package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A song row's holder with the row's item; FragmentClickListener kind 3 reads it. */
open class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Any? = null
}
