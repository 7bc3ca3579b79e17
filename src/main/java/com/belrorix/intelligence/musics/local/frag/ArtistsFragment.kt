/*
 * Shows the device's artists in a horizontal strip, with one marked selected at a time, next to a
 * vertical song list, or a placeholder when access was never granted or nothing was found. Setup
 * follows the same pattern as AlbumsFragment: onViewCreated checks the MMKV flag "hasPer" and
 * either shows the placeholder or calls requestPermission. While the placeholder is still visible,
 * onResume fills the screen once the flag appears. ArtistAdapter selects the first artist of each
 * new list and starts a background TaskRunnable for it, and loadSongsIfEmpty queries songs only
 * when the list from ILI1L_2.l111I(Song()) is empty.
 */
package com.belrorix.intelligence.musics.local.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.ClickHandler
import app.task.FragmentClickListener
import app.task.PermissionHandler
import app.task.TaskRunnable
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.ads.ob
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.SelectableItem
import com.belrorix.intelligence.musics.local.Song
import com.tencent.mmkv.MMKV
import media.MusicQuery
import crop.AvatarTransform
import imaging.ImageOptions
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.lIIL
import com.bumptech.glide.LLLIL
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.L1I1LI

/**
 * View fields are null until onViewCreated runs; both adapters are created once there and receive
 * their data later.
 */
