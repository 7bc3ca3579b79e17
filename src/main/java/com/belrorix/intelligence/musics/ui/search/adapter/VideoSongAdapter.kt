/*
 * Binds Album items into video-song rows of a RecyclerView that all share one layout and one view
 * type. Each bind fills in the title and artists, shows the action button and wires it to the song
 * menu, loads or clears the cover, and sends row clicks to the SearchItemClickHandler. setSongs
 * swaps the list without notifying the adapter, so rows already on screen keep their old contents
 * until the adapter is notified.
 */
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
import com.belrorix.intelligence.musics.ui.search.SearchItemClickHandler
import io.supercharge.shimmerlayout.ShimmerLayout
import app.serializers.Album
import unnamed.ImageDefaults
import com.bumptech.glide.IlII1
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

class VideoSongAdapter(
    val onSongClick: SearchItemClickHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var songs: ArrayList<Album> = arrayListOf()

    @JvmName("updateSongs")
    fun setSongs(songs: ArrayList<Album>) {
        // Unlike SongAdapter.setSongs, this makes no notify call.
        this.songs = songs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SongViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_song, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val songViewHolder = holder as SongViewHolder
        val song = songs[position]
        songViewHolder.titleView.text = song.title
        // A null artist name adds an empty string, so the names "A" and null give "A, ".
        songViewHolder.artistView.text = song.artists.joinToString(", ") { it.name ?: "" }
        // There is no loading row here, so the action button is always shown.
        songViewHolder.actionView.visibility = View.VISIBLE
        songViewHolder.actionView.setOnClickListener {
            song.showSongMenu(songViewHolder)
        }
        // When imageUrl is null, the cover and any pending request are cleared.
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
        } ?: Glide.with(songViewHolder.itemView).clear(songViewHolder.coverView)
        // onSongClick is called like a function, so SearchItemClickHandler must accept an Album.
        songViewHolder.itemView.setOnClickListener {
            onSongClick(song)
        }
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    /**
     * Uses the same view ids as SongAdapter.SongViewHolder; shimmerLayout is null when
     * item_video_song has no R.id.shimmerSong view.
     */
    class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val artistView: TextView = itemView.findViewById(R.id.artists)
        val coverView: ImageView = itemView.findViewById(R.id.image)
        val actionView: ImageView = itemView.findViewById(R.id.action)
        val shimmerLayout: ShimmerLayout? = itemView.findViewById(R.id.shimmerSong)
    }
}
