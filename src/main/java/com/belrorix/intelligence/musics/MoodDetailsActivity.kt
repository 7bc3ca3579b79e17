/*
 * Shows the browse results for one browseId/params pair taken from the intent, along with a mini
 * player and a banner slot. onCreate builds a YouTubeBrowseViewModel and collects its uiState,
 * swapping a shimmer placeholder for a RecyclerView of sections. In that list,
 * YouTubeBrowseAdapter gives each section its own nested list bound by ItemsAdapter. The mini
 * player is filled from PlayerConnectionHolder's trackState, both while collecting and again in
 * onResume. onResume also runs loadBannerAd, which may post message 256 on the shared handler;
 * onPause and onDestroy remove it again.
 */
package com.belrorix.intelligence.musics

import ads.util.AdConfigUtils
import ads.NativeAdStyles
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browse.BrowseSection
import callbacks.AdLoadCallback
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.databinding.MoodDetailBinding
import com.belrorix.intelligence.musics.extensions.currentTrackState
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.viewmodels.YouTubeBrowseViewModel
import com.tencent.mmkv.MMKV
import connections.PlayerConnectionHolder
import app.dispatch.DispatchRunnable
import kotlinx.coroutines.launch
import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import app.serializers.MediaItemInfo
import app.serializers.PlaylistItem
import state.AlbumDetailState
import unnamed.ImageDefaults
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

class MoodDetailsActivity : BasicView() {

    lateinit var binding: MoodDetailBinding
    lateinit var newReleaseAlbumsAdapter: YouTubeBrowseAdapter

    /**
     * loadBannerAd, onPause and onDestroy share this handler; 256 is the only message code that is
     * posted or removed by itself.
     */
    private val handler : Handler = com.blankj.utilcode.util.l11ll1l_2(this, Looper.getMainLooper(), 3)


