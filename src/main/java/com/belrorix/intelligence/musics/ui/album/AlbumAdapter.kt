/*
 * Lists album items as RecyclerView rows built from item_local_song, each showing the title, the
 * artist names joined by commas and a thumbnail. Taps on a row go to the onSongClick callback with
 * that row's item. setSongs swaps the whole list and triggers a full rebind. SongViewHolder looks
 * up the row's views once, and onBindViewHolder fills them per position.
 */
package com.belrorix.intelligence.musics.ui.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import app.serializers.AlbumItem
import unnamed.ImageDefaults

class AlbumAdapter(
    private var songs: List<AlbumItem>,
    val onSongClick: (AlbumItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the passed list by reference, and notifyDataSetChanged rebinds every visible row
     * because no diff is computed.
     */
    fun setSongs(songs: List<AlbumItem>) {
        this.songs = songs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SongViewHolder instances.
        val holderItem = holder as SongViewHolder
        val song = songs[position]

        holderItem.titleView.text = song.title
        holderItem.menuView.visibility = View.GONE
        // Two artists named A and B show as "A, B"; a null artists list sets the text to null,
        // leaving the view empty.
        holderItem.artistView.text = song.artists?.joinToString(", ", transform = { it.name })

        // Without a thumbnailUrl no image request is started for this row. When there is one, a
        // local resource picked by position is shown while the remote image loads, and both
        // requests use the same rounded placeholder options.
        song.thumbnailUrl?.let { url ->
            Glide.with(holderItem.itemView)
                .load(url)
                .apply(ImageDefaults.roundedPlaceholder)
                .thumbnail(
                    Glide.with(holderItem.itemView)
                        .load(LocalMusicUtils.layoutForIndex(position))
                        .apply(ImageDefaults.roundedPlaceholder),
                )
                .into(holderItem.thumbnailView)
        }

        // The listener captures the item bound at this position, so a rebind after setSongs points
        // it at the new item.
        holderItem.itemView.setOnClickListener { onSongClick(song) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemRoot = LayoutInflater.from(parent.context).inflate(R.layout.item_local_song, parent, false)
        return SongViewHolder(itemRoot)
    }

    override fun getItemViewType(position: Int) = position

    class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val artistView: TextView = itemView.findViewById(R.id.duration)
        val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
        val menuView: ImageView = itemView.findViewById(R.id.menu_button)
    }
}
