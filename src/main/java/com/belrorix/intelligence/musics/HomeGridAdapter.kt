/*
 * RecyclerView adapter for one horizontal row of home-feed cards. Each MediaItemInfo is bound to
 * the home_item layout, and the subtitle is built according to the item's subtype. For AlbumDetail
 * entries without a local image, the fallback and badge views take the place of the main cover.
 * Taps on a card's container go to an L1LlL11_2 listener built from the shared
 * ClickActionHandler2, the item and the constant 1.
 */
package com.belrorix.intelligence.musics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.L1LlL11_2
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import formatting.StringFormats
import serializers.AlbumDetail
import serializers.AlbumListItem
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import app.serializers.PlaylistItem
import unnamed.ImageOptions

class HomeGridAdapter(private val onItemClickListener: ClickActionHandler2) :
    RecyclerView.Adapter<HomeGridAdapter.ViewHolder>() {

    /**
     * The owner replaces this list as a whole and must call a notify method afterwards, since the
     * adapter does not watch it.
     */
    var items = listOf<MediaItemInfo>()

    /**
     * Looks up the six views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.image)
        val fallbackImage: ImageView = view.findViewById(R.id.fl_select)
        val badgeImage: ImageView = view.findViewById(R.id.icImg2)
        val titleView: TextView = view.findViewById(R.id.title)
        val subtitleView: TextView = view.findViewById(R.id.subtitle)
        val containerView: View = view.findViewById(R.id.container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_item, parent, false))
    }

    /**
     * Each bind first resets the image views: cover visible, fallback and badge gone. A recycled
     * row that showed the AlbumDetail fallback therefore starts clean.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val clickHandler = onItemClickListener
        // item.title is used as the image source and item.description as the card text; a null
        // title skips the Glide load.
        val typeKey = item.title
        val coverImage = holder.coverImage
        if (typeKey!=null) {
            Glide.with(holder.itemView)
                .load( typeKey)
                .apply(ImageOptions.coverOptions)
                .thumbnail(
                    Glide.with(holder.itemView)
                        .load(LocalMusicUtils.pickRandomLayout())
                        .apply(ImageOptions.coverOptions)
                )
                .into(coverImage)
        }
        coverImage.visibility = View.VISIBLE
        holder.fallbackImage.visibility = View.GONE
        holder.badgeImage.visibility = View.GONE
        holder.titleView.text = item.description
        val subtitleText: String? = when (item) {
            is AlbumDetail -> {
                // When localImage is null, the fallback view is shown instead of the cover and
                // loaded from item.imageUrl with localCoverOptions, and the badge becomes visible.
                if (item.localImage == null) {
                    holder.fallbackImage.let { imageView ->
                        if (imageView != null) {
                            imageView.visibility = View.VISIBLE
                            coverImage?.visibility = View.GONE
                            if (holder.badgeImage.visibility == View.GONE) {
                                holder.badgeImage.visibility = View.VISIBLE
                            }
                            Glide.with(holder.itemView)
                                .asDrawable()
                                .load(item.imageUrl)
                                .apply(ImageOptions.localCoverOptions)
                                .into(imageView)
                        }
                    }
                }
                // Artist names are joined with joinToString's default ", ", and null names become
                // empty. durationSeconds is multiplied by 1000 before formatDuration, so 215
                // becomes 215000 ms; it stays null when absent.
                StringFormats.joinNonNull(item.artists
                    .joinToString { artist ->
                        artist.name ?: ""
                    }, StringFormats.formatDuration(item.durationSeconds?.times(1000L))
                )
            }
            is AlbumListItem -> StringFormats.joinNonNull(item.artists?.joinToString{ it -> " ${it.name.toString()}" }, item.trackCount?.toString())
            is ArtistItem -> null
            is PlaylistItem -> {
                StringFormats.joinNonNull(item.author?.name, item.songCountText)
            }
        }
        // ArtistItem yields null, which clears the subtitle text.
        if (subtitleText != null) {
            holder.subtitleView.text = subtitleText

        } else {
            holder.subtitleView.text = ""
        }
        // A new listener is set on every bind, so it always carries the item now at this position.
        holder.containerView.setOnClickListener(L1LlL11_2(clickHandler, item, 1))
    }

    override fun getItemCount() = items.size
}
