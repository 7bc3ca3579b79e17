/*
 * Shows an artist's detail screen: a title bar, a mini-player header, a banner ad slot and a list
 * of sections. Each section row holds its own nested list of browse items. onCreate builds the
 * view model from the "artistId" intent extra and wires five buttons. It then starts three
 * coroutines in lifecycleScope that load the artist and follow playback and the queue. onResume
 * fills the header from the current player connection and shows the banner, whose refresh is
 * driven by message 256 on the main-looper handler; onPause and onDestroy clear those messages so
 * no refresh runs in the background.
 */
package com.belrorix.intelligence.musics.ui.artist

import adconfig.BannerStyles
import ads.util.AdConfigUtils
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActivityCallback
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ClickActionListener
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ArtistListBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.currentMetadata
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import com.belrorix.intelligence.musics.viewmodels.ArtistViewModel
import com.tencent.mmkv.MMKV
import com.torsanix.innertube.models.WatchEndpoint
import holders.PlayerConnectionHolder
import home.HomeSection
import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import items.BrowseItem
import app.serializers.PlaylistItem
import kotlinx.coroutines.launch
import metadata.AlbumDetailState
import strings.textOrEmpty
import tasks.ActivityRunnable
import unnamed.ImageDefaults
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.lIIL
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.L1I1LI

class ArtistDetActivity : BasicView() {

    /**
     * Bound to the main looper, so queued messages run on the UI thread. Message 256 is the banner
     * refresh tick that showBannerAd schedules; onPause and onDestroy are the only places here
     * that cancel it.
     */
    val handler = l11ll1l_2(this, Looper.getMainLooper(), 6)

    /**
     * Assigned in onCreate with an empty section list before it is attached to the RecyclerView;
     * reading it earlier throws UninitializedPropertyAccessException. The sections var can be
     * replaced later.
     */
    lateinit var newReleaseAlbumsAdapter: SectionsAdapter
    /**
     * Set in onCreate before any other use, so updateHeader and showBannerAd must not run before
     * onCreate has inflated the layout.
     */
    lateinit var binding: ArtistListBinding

    var watchEndpoint: WatchEndpoint? = null
    companion object
    {
        const val defaultFlag = 0
    }

    /**
     * Passes the three mini-player views and the possibly null state straight to bindSongInfo, so
     * the header shows whatever that call binds.
     */
    fun updateHeader(state: AlbumDetailState?) {

        val artistView = binding.miniPlayer.artist
        val titleView = binding.miniPlayer.title
        val imageView = binding.miniPlayer.thumbnail

        bindSongInfo(artistView, titleView, imageView, state)

    }

