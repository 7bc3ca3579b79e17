package com.belrorix.intelligence.musics.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.local.layoutForIndex
import io.supercharge.shimmerlayout.ShimmerLayout
import app.serializers.Album
import unnamed.ImageDefaults
import com.bumptech.glide.IlII1
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

/**
 * Rows whose type is 999999999 are loading placeholders and must sit at the end of the list for
 * removeLoadingItem.
 */
class SongAdapter(
    val onSongClick: (Album) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var songs: ArrayList<Album> = arrayListOf()

    fun setSongs(songs: ArrayList<Album>) {
        // The list is kept by reference, not copied, so later edits to it need their own notify
        // call.
        this.songs = songs
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null type maps to 0, the regular song row; only 999999999 selects the shimmer layout.
        return songs[position].type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 999999999 marks the loading placeholder row
        if (viewType == 999999999) {
            return SongViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_shimmer_song, parent, false)
            )
        }
        return SongViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_song_suggestion, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates SongViewHolder.
        val songViewHolder = holder as SongViewHolder
        val song = songs[position]
        // Recycled holders may come from a placeholder row that hid this view, so it is shown
        // again first.
        songViewHolder.actionView.visibility = View.VISIBLE
        songViewHolder.actionView.setOnClickListener {
            song.showSongMenu(songViewHolder)
        }
        // Placeholder rows skip text, cover and row-click binding.
        if (song.type != 999999999) {
            songViewHolder.titleView.text = song.title
            songViewHolder.artistView.text = song.artists.joinToString(", ") { it.name ?: "" }
            song.imageUrl?.let { url ->
                Glide.with(songViewHolder.itemView)
                    .load(url)
                    .L1LlL11(ImageDefaults.roundedPlaceholder)
                    .IIlL(
                        Glide.with(songViewHolder.itemView)
                            .IlII1(layoutForIndex(position))
                            .L1LlL11(ImageDefaults.roundedPlaceholder)
                    )
                    .into(songViewHolder.coverView)
            }
            songViewHolder.itemView.setOnClickListener {
                onSongClick(song)
            }
        } else {
            songViewHolder.shimmerLayout?.I1I1()
            songViewHolder.actionView.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return songs.size
    }

    class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val artistView: TextView = itemView.findViewById(R.id.artists)
        val coverView: ImageView = itemView.findViewById(R.id.image)
        val actionView: ImageView = itemView.findViewById(R.id.action)
        /**
         * Null when the inflated layout has no shimmerSong view.
         */
        val shimmerLayout: ShimmerLayout? = itemView.findViewById(R.id.shimmerSong)
    }

    fun removeLoadingItem() {
        // Only the last row is checked; an empty list or a non-placeholder last row leaves
        // everything unchanged.
        if (songs.isNotEmpty() && songs[songs.size - 1].type == 999999999) {
            val index = songs.size - 1
            songs.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
