/*
 * Hosts the local song library. It has a vertical list of every song and a horizontal row that
 * shows the first two songs when there are at least two. onViewCreated binds the views. It then
 * either shows the empty view, when the default MMKV store has no "hasPer" flag, or calls
 * loadSongs. loadSongs hands a SongPermissionCallback to an ob request, and that callback scans
 * the device and fills both adapters through this fragment's public fields. onResume only acts
 * while the empty view is still visible. In that case it fills the lists from ILI1L_2.l111I, or
 * from a fresh MusicScanner scan when that call returns nothing.
 */
package com.belrorix.intelligence.musics.local.frag

import options.ImageOptions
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
import com.appsflyer.R
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.ads.ob
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.Song
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import transforms.RoundedCornersTransform
import scanner.MusicScanner
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.lIIL
import com.bumptech.glide.LLLIL
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.L1I1LI

class LocalSongsFragment : Fragment() {

    var listRecycler: RecyclerView? = null
    /**
     * This is the horizontal two-song row. Its layout manager and adapter are set only once at
     * least two songs are known, either here in onResume or in SongPermissionCallback.
     */
    var gridRecycler: RecyclerView? = null
    var listContainer: View? = null
    var recommendContainer: View? = null
    var playButton: ImageView? = null

    /**
     * These adapters are public because SongPermissionCallback sets their data and replaces
     * gridAdapter with a new instance.
     */
    var listAdapter: SongAdapter? = null
    var gridAdapter: SongAdapter2? = null
    var emptyView: View? = null
    /**
     * SongPermissionCallback switches emptyText and emptyIcon to the no-music state when a scan
     * finds no songs.
     */
    var emptyText: TextView? = null
    var emptyIcon: ImageView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // View lookups and adapter setup happen in onViewCreated, which runs after this inflation.
        return inflater.inflate(2131427401, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A visible empty view marks lists that have not been filled yet. Once they are filled,
        // later resumes skip the query entirely.
        if (emptyView?.visibility == View.VISIBLE) {
            // Without the flag, nothing is loaded and the empty view stays on screen.
            if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                return
            }
            val queryAll = ILI1L_2.l111I(Song())
            var listSongs: ArrayList<Song> = queryAll
            // With nothing returned yet, the device is scanned and fills the recommendation row
            // and the list below.
            if (queryAll.size == 0) {
                // The scanned list is passed to ILI1L_2.lLlL1I1I, as SongPermissionCallback also
                // does after its own scan, and it becomes the list data.
                val scanSongs = MusicScanner.scanSongs(requireContext()) as ArrayList<Song>
                ILI1L_2.lLlL1I1I(scanSongs)
                listSongs = scanSongs
                // When the scan finds 0 or 1 songs, the horizontal row is left as it was. For
                // example, with 1 song, the list shows it and the row is unchanged.
                if (scanSongs.size >= 2) {
                    gridRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    gridAdapter = SongAdapter2()
                    gridRecycler?.adapter = gridAdapter
                    // The size check comes before the cast. On a list of two or more items,
                    // take(2) builds an ArrayList; on a single item it would return a list that is
                    // not an ArrayList.
                    gridAdapter?.setData(scanSongs.take(2) as ArrayList<Song>)
                }
            } else if (queryAll.size >= 2) {
                gridRecycler?.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                gridAdapter = SongAdapter2()
                gridRecycler?.adapter = gridAdapter
                gridAdapter?.setData(queryAll.take(2) as ArrayList<Song>)
            }
            // Hiding the empty view here also stops later resumes from querying again.
            emptyView?.visibility = View.GONE
            listContainer?.visibility = View.VISIBLE
            // listSongs holds the queried list, or the scanned list when the query came back
            // empty.
            listAdapter?.setData(listSongs)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listRecycler = view.findViewById(R.id.rvSongs)
        gridRecycler = view.findViewById(R.id.rvSongs2)
        emptyView = view.findViewById(R.id.emptyView)
        listContainer = view.findViewById(R.id.llListContainer)
        recommendContainer = view.findViewById(R.id.rvRecommendContainer)
        playButton = view.findViewById(R.id.btnPlay)
        emptyIcon = view.findViewById(R.id.emptyIcon)
        emptyText = view.findViewById(R.id.emptyText)


        // Setup list recycler
        listRecycler?.layoutManager = LinearLayoutManager(context)
        listAdapter = SongAdapter()
        listRecycler?.adapter = listAdapter

        // Play button click
        playButton?.setOnClickListener(FragmentClickListener(this,2))

        // Without the flag, the list container is hidden and the empty view is shown. onResume
        // then checks the flag again on every resume.
        if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
            emptyView?.visibility = View.VISIBLE
            listContainer?.visibility = View.GONE
        } else {
            // Both flags are false, so the callback neither shows the loading overlay nor starts
            // LocalMusicPlayerActivity.
            loadSongs(false,false)
        }
    }

    /**
     * Row adapter for the horizontal recommendation row. setData keeps the given list reference
     * and redraws every row.
     */
    class SongAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var songs = arrayListOf<Song>()

        fun setData(datas: ArrayList<Song>) {
            songs = datas
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val artistView: TextView = itemView.findViewById(R.id.artist)

            init {
                // looked up but not shown in this layout's row
                val iconView: ImageView = itemView.findViewById(R.id.like)
            }

            val coverView: ImageView = itemView.findViewById(R.id.ivThumb)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                androidx.constraintlayout.core.parser.L1LlL11_2.LIll(parent, "parent", 2131427427, parent, false)
            // The !! throws a NullPointerException if no view is returned.
            return ViewHolder(view!!)
        }

        override fun getItemCount(): Int = songs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as ViewHolder
            val song = songs[position]
            holder.titleView.text = song.id
            holder.artistView.text = song.title

            // The cover comes only from LocalMusicUtils.layoutForIndex(position), so it follows
            // the row position rather than the song. The value 6f is passed through ILllll1 as the
            // corner radius of RoundedCornersTransform.
            val builder = Glide.with(holder.itemView.context).LI1LLl()
            builder.LLLIL(
                builder.lIIL(
                    LocalMusicUtils.layoutForIndex(position)
                )
            ).L1LlL11(
                ImageOptions()
                    .transform(
                        RoundedCornersTransform(com.blankj.utilcode.util.IIIIlLllIL_2.ILllll1(6f)),
                        true
                    )
            ).L1I1LI(holder.coverView)
            // ClickHandler receives code 3 here and code 2 from SongAdapter, along with the
            // position, the holder and the adapter.
            holder.itemView.setOnClickListener(ClickHandler(position, holder, 3, this))
        }
    }

    /**
     * Vertical row adapter, shared with CollectFragment. Its viewMode field picks the trailing
     * icon.
     */
    class SongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var songs = arrayListOf<Song>()
        /**
         * The default is 0. CollectFragment sets it to 1, and any value other than 1 gives the
         * second icon.
         */
        var viewMode=0

        fun setData(datas: ArrayList<Song>) {
            songs = datas
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val artistView: TextView = itemView.findViewById(R.id.artist)
            val durationView: TextView = itemView.findViewById(R.id.duration)
            val iconView: ImageView = itemView.findViewById(R.id.like)
            val coverView: ImageView = itemView.findViewById(R.id.ivThumb)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                androidx.constraintlayout.core.parser.L1LlL11_2.LIll(parent, "parent", 2131427416, parent, false)
            return ViewHolder(view!!)
        }

        override fun getItemCount(): Int = songs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as ViewHolder
            val song = songs[position]
            holder.titleView.text = song.id
            holder.artistView.text = song.title
            // The duration is in milliseconds and is shown as minutes:seconds. For example, 185000
            // ms gives 3 minutes and 185 % 60 = 5 seconds, which formats as "03:05". Minutes do
            // not wrap at 60, so 3725000 ms shows as "62:05".
            holder.durationView.text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(song.duration),
                TimeUnit.MILLISECONDS.toSeconds(song.duration) % 60
            )
            var moreDrawable=if (viewMode==1) 2131558437 else 2131558461
            holder.iconView.setImageResource(moreDrawable)

            val builder = Glide.with(holder.itemView.context).LI1LLl()
            builder.LLLIL(
                builder.lIIL(
                    LocalMusicUtils.layoutForIndex(position)
                )
            ).L1LlL11(
                ImageOptions()
                    .transform(
                        RoundedCornersTransform(com.blankj.utilcode.util.IIIIlLllIL_2.ILllll1(6f)),
                        true
                    )
            ).L1I1LI(holder.coverView)
            holder.itemView.setOnClickListener(ClickHandler(position, holder, 2, this))
        }
    }

    /**
     * Builds an ob request from the host activity and calls L1LlL11 on it. It then passes l11ll1l
     * a SongPermissionCallback that carries both flags and this fragment, and that callback is
     * what fills the lists. Exceptions during this setup are only logged.
     */
    fun loadSongs(fromHome: Boolean, startPlayer: Boolean) {
        try {
            val request = ob(activity)
            request.L1LlL11()
            request.l11ll1l(
                SongPermissionCallback(
                    fromHome,
                    this,
                    startPlayer
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
