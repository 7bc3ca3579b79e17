/*
 * Fills the album detail screen each time an album list is emitted. The shimmer placeholder is
 * stopped and hidden and the content shown. The header texts and the thumbnail come from the first
 * album only, and the whole list goes into a newly built song adapter on the track list.
 */
package com.belrorix.intelligence.musics.ui.album

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belrorix.intelligence.musics.SongListAdapter
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerHolder
import app.serializers.Album
import unnamed.ImageDefaults

class AlbumListCollector(private val activity: AlbumDetActivity) : FlowCollector<List<Album>> {
    override suspend fun  emit(list: List<Album>) {
        list.toString()
        LoggerHolder.logger.log(*emptyArray<Any?>())
        // Every step below touches views or starts a Glide load, and Glide.with rejects a
        // destroyed activity, so late emissions are dropped.
        if (!this.activity.isFinishing && !this.activity.isDestroyed) {
            this.activity.binding.contentLayout.visibility = View.VISIBLE
            this.activity.binding.shimmerLayout.visibility = View.GONE
            this.activity.binding.shimmerLayout.stopShimmer()
            // An empty list leaves both header texts null, so they show blank. artistText gets the
            // album title and titleText the comma-joined artist names.
            this.activity.binding.artistText.text = list.firstOrNull()?.info?.title
            this.activity.binding.titleText.text = list.firstOrNull()?.artists?.joinToString(", ", transform = ArtistNameFormatter(2))
            val options = ImageDefaults.requestOptions
            // Falls back to the bundled placeholder image when the thumbnail cannot be loaded
            Glide.with(this.activity).load(list.firstOrNull()?.thumbnail).apply(options).error(Glide.with(this.activity).load(2131558415).apply(options)).into(this.activity.binding.backButton)
            // A fresh adapter is made on each emission, so a new list replaces the old adapter
            // instead of merging into it. It captures mediaState as it is at this moment, which
            // may still be null.
            this.activity.newReleaseAlbumsAdapter = SongListAdapter(true, this.activity.mediaState, this.activity)
            this.activity.binding.trackList.layoutManager = LinearLayoutManager(this.activity)
            this.activity.binding.trackList.adapter = this.activity.newReleaseAlbumsAdapter
            this.activity.newReleaseAlbumsAdapter.setSongs(list)
            this.activity.newReleaseAlbumsAdapter.notifyDataSetChanged()
        }
    }
}

// The album page's first song's album, whose title heads the page.
private val Album.info get() = album
/**
 * Reads name; together with info, this is the page heading taken from the first album.
 */
private val app.serializers.AlbumRef.title get() = name
