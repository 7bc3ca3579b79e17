/*
 * Shows ArtistItem entries as RecyclerView rows and passes tapped items to onSongClick. setSongs
 * swaps the whole list and rebinds every row. Each row shows the item's artist field as text and,
 * when its title field is set, loads it as the thumbnail with a position-based fallback.
 */
package com.belrorix.intelligence.musics.ui.artist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.serializers.ArtistItem
import com.appsflyer.R
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import unnamed.ImageDefaults
import com.bumptech.glide.IIlL

class ArtistAdapter(
    songs: List<ArtistItem>,
    val onSongClick: (ArtistItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var songs: List<ArtistItem> = songs

    class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
    }

    fun setSongs(songs: List<ArtistItem>) {
        this.songs = songs
        // There is no diffing, so every visible row is rebound after any change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = songs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.acitivy_player, parent, false)
        return SongViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a SongViewHolder for every view type.
        val vh = holder as SongViewHolder
        val song = songs[position]

        vh.titleView.text = song.artist

        // A null title skips the image load entirely.
        song.title?.let { album ->
            val options = ImageDefaults.placeholderWithTransform
            // Falls back to a bundled image chosen by position
            Glide.with(vh.itemView)
                .load(album)
                .apply(options)
                .IIlL(Glide.with(vh.itemView)
                    .load(LocalMusicUtils.layoutForIndex(position))
                    .apply(options))
                .into(vh.thumbnailView)
        }

        // The listener is set again on every bind, so a tap reports the item bound to that row.
        vh.itemView.setOnClickListener {
            onSongClick(song)
        }
    }

    /**
     * Each position is its own view type, so a holder is only ever recycled for the same position.
     */
    override fun getItemViewType(position: Int) = position
}
