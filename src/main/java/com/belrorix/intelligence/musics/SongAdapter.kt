/*
 * Adapter for item_song rows. onCreateViewHolder inflates each row and fills SongViewHolder's two
 * text views immediately, so they are set before anything reads them.
 */
package com.belrorix.intelligence.musics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as SongViewHolder
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
        val holder = SongViewHolder(view)

        // 可以在 ViewHolder 中绑定 view 的子元素
        holder.songTitle = view.findViewById(R.id.songTitle)
        holder.artistName = view.findViewById(R.id.artistName)

        return holder
    }

    /**
     * The fields are assigned by the adapter rather than the constructor, and reading either one
     * before onCreateViewHolder sets it throws UninitializedPropertyAccessException.
     */
    class SongViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var songTitle: TextView
        lateinit var artistName: TextView
    }
}
