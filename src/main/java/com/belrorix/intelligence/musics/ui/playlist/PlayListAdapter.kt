/*
 * Builds song rows for a RecyclerView by inflating a row layout into a bare SongViewHolder, which
 * keeps no references to the row's child views.
 */
package com.belrorix.intelligence.musics.ui.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

class PlayListAdapter : RecyclerView.Adapter<PlayListAdapter.SongViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        val item = LayoutInflater.from(parent.context).inflate(2131427424, parent, false)
        val holder = SongViewHolder(item)
        val title = item.findViewById<TextView>(R.id.title)
        val artist = item.findViewById<TextView>(R.id.artist)
        val thumbnail = item.findViewById<ImageView>(R.id.thumbnail)
        val delete = item.findViewById<ImageView>(R.id.delete)
        return holder
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * Returning the position gives every position its own view type, so a holder is only reused
     * for the same position and onCreateViewHolder runs once per distinct position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
