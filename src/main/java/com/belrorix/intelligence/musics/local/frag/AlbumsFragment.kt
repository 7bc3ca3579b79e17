/*
 * Shows the device's albums in a two-column grid, plus a horizontal strip of up to two songs, or a
 * placeholder when access was never granted or nothing was found. onViewCreated wires the views
 * and reads the MMKV flag "hasPer". Without the flag it shows the placeholder; with it, it goes
 * straight to requestPermission. While the placeholder is still visible, onResume checks the flag
 * again, so coming back after a grant fills the screen. showData fills both lists, and
 * AlbumAdapter binds each TimestampedName to a cell, builds its album art URI and passes clicks to
 * ClickHandler.
 */
package com.belrorix.intelligence.musics.local.frag

import android.content.ContentUris
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.ClickHandler
import app.task.FragmentClickListener
import app.task.PermissionHandler
import com.appsflyer.R
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.ads.ob
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.Song
import com.belrorix.intelligence.musics.local.SpaceItemDecoration
import com.belrorix.intelligence.musics.local.TimestampedName
import com.tencent.mmkv.MMKV
import media.MusicQuery
import transform.RoundedCornersTransform
import imaging.ImageOptions
import com.bumptech.glide.IlII1
import com.bumptech.glide.lLlL1I1I
import com.bumptech.glide.LLIIllL1I
import com.bumptech.glide.lIIL
import com.bumptech.glide.LLLIL
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL
import com.bumptech.glide.L1I1LI

/**
 * View fields stay null until onViewCreated runs, which is why every access uses safe calls;
 * songAdapter is replaced each time showData finds at least two songs.
 */
class AlbumsFragment : Fragment() {
    var albumsRecyclerView: RecyclerView? = null
    var songsRecyclerView: RecyclerView? = null
    var noPermissionLayout: View? = null
    var permissionButton: ImageView? = null
    var songsContainer: View? = null
    var emptyIcon: ImageView? = null
    var emptyText: TextView? = null
    var albumAdapter: AlbumAdapter? = null
    var songAdapter: LocalSongsFragment.SongAdapter2? = null

