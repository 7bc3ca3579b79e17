/*
 * Lists AlbumDetail rows inflated from ItemOnSongBinding, each bound by NewReleaseAlbumViewHolder.
 * The adapter keeps the list in _albums, which is replaced through the songs property or through
 * setSongs. Every bind receives the fixed showThumbnail flag, the optional listener and the host
 * activity. Tapping a row's cover opens album detail, while tapping its content area goes to
 * ClickHandler with the row's position.
 */
package com.belrorix.intelligence.musics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.task.ClickHandler
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.databinding.ItemOnSongBinding
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import listener.SongSelectionListener
import model.AlbumDetail
import model.AlbumListItem
import unnamed.ImageDefaults
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

class SongListAdapter(
    private val showThumbnail: Boolean,
    val listener: SongSelectionListener?,
    val homeActivity: BasicView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var _albums: List<AlbumDetail> = emptyList()

    /**
     * The setter is renamed to updateSongs on the JVM because setSongs below would otherwise clash
     * with the generated property setter. Neither path notifies RecyclerView, so callers must
     * trigger a refresh after replacing the list.
     */
    var songs: List<AlbumDetail>
        get() = _albums
        @JvmName("updateSongs") set(value) {
            _albums = value
        }

    fun setSongs(songs: List<AlbumDetail>) {
        _albums = songs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOnSongBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewReleaseAlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewReleaseAlbumViewHolder).bind(
            _albums[position],
            position,
            showThumbnail,
            listener,
            homeActivity
        )
    }

    override fun getItemCount(): Int = _albums.size

    class NewReleaseAlbumViewHolder(
        val binding: ItemOnSongBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val DEFAULT_VALUE = 0
        }

        fun bind(
            album: AlbumDetail,
            index: Int,
            showThumbnail: Boolean,
            listener: SongSelectionListener?,
            homeActivity: BasicView,
        ) {
            // When showThumbnail is true, playImage is hidden and no image is loaded. Otherwise it
            // is made visible again, because a recycled holder may have been hidden by an earlier
            // bind.
            if (showThumbnail) {
                binding.playImage.visibility =  View.GONE
            } else {
                if(binding.playImage.visibility == View.GONE){
                    binding.playImage.visibility = View.VISIBLE
                }
                // Loading into the same playImage replaces any earlier request made for this
                // holder.
                Glide.with(itemView)
                    .load(album.coverUrl)
                    .L1LlL11(ImageDefaults.roundedPlaceholder)
                    .IIlL(
                        Glide.with(itemView)
                            .load(LocalMusicUtils.pickRandomLayout())
                            .L1LlL11(ImageDefaults.roundedPlaceholder)
                    )
                    .into(binding.playImage
                    )
            }

            binding.titleText?.text = album.title

            // Only the first artist is shown, and an empty artists list leaves the text null.
            binding.artistText?.text = album.artists.firstOrNull()?.name

            binding.coverImage?.setOnClickListener {

                // Builds a new AlbumListItem from the title "fetching", the cover URL and null,
                // rather than passing the AlbumDetail itself.
                ClickAction.startAlbumDetail(
                    homeActivity,
                    AlbumListItem("fetching", album.coverUrl, null)
                )
            }


            binding.contentLayout?.setOnClickListener {
                // index is the position at bind time, and because each rebind sets a new listener,
                // the captured position stays current for recycled holders.
                ClickHandler.handleAction(
                    index,
                    album,
                    homeActivity,
                    listener
                )
            }
        }
    }
}
