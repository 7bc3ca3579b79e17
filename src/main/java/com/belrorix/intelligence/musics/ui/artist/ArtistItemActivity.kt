/*
 * Shows the items behind an artist section's more link, with a mini player header and a native-ad
 * banner tied to the activity's lifecycle. onCreate builds the view model from the intent extras,
 * wires four click targets to ArtistItemClickListener, and starts three lifecycleScope coroutines
 * that end with the activity. onResume refills the header from the current player connection and
 * calls showBanner. showBanner either shows a ready ad and schedules message 256 to reload it, or
 * requests an ad. onPause and onDestroy clear that message so no reload runs while the screen is
 * hidden or gone.
 */
package com.belrorix.intelligence.musics.ui.artist

import ads.AdStyles
import ads.util.AdConfigUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchRunnable
import app.sdk.SdkAdapter
import app.serializers.MediaItemInfo
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ClickActionListener
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActivityArtistItemBinding
import com.belrorix.intelligence.musics.extensions.currentMetadata
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.ui.search.adapter.SongAdapter
import com.belrorix.intelligence.musics.viewmodels.ArtistItemsViewModel
import com.tencent.mmkv.MMKV
import connection.PlayerConnectionHolder
import kotlinx.coroutines.launch
import state.AlbumDetailState
import unnamed.ImageDefaults

/**
 * An artist's "more" items (extras "browseId" and "params" of a section's more endpoint): songs as
 * a list, anything else as a two-column grid, with a mini player and a banner.
 */
class ArtistItemActivity : BasicView() {
    /**
     * Set first in onCreate; updateHeader and showBanner read it, so neither may run before
     * onCreate.
     */
    lateinit var binding: ActivityArtistItemBinding
    var songAdapter: SongAdapter? = null
    var itemsAdapter: ItemsAdapter? = null
    /**
     * Null when the intent has no browseId, and it is passed on to ArtistItemsObserver as is.
     */
    var viewModel: ArtistItemsViewModel? = null

    // Message 256 reloads the banner after the configured refresh delay.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Other message codes are ignored.
            if (msg.what == 256) showBanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554137581981696L, this)
        binding = ActivityArtistItemBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // The title bar gets padding so it sits below the transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.titles.rootLayout).init()

        // Without a browseId there is nothing to load; the screen keeps its shimmer.
        viewModel = intent?.getStringExtra("browseId")?.let { ArtistItemsViewModel(it, intent.getStringExtra("params")) }

        // The four click targets share one listener class, told apart only by the number passed.
        binding.titles.rightIcon.setOnClickListener(ArtistItemClickListener(this, 0))
        binding.titles.actionLayout.setOnClickListener(ArtistItemClickListener(this, 1))
        binding.titles.leftIcon.setOnClickListener(ArtistItemClickListener(this, 2))
        binding.headerLayout.contentLayout.setOnClickListener(ArtistItemClickListener(this, 3))
        // post runs this on the main thread after onCreate returns.
        binding.shimmerLayout.post(DispatchRunnable(this, 18))

        // lifecycleScope cancels these coroutines when the activity is destroyed.
        lifecycleScope.launch { ArtistItemsObserver(viewModel, this@ArtistItemActivity).observe() }
        lifecycleScope.launch { ArtistItemActivityCollector(this@ArtistItemActivity)() }
        lifecycleScope.launch { ArtistItemQueueCollector(this@ArtistItemActivity)() }
    }

    override fun onResume() {
        super.onResume()
        // The header only updates when the player's current item carries metadata. With no
        // connection, both reads give null and the header keeps what it showed before.
        if (PlayerConnectionHolder.getConnection()?.player?.currentMetadata() != null) {
            PlayerConnectionHolder.getConnection()?.mediaMetadata?.value?.let { updateHeader(it) }
        }
        // Asked on every resume, so the banner comes back after onPause cancelled its reload.
        showBanner()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending reload while the screen is hidden.
        handler.removeMessages(256)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every message and callback, so nothing runs on the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateHeader(albumDetail: AlbumDetailState) {
        bindSongInfo(binding.headerLayout.artist, binding.headerLayout.title, binding.headerLayout.thumbnail, albumDetail)
    }

    /** Shows a loaded native ad, else requests one unless ads are off or the slot is limited. */
    fun showBanner() {
        // The artist screens' banner slot.
        val nativeAd = ILI1L_2.LI1LLl().L1Lll1(1922265944107388928L, this)
        // With no ad ready, one is requested, unless ads are off, the activity is going away or
        // the slot is blocked.
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled || isFinishing || isDestroyed || AdConfigUtils.isAdBlocked(1922265944107388928L)) {
                l1LL_2.ILllll1("projectDetailBanner  ban return------")
                return
            }
            ILI1L_2.LI1LLl().I1I1(1922265944107388928L, SdkAdapter(this, 19))
        } else {
            binding.diyView.visibility = View.VISIBLE
            binding.diyView.setStyles(AdStyles())
            binding.diyView.setNativeAd(nativeAd)
            // refresh counts seconds, and 0 (also the value when unset) turns reloading off; 30
            // schedules message 256 after 30000 ms.
            val refresh = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
            if (!AdConfigUtils.isAdBlocked(1922265944107388928L) && refresh != 0) {
                // Removing the old message first keeps at most one reload pending when showBanner
                // runs again.
                handler.removeMessages(256)
                handler.sendEmptyMessageDelayed(256, (refresh * 1000).toLong())
            }
        }
    }

    /** The grid of albums, artists and playlists; a tap opens the item (or plays a song). */
    inner class ItemsAdapter(val items: List<MediaItemInfo>) : RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {
        /**
         * attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
         * the layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_song, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.title
            holder.subtitleView.text = item.artist
            // The random local layout image is a Glide thumbnail request, shown until the item's
            // own image arrives; both requests use the rounded placeholder options.
            Glide.with(holder.itemView)
                .load(item.thumbnail)
                .apply(ImageDefaults.roundedPlaceholder)
                .thumbnail(Glide.with(holder.itemView).load(LocalMusicUtils.pickRandomLayout()).apply(ImageDefaults.roundedPlaceholder))
                .into(holder.thumbnailView)
            holder.itemView.setOnClickListener(ClickActionListener(item, 5, holder, this@ArtistItemActivity))
        }

        /**
         * The list is fixed at construction, so showing other items needs a new adapter.
         */
        override fun getItemCount() = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
            val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
        }
    }
}