    /**
     * Acts only while the placeholder is still showing and "hasPer" is now true. An empty album
     * query reuses the same placeholder as an empty state with another icon and text, so it stays
     * VISIBLE and the query runs again on every later resume.
     */
    override fun onResume() {
        super.onResume();
        if (noPermissionLayout?.visibility == View.VISIBLE && MMKV.ILllll1().getBoolean("hasPer", false)) {
            val albums = MusicQuery.queryAlbums(requireContext()) as ArrayList<TimestampedName>
            if (albums.isEmpty()) {
                noPermissionLayout?.visibility = View.VISIBLE
                songsContainer?.visibility = View.GONE
                albumsRecyclerView?.visibility = View.GONE
                emptyIcon?.setImageResource(2131558449)
                emptyText?.text = "No music found in this device!"
                return
            }
            // needRefresh is false here, so this path never asks the host activity to refresh.
            showData(albums, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427396, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        albumsRecyclerView = view.findViewById(2131231221)
        songsRecyclerView = view.findViewById(2131231218)
        noPermissionLayout = view.findViewById(2131230972)
        permissionButton = view.findViewById(2131230971)
        songsContainer = view.findViewById(2131231219)
        emptyIcon = view.findViewById(2131230968)
        emptyText = view.findViewById(2131230969)
        // Two columns, with SpaceItemDecoration taking its spacing from IIIIlLllIL_2.ILllll1(20f).
        albumsRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        albumsRecyclerView?.addItemDecoration(SpaceItemDecoration().apply {
            spacing = IIIIlLllIL_2.ILllll1(20f)
        })
        albumAdapter = AlbumAdapter()
        albumsRecyclerView?.adapter = albumAdapter
        // The 0 tags this fragment for FragmentClickListener; ArtistsFragment passes 1 to the same
        // listener.
        permissionButton?.setOnClickListener(
            FragmentClickListener(
                this,
                0
            )
        )
        // "hasPer" records whether the storage permission was granted before
        if (!MMKV.ILllll1().getBoolean("hasPer", false)) {
            // Without the flag, the grid and song strip are hidden so only the placeholder and its
            // button remain.
            noPermissionLayout?.visibility = View.VISIBLE
            songsContainer?.visibility = View.GONE
            albumsRecyclerView?.visibility = View.GONE
        } else {
            // With the flag already set, the request runs at once with refreshSongs false and the
            // placeholder is not shown.
            requestPermission(false)
        }
    }

    /**
     * Creates ob for the host activity, calls L1LlL11 on it, then hands it a PermissionHandler
     * tagged 0 with this fragment and refreshSongs; any exception is printed and swallowed,
     * leaving the screen as it was.
     */
    fun requestPermission(refreshSongs: Boolean) {
        try {
            val permissionRequest = ob(activity)
            permissionRequest.L1LlL11()
            permissionRequest.l11ll1l(PermissionHandler(0, this, refreshSongs))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the grid with the given albums, then fills the song strip. It uses the list from
     * ILI1L_2.l111I(Song()) if that list is non-empty; otherwise it queries songs and passes them
     * to ILI1L_2.lLlL1I1I first. Only the first two songs appear, and only when there are at least
     * two: with 5 songs the strip shows songs 0 and 1, and with 1 song songsContainer keeps
     * whatever visibility it had.
     */
    fun showData(albums: ArrayList<TimestampedName>, needRefresh: Boolean) {
        try {
            noPermissionLayout?.visibility = View.GONE
            albumsRecyclerView?.visibility = View.VISIBLE
            // The adapter's list is replaced, not merged, and the whole grid is redrawn.
            albumAdapter?.let {
                it.albums = albums
                it.notifyDataSetChanged()
            }
            val cachedSongs = ILI1L_2.l111I(Song())
            if (cachedSongs.size == 0) {
                val songs = MusicQuery.querySongs(requireContext()) as ArrayList<Song>
                ILI1L_2.lLlL1I1I(songs)
                if (songs.size >= 2) {
                    songsContainer?.visibility = View.VISIBLE
                    songsRecyclerView?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    songAdapter = LocalSongsFragment.SongAdapter2()
                    songsRecyclerView?.adapter = songAdapter
                    songAdapter?.let {
                        it.setData(songs.take(2) as ArrayList<Song>)
                    }
                }
            } else if (cachedSongs.size >= 2) {
                songsContainer?.visibility = View.VISIBLE
                songsRecyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                songAdapter = LocalSongsFragment.SongAdapter2()
                songsRecyclerView?.adapter = songAdapter
                songAdapter?.let {
                    it.setData(cachedSongs.take(2) as ArrayList<Song>)
                }
            }
            // The host is refreshed only while it is neither finishing nor destroyed; the cast
            // expects a LocalHomeActivity, and a failed cast ends in the catch below.
            if (needRefresh) {
                var activity = getActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    (activity as LocalHomeActivity).refresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds each TimestampedName to a grid cell; showData swaps albums wholesale before notifying,
     * so positions index the current list.
     */
    inner class AlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var albums: ArrayList<TimestampedName> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(2131427413, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val album = albums[position]

            // The title comes from value and the subtitle from name, as the fields stand.
            viewHolder.titleView.text = album.value
            viewHolder.artistView.text = album.name

            var albumArtBase = Uri.parse("content://media/external/audio/albumart")
            var albumArtUri = ContentUris.withAppendedId(albumArtBase, album.timestamp)
            // Placeholder and fallback share the drawable LocalMusicUtils.layoutForIndex picks for
            // this position, so cells without art still differ by position; corners are rounded by
            // RoundedCornersTransform with IIIIlLllIL_2.ILllll1(8f).
            val options = ImageOptions().placeholderOfDrawableRes(LocalMusicUtils.layoutForIndex(position))
                .fallbackOfDrawableRes(LocalMusicUtils.layoutForIndex(position)).transform(
                    RoundedCornersTransform(IIIIlLllIL_2.ILllll1(8f)), true)
            // Album art from the media store, with the bundled cover as thumbnail
            val requestManager = com.bumptech.glide.ILllll1_2.lIll(viewHolder.itemView)
            val requestBuilder = com.bumptech.glide.IIIIlLllIL_2(
                requestManager.lLlL1I1I,
                requestManager,
                Drawable::class.java,
                requestManager.LLIIllL1I
            )
            val uriRequest = requestBuilder.lIIL(albumArtUri)
            (if ("android.resource" == albumArtUri.scheme) requestBuilder.LLLIL(uriRequest) else uriRequest)
                .L1LlL11(options)
                .IIlL(
                    com.bumptech.glide.ILllll1_2.lIll(viewHolder.itemView)
                        .IlII1(LocalMusicUtils.layoutForIndex(position))
                        .L1LlL11(options)
                )
                .L1I1LI(viewHolder.coverView)

            // A new ClickHandler is created on every bind and captures the fragment, position and
            // album, so a recycled view always carries its current item.
            viewHolder.itemView.setOnClickListener(
                ClickHandler(this@AlbumsFragment,position,album))
        }

        override fun getItemCount() = albums.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.title)
            val artistView: TextView = view.findViewById(2131230823)
            val coverView: ImageView = view.findViewById(2131231369)
        }
    }
}