class ArtistsFragment : Fragment() {
    var artistsRecyclerView: RecyclerView? = null
    var songsRecyclerView: RecyclerView? = null
    var noPermissionLayout: View? = null
    var permissionButton: ImageView? = null
    var artistsContainer: View? = null
    var emptyIcon: ImageView? = null
    var emptyText: TextView? = null
    var songAdapter: LocalSongsFragment.SongAdapter? = null
    var artistAdapter: ArtistAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427399, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        artistsRecyclerView = view.findViewById(2131231221)
        songsRecyclerView = view.findViewById(2131231303)
        noPermissionLayout = view.findViewById(2131230972)
        permissionButton = view.findViewById(2131230971)
        artistsContainer = view.findViewById(2131231069)
        emptyIcon = view.findViewById(2131230968)
        emptyText = view.findViewById(2131230969)
        // Tag 1 tells this fragment apart from AlbumsFragment, which passes 0 to the same listener
        // and to PermissionHandler.
        permissionButton?.setOnClickListener(
            FragmentClickListener(
                this,
                1
            )
        )
        artistsRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        artistAdapter = ArtistAdapter()
        artistsRecyclerView?.adapter = artistAdapter
        songsRecyclerView?.layoutManager = LinearLayoutManager(context)
        songAdapter = LocalSongsFragment.SongAdapter()
        songsRecyclerView?.adapter = songAdapter
        // "hasPer" records whether the storage permission was granted before
        if (!MMKV.ILllll1().getBoolean("hasPer", false)) {
            // Only the placeholder is changed here; the other views keep the visibility set in the
            // layout.
            noPermissionLayout?.visibility = View.VISIBLE
        } else {
            requestPermission(false)
        }
    }

    /**
     * Runs under the same condition as in AlbumsFragment: the placeholder is visible and "hasPer"
     * is now true. An empty artist query turns the placeholder into an empty state that stays
     * VISIBLE, so each later resume queries again; otherwise every list is shown and the artists
     * go to setArtists.
     */
    override fun onResume() {
        super.onResume();
        if (noPermissionLayout?.visibility == View.VISIBLE && MMKV.ILllll1().getBoolean("hasPer", false)) {
            val artists = MusicQuery.queryArtists(requireContext()) as ArrayList<SelectableItem>
            if (artists.isEmpty()) {
                noPermissionLayout?.visibility = View.VISIBLE
                artistsRecyclerView?.visibility = View.GONE
                artistsContainer?.visibility = View.GONE
                emptyIcon?.setImageResource(2131558449)
                emptyText?.text = "No music found in this device!"
                return
            }
            noPermissionLayout?.visibility = View.GONE
            artistsRecyclerView?.visibility = View.VISIBLE
            songsRecyclerView?.visibility = View.VISIBLE
            artistsContainer?.visibility = View.VISIBLE
            artistAdapter?.setArtists(artists)
            // needRefresh is false, so this path never asks the host activity to refresh.
            loadSongsIfEmpty(false)
        }
    }

    /**
     * Queries songs and passes them to ILI1L_2.lLlL1I1I only when ILI1L_2.l111I(Song()) returns an
     * empty list. The refresh sits inside that branch, so a non-empty list means no refresh even
     * when needRefresh is true. The refresh is skipped while the activity is finishing or
     * destroyed, and errors, including a host that is not a LocalHomeActivity, are printed and
     * swallowed.
     */
    fun loadSongsIfEmpty(needRefresh: Boolean) {
        try {
            if (ILI1L_2.l111I(Song()).size == 0) {
                val songs = MusicQuery.querySongs(requireContext()) as ArrayList<Song>
                ILI1L_2.lLlL1I1I(songs)
                if (needRefresh) {
                    var activity = getActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        (activity as LocalHomeActivity).refresh()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as AlbumsFragment.requestPermission, except the PermissionHandler is tagged 1.
     */
    fun requestPermission(refreshSongs: Boolean) {
        try {
            val permissionRequest = ob(activity)
            permissionRequest.L1LlL11()
            permissionRequest.l11ll1l(PermissionHandler(1, this, refreshSongs))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The private setter means the list changes only through setArtists.
     */
    inner class ArtistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var artists: ArrayList<SelectableItem> = arrayListOf()
            private set

        /**
         * Replaces the list. For a non-empty list, the selection is reset so only index 0 is
         * selected, and a load starts for the first artist's key. An empty list only redraws the
         * strip empty, and no thread is started.
         */
        fun setArtists(datas: ArrayList<SelectableItem>) {
            try {
                this.artists = datas
                if (datas.size > 0) {
                    // Only the first artist starts selected
                    artists.forEachIndexed { index, it ->
                        it.selected = index == 0
                    }
                    loadArtistImage(artists.firstOrNull()?.key)
                }
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Each call starts a new Thread running TaskRunnable with the artist key, this fragment
         * and tag 0; nothing here keeps, joins or cancels the thread.
         */
        fun loadArtistImage(artist: String?) {
            try {
                Thread(TaskRunnable(artist, this@ArtistsFragment, 0)).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(2131427414, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val selectableItem = artists[position]
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // cells keep the same size.
            if (selectableItem.selected) {
                viewHolder.selectedIndicator.visibility = View.VISIBLE
            } else {
                viewHolder.selectedIndicator.visibility = View.INVISIBLE
            }
            viewHolder.nameView.text = selectableItem.label

            // The avatar is the drawable LocalMusicUtils.layoutForIndex picks for this position,
            // passed through AvatarTransform; the artist's own data plays no part in it.
            val requestBuilder = com.bumptech.glide.ILllll1_2.LIll(viewHolder.itemView.context)
                .LI1LLl()
                .L1LlL11(ImageOptions().transform(AvatarTransform(), true))
            requestBuilder.LLLIL(requestBuilder.lIIL(LocalMusicUtils.layoutForIndex(position)))
                .L1I1LI(viewHolder.avatarView)

            // ClickHandler receives the position, this adapter, tag 1 and the item;
            // AlbumsFragment's handler receives the fragment instead of an adapter.
            viewHolder.itemView.setOnClickListener(
                ClickHandler(position,this,1,selectableItem))
        }

        override fun getItemCount() = artists.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val avatarView: ImageView = view.findViewById(2131231369)
            val selectedIndicator: ImageView = view.findViewById(2131231279)
            val nameView: TextView = view.findViewById(2131230823)
        }
    }
}