    /**
     * Takes one of two paths. If an ad object is already available, it is shown and a refresh may
     * be scheduled. If not, a new request is made, unless ads are disabled, the activity is
     * finishing or destroyed, or this placement is blocked; the guards are checked in that order
     * and each logs before returning.
     */
    fun showBannerAd() {

        val nativeAd = ILI1L_2.LI1LLl()
            .L1Lll1(1922265944107388928L, this)
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("artistDetBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("artistDetBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265944107388928L)) {
                l1LL_2.ILllll1("artistDetBanner  ban limit  return------")
                return
            }
            // Reached only when none of the three guards returned; the callback holds a reference
            // to this activity.
            val failBack = ActivityCallback(this, 28)
            ILI1L_2.LI1LLl().I1I1(1922265944107388928L, failBack)
        } else {
            l1LL_2.ILllll1("artistDetBanner  ban show  suc------")
            // The ad view is made visible only on this branch; nothing in this method hides it
            // again.
            binding.adView.visibility = View.VISIBLE
            binding.adView.setStyles(BannerStyles())
            binding.adView.setNativeAd(nativeAd)

            if (!AdConfigUtils.isAdBlocked(1922265944107388928L)) {
                // Schedule the next banner refresh when a refresh interval (in seconds) is configured
                val intv = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                // With an interval of 30 the next tick comes after 30 * 1000 = 30000 ms; a value
                // of 0 turns the refresh off. Removing pending 256 messages first keeps at most
                // one tick queued.
                if (intv != 0) {
                    handler.removeMessages(256)
                    handler.sendEmptyMessageDelayed(256, (intv * 1000).toLong())
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parallxBanner = ILI1L_2.LI1LLl()
        // Runs before the layout is inflated, with this activity passed as the context.
        parallxBanner.ILllll1(1922554377829093376L, this@ArtistDetActivity)

        binding = ArtistListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar is registered as the title bar so the immersion library can offset it below
        // the now transparent status bar.
        ImmersionBar.with(this).transparentStatusBar()
            .titleBar(binding.titleBar.toolbar).init()

        val artistId = intent?.getStringExtra("artistId")

        // With no "artistId" extra the model is null, and the loader below still receives it.
        val model = if (artistId != null) {
            ArtistViewModel(
                this,
                DatabaseFactory.getInstance(this), artistId
            )
        } else null

        // One listener class serves all five buttons in this method, with the integer 0 to 4
        // selecting which button it stands for.
        binding.titleBar.backButton.setOnClickListener(ArtistDetClickListener(this, 0))
        binding.titleBar.searchButton.setOnClickListener(ArtistDetClickListener(this, 1))
        binding.titleBar.settingsButton.setOnClickListener(ArtistDetClickListener(this, 2))


        this.newReleaseAlbumsAdapter = SectionsAdapter(sections = emptyList())
        // Posting defers the runnable until the header has been attached and laid out.
        binding.header.post(ActivityRunnable(this, 17))

        binding.actionButton.setOnClickListener(ArtistDetClickListener(this, 3))
        binding.miniPlayer.playButton.setOnClickListener(ArtistDetClickListener(this, 4))

        binding.sectionsList.layoutManager = LinearLayoutManager(this)
        binding.sectionsList.adapter = newReleaseAlbumsAdapter

        // The three coroutines run independently and are cancelled with lifecycleScope when the
        // activity is destroyed.
        lifecycleScope.launch { ArtistDetailLoader(this@ArtistDetActivity, model).load() }

        lifecycleScope.launch { ArtistDetPlaybackCollector(this@ArtistDetActivity)() }

        lifecycleScope.launch { ArtistDetQueueCollector(this@ArtistDetActivity)() }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including any queued banner
        // refresh.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()

        // Stops the refresh while the activity is not in the foreground; onResume calls
        // showBannerAd, which can schedule it again.
        if (handler.hasMessages(256)) {
            handler.removeMessages(256)
        }
    }

    override fun onResume() {
        super.onResume()

        // The player's current metadata is used only as a presence check; the header itself is
        // filled from the connection's mediaMetadata value.
        if (PlayerConnectionHolder.currentConnection() != null) {
            val metadata =
                PlayerConnectionHolder.currentConnection()?.player?.currentMetadata()
            if (metadata != null) {
                PlayerConnectionHolder.currentConnection()?.mediaMetadata?.let {
                    updateHeader(
                        it.value
                    )
                }
            }
        }

        // Called on every resume, so the banner is shown or requested again each time the screen
        // returns.
        showBannerAd()
    }



    /**
     * Binds one section's items. The grid flag picks the big card layout over the small one, and
     * SectionsAdapter sets that flag for each section.
     */
    inner class SectionItemsAdapter(
        val items: List<BrowseItem>,
        val grid: Boolean
    ) : RecyclerView.Adapter<SectionItemsAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (grid) R.layout.layout_home_card_item_big else R.layout.layout_home_card_item,
                    parent, false
                )
            )

        override fun getItemCount() = items.size

        /**
         * Every view in the holder is nullable because the two card layouts may not contain every
         * id. Each branch below only touches the views it finds.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            when (item) {
                is Album -> {
                    // An Album with no album value uses the medium image and the small badge and
                    // hides the large image and the regular badge. Otherwise the thumbnail goes
                    // into the large image with the roundedError option.
                    if (item.album == null) {
                        holder.imageMedium?.let { imageMedium ->
                            imageMedium.isVisible = true
                            holder.imageLarge?.isVisible = false
                            holder.badgeSmall?.let {
                                if (it.visibility == View.GONE) it.visibility = View.VISIBLE
                            }
                            holder.badge?.let {
                                if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                            }
                            Glide.with(holder.itemView)
                                .LI1LLl()
                                .lIIL((item.thumbnail))
                                .L1LlL11((ImageDefaults.roundedThumbnail))
                                .L1I1LI(imageMedium)
                        }
                    } else {
                        holder.imageLarge?.let {
                            Glide.with(holder.itemView)
                                .LI1LLl()
                                .lIIL((item.thumbnail))
                                .L1LlL11((ImageDefaults.roundedError))
                                .L1I1LI(it)
                        }
                    }
                    holder.title?.text = item.title
                    holder.subtitle?.text = textOrEmpty(item.artists?.joinToString(transform = ArtistNameFormatter(3)))
                }

                is AlbumItem -> {
                    holder.imageLarge?.let {
                        Glide.with(holder.itemView)
                            .LI1LLl()
                            .lIIL((item.thumbnail))
                            .L1LlL11((ImageDefaults.rounded))
                            .L1I1LI(it)
                    }
                    holder.title?.text = item.title
                    val textforsubtitle = item.artists?.joinToString(transform = ArtistNameFormatter(4))
                    // The subtitle is shown only when the joined artist text is non-empty; a null
                    // or empty artist list leaves it GONE.
                    if (!TextUtils.isEmpty(textOrEmpty(textforsubtitle))) {
                        holder.subtitle?.text = textOrEmpty(item.artists?.joinToString(transform = ArtistNameFormatter(5)))
                        holder.subtitle?.visibility = View.VISIBLE
                    }else{
                        holder.subtitle?.visibility = View.GONE
                    }
                }

                is ArtistItem -> {
                    // This branch runs only when the layout has image_small; it hides the other
                    // two image views so only the round artist picture remains.
                    if (holder.imageSmall != null) {
                        holder.imageLarge?.isVisible = false
                        holder.imageSmall.isVisible = true
                        holder.imageMedium?.isVisible = false
                        Glide.with(holder.itemView)
                            .LI1LLl()
                            .lIIL((item.thumbnail))
                            .L1LlL11((ImageDefaults.transformed))
                            .L1I1LI(holder.imageSmall)
                    }
                    holder.title?.text = item.title
                    // Artist cards centre the title and always hide the subtitle.
                    holder.title?.gravity = Gravity.CENTER
                    holder.subtitle?.visibility = View.GONE
                }

                is PlaylistItem -> {
                    holder.imageLarge?.let {
                        Glide.with(holder.itemView)
                            .LI1LLl()
                            .lIIL((item.thumbnail))
                            .L1LlL11((ImageDefaults.rounded))
                            .L1I1LI(it)
                    }
                    holder.title?.text = item.title
                    holder.subtitle?.visibility = View.GONE
                }
            }

            // Every item type gets a click listener built from the item and this activity.
            holder.itemView.setOnClickListener(
                com.google.android.material.snackbar.L1LlL11_2(
                    item,
                    this@ArtistDetActivity,
                    8
                )
            )
            // The play button listener also receives the holder; it is set only when the layout
            // has a play button.
            holder.playButton?.setOnClickListener(
                ClickActionListener(
                    item,
                    3,
                    holder,
                    this@ArtistDetActivity
                )
            )
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView? = view.findViewById(R.id.title)
            val subtitle: TextView? = view.findViewById(R.id.subtitle)
            val playButton: ImageView? = view.findViewById(R.id.play_button)
            val imageLarge: ImageView? = view.findViewById(R.id.image_large)
            val imageMedium: ImageView? = view.findViewById(R.id.image_medium)
            val imageSmall: ImageView? = view.findViewById(R.id.image_small)
            val badge: ImageView? = view.findViewById(R.id.badge)
            val badgeSmall: ImageView? = view.findViewById(R.id.badge_small)
        }
    }

    /**
     * Binds the top-level section rows. Each bind creates a fresh layout manager and item adapter
     * for the row's nested list.
     */
    inner class SectionsAdapter(
        var sections: List<HomeSection>
    ) : RecyclerView.Adapter<SectionsAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_home_section, parent, false))

        override fun getItemCount() = sections.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Only the last row hides its divider; with 3 sections, positions 0 and 1 show it and
            // position 2 hides it.
            if (position == itemCount - 1) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }


            val section = sections[position]
            holder.title.text = section.title

            // An endpoint makes the more button visible, but the grid check below can hide it
            // again.
            if (section.endpoint != null) {
                holder.moreButton.visibility = View.VISIBLE
            } else {
                holder.moreButton.visibility = View.GONE
            }
            // The whole row is clickable through a listener built from the section and this
            // activity, whether or not the more button shows.
            holder.container.setOnClickListener(
                com.google.android.material.snackbar.L1LlL11_2(section, this@ArtistDetActivity, 9)
            )

            val items = section.items
            // Sections whose first entry belongs to an album are shown as a vertical list
            val grid = (items.firstOrNull() as? Album)?.album != null
            // Grid rows hide the more button even when the section has an endpoint.
            if (grid) {
                holder.moreButton.visibility = View.GONE
            }
            holder.itemsList.layoutManager = when (grid) {
                true -> LinearLayoutManager(this@ArtistDetActivity, RecyclerView.VERTICAL, false)
                else -> LinearLayoutManager(this@ArtistDetActivity, RecyclerView.HORIZONTAL, false)
            }
            holder.itemsList.adapter = SectionItemsAdapter(items, grid)
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(2131231277)
            val container: View = view.findViewById(R.id.constraint)
            val itemsList: RecyclerView = view.findViewById(R.id.items)
            val divider: View = view.findViewById(R.id.divider)
            val moreButton: View = view.findViewById(R.id.more)
        }
    }
}