    /**
     * A null track reaches bindSongInfo unchanged: the collect path filters out null, but onResume
     * passes trackState.value as it is.
     */
    fun bindTrack(track: AlbumDetailState?) {
        val miniPlayerBinding = binding.miniPlayer
        bindSongInfo(
            miniPlayerBinding.artist, miniPlayerBinding.title,
            miniPlayerBinding.thumbnail, track
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.share.internal.ILI1L_2.LI1LLl().ILllll1(1922554316175970304L, this)
        binding = MoodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // titleBar hands the title layout to ImmersionBar so its content is kept clear of the
        // now-transparent status bar.
        ImmersionBar.with(this)
            .transparentStatusBar()// 透明状态栏
            .titleBar(binding.titles.rootLayout)
            .init()
        try {
            val id = intent?.getStringExtra("browseId")
            val param = intent?.getStringExtra("params")

            // If either extra is missing, the method returns straight after setContentView. Then
            // newReleaseAlbumsAdapter stays uninitialised and no listeners or collectors are
            // registered.
            if (id == null) {
                return
            }

            if (param == null) {
                return
            }

            // Built directly rather than through a ViewModelProvider, so it is not retained: a
            // configuration change creates a new instance and loads again.
            val mViewModel = YouTubeBrowseViewModel(
                this@MoodDetailsActivity,
                id,
                param,
            )

            // Posted to the shimmer layout's queue, so it runs on the main thread after the
            // current pass instead of inside onCreate.
            binding.shimmerLayout.post(DispatchRunnable(this, 12))
            // Starts empty; the Data branch below replaces its sections.
            val adapter = YouTubeBrowseAdapter(emptyList())
            this.newReleaseAlbumsAdapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter

            binding.titles.apply {
                // All four clickable views share MoodDetailsClickListener and are told apart only
                // by the indexes 0 to 3.
                rightIcon.setOnClickListener(MoodDetailsClickListener(this@MoodDetailsActivity, 0))
                actionLayout.setOnClickListener(MoodDetailsClickListener(this@MoodDetailsActivity, 1))
                leftIcon.setOnClickListener(MoodDetailsClickListener(this@MoodDetailsActivity, 2))
            }

            binding.miniPlayer.contentLayout.setOnClickListener(MoodDetailsClickListener(this@MoodDetailsActivity, 3))

            // lifecycleScope keeps this collector alive until the activity is destroyed, including
            // while it is paused.
            lifecycleScope.launch {
                mViewModel.uiState.collect { state ->
                    when (state) {
                        is YouTubeBrowseUiState.Loading -> {
                            binding.shimmerLayout.visibility = View.VISIBLE;
                            binding.shimmerLayout.startShimmerAnimation()
                            binding.recyclerView.visibility = View.GONE;
                        }

                        is YouTubeBrowseUiState.Data -> {
                            binding.titles.apply {
                                titleText.visibility = View.VISIBLE;
                                titleText.text = state.browseTitle
                            }

                            binding.shimmerLayout.visibility = View.GONE;
                            binding.shimmerLayout.stopShimmerAnimation()
                            binding.recyclerView.visibility = View.VISIBLE;
                            // The whole section list is swapped and every row is rebound, so each
                            // row also rebuilds its nested ItemsAdapter.
                            newReleaseAlbumsAdapter.sections = state.browseSections
                            newReleaseAlbumsAdapter.notifyDataSetChanged()
                        }

                        is YouTubeBrowseUiState.Error -> {
                            // Sections from an earlier Data state stay in place; on a first-load
                            // error the list is shown while still empty.
                            binding.shimmerLayout.stopShimmerAnimation()
                            binding.shimmerLayout.visibility = View.GONE;
                            binding.recyclerView.visibility = View.VISIBLE;
                        }
                    }
                }
            }

            lifecycleScope.launch {
                // If playerConnection is null at this moment, the safe call skips collect and the
                // coroutine ends. A connection made later is not picked up here. Null emissions
                // are skipped, so the mini player keeps the last track.
                PlayerConnectionHolder.playerConnection?.trackState?.collect { track ->
                    if (track != null) {
                        bindTrack(track)
                    }
                }
            }

            lifecycleScope.launch {
                PlayerConnectionHolder.playerConnection?.trackState?.collect { }
            }

        } catch (e: Exception) {
            // Any exception during setup is printed and swallowed, so the activity stays open with
            // whatever part of the setup already ran.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending refresh while the screen is paused; onResume calls loadBannerAd again
        // and may reschedule it.
        if (handler.hasMessages(256)) {
            handler.removeMessages(256)
        }
    }

    override fun onResume() {
        super.onResume()
        if (PlayerConnectionHolder.playerConnection != null) {
            val connection = PlayerConnectionHolder.playerConnection
            val player = connection?.player
            var track: AlbumDetailState? = null
            // The mini player is rebound only when the player reports a current track. The value
            // bound is trackState's current value, not the track computed here.
            if (connection != null && player != null) {
                track = player.currentTrackState()
            }
            if (track != null) {
                PlayerConnectionHolder.playerConnection?.trackState?.let { bindTrack(it.value) }
            }
        }
        loadBannerAd()
    }

    fun loadBannerAd(){
        // A non-null result goes to the display branch; null leads to a new request, subject to
        // the guards below.
        val mInter = com.facebook.share.internal.ILI1L_2.LI1LLl().L1Lll1(1922265876335431680L, this)

        if (mInter == null) {


            // The guards run in this order: ads disabled, activity finishing or destroyed, then
            // this ad id blocked. Each one logs and returns without requesting.
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("homeMoodDetailBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("homeMoodDetailBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265876335431680L)) {
                l1LL_2.ILllll1("homeMoodDetailBanner  ban limit  return------")
                return
            }

            // AdLoadCallback is created with this activity and index 23; no view is touched in
            // this branch.
            com.facebook.share.internal.ILI1L_2.LI1LLl().I1I1(1922265876335431680L, AdLoadCallback(this, 23))


        } else {
            l1LL_2.ILllll1("homeMoodDetailBanner  ban show  suc------")
            val adView = binding!!.diyView
            adView.visibility = View.VISIBLE
            adView.setStyles(NativeAdStyles())
            adView.setNativeAd(mInter)
            // If the id is blocked, the ad just set stays visible but no refresh is scheduled.
            if (AdConfigUtils.isAdBlocked(1922265876335431680L)) return

            //banner定时刷新
            var mmkv = MMKV.defaultMMKV()
            // Refresh interval in seconds; the default DEFAULT_INDEX (0) turns refreshing off. For
            // 45, any pending 256 is removed first so only one stays queued, then it is posted
            // 45000 ms later. The product is computed as an Int before toLong, so values above
            // 2147483 wrap.
            var refresh = mmkv.getInt("snap_mmkv_refresh", DEFAULT_INDEX)
            if (refresh != 0) {
                handler.removeMessages(256)
                handler.sendEmptyMessageDelayed(256, (refresh * 1000).toLong())
            }

        }

    }
    /**
     * One row per BrowseSection. The uiState collector replaces sections wholesale rather than
     * editing them.
     */
    inner class YouTubeBrowseAdapter(var sections: List<BrowseSection>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val title = view.findViewById<TextView>(R.id.section_title)
            val sectionItems = view.findViewById<RecyclerView>(R.id.section_items)
        }

        override fun getItemCount() = sections.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_youtube_section, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ItemViewHolder
            val section = sections[position]
            viewHolder.title.text = section.title

            // Each bind gives a fresh LinearLayoutManager and ItemsAdapter, so a recycled row
            // never shows the previous section's items; when items is null the adapter is cleared.
            section.items?.let { _items ->
                val linearLayoutManager = LinearLayoutManager(this@MoodDetailsActivity)
                viewHolder.sectionItems.layoutManager = linearLayoutManager
                viewHolder.sectionItems.adapter = ItemsAdapter(_items)
            } ?: run { viewHolder.sectionItems.adapter = null }

        }
    }
    /**
     * Binds one section's MediaItemInfo entries into item_youtube_item rows.
     */
    inner class ItemsAdapter(val items: List<MediaItemInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<TextView>(R.id.title)
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            val thumbnail = view.findViewById<ImageView>(R.id.artist_cover_image)
            val actionButton = view.findViewById<ImageView>(R.id.action_button)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_youtube_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val item = items[position]

            // Only Album, AlbumItem, ArtistItem and PlaylistItem supply a title; any other subtype
            // shows an empty string.
            val title = when (item) {
                is Album -> item.title
                is AlbumItem -> item.title
                is ArtistItem -> item.title
                is PlaylistItem -> item.title
                else -> ""
            }

            viewHolder.title.text = title
            // Hidden for every item, whatever its type.
            viewHolder.actionButton.visibility = View.GONE

            // When thumbnail is null, any earlier image request on this view is cleared.
            item.thumbnail?.let { albumThumbnail ->
                Glide.with(viewHolder.itemView)
                    .load(albumThumbnail)
                    .L1LlL11(ImageDefaults.roundedPlaceholder)
                    .IIlL(Glide.with(viewHolder.itemView)
                        .load(LocalMusicUtils.pickPlaceholder(position))
                        .L1LlL11(ImageDefaults.roundedPlaceholder))
                    .into(viewHolder.thumbnail)
            } ?: Glide.with(viewHolder.itemView).clear(viewHolder.thumbnail)

            // Row and action button share ItemClickListener with the same item and holder and
            // differ only by index 0 or 1.
            viewHolder.itemView.setOnClickListener(
                ItemClickListener(item, viewHolder, this@MoodDetailsActivity, 0)
            )

            viewHolder.actionButton.setOnClickListener(
                ItemClickListener(item, viewHolder, this@MoodDetailsActivity, 1)
            )
        }
    }



    companion object{
        /**
         * Default for snap_mmkv_refresh; a value of 0 means loadBannerAd schedules no refresh.
         */
        const val DEFAULT_INDEX = 0
    }
}
