/*
 * Binds a list of AlbumItem to ItemNewReleaseAlbumBinding rows for a BasicView host. albums is
 * assigned from outside and the adapter sends no notification itself, so a change shows only after
 * the caller calls a notify method. Each bind fills the two text views, attaches a click listener
 * and starts a Glide load for the cover.
 */
package com.belrorix.intelligence.musics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.databinding.ItemNewReleaseAlbumBinding
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import formatting.joinSubtitle
import app.serializers.AlbumItem
import unnamed.ImageDefaults
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

class NewReleaseAlbumsAdapter(
   val homeActivity: BasicView,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the owner; getItemCount and onBindViewHolder read it directly.
     */
    var albums: List<AlbumItem> = emptyList()

    class NewReleaseAlbumViewHolder(val binding: ItemNewReleaseAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {


        companion object {
            const val UNSET_INDEX = 0
        }
    }

    override fun getItemCount(): Int = albums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewReleaseAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NewReleaseAlbumViewHolder(binding)
    }

    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NewReleaseAlbumViewHolder
        val album = albums[position]
        // The artist names are joined with the default ", " separator. The joined artists and the
        // year string can each be null before they reach joinSubtitle.
        viewHolder.binding?.titleText?.text = joinSubtitle(album.artists?.joinToString { it.name }, album.year?.toString() )
        viewHolder.binding?.subtitleText?.text = album.title

        // The listener gets this adapter, the bound album and the index 3.
        viewHolder.binding?.contentLayout?.setOnClickListener(
            com.google.android.material.snackbar.L1LlL11_2(this, album, 3)
        )

        // Unlike ItemsAdapter, a null thumbnail leaves coverImage untouched, so a recycled holder
        // keeps the image it last showed.
        album.thumbnail?.let { albumThumbnail ->
            Glide.with(viewHolder.itemView)
                .load(albumThumbnail).L1LlL11(ImageDefaults.roundedPlaceholder)
                .IIlL( Glide.with(viewHolder.itemView)
                    .load(LocalMusicUtils.pickRandomLayout()).L1LlL11(ImageDefaults.roundedPlaceholder))
                .into(viewHolder.binding!!.coverImage)
        }
    }

}
