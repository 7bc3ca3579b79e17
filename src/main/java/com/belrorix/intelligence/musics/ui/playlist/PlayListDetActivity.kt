/*
 * Shows an online playlist's detail screen, with a track list, a header and a mini player for the
 * current song. onCreate builds the view and gives each clickable view a PlayListClickListener
 * branch. It then starts three collectors on lifecycleScope: one for playlist info, which in turn
 * feeds songs to the adapter, one for the current song state and one for the playing flag.
 * onResume redraws the mini player from the current metadata and shows a banner ad. A delayed
 * message 256 on the handler re-runs the banner refresh; it is removed on pause and on destroy.
 */
package com.belrorix.intelligence.musics.ui.playlist

import ads.util.AdConfigUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.SongListAdapter
import com.belrorix.intelligence.musics.databinding.AlbumDetBinding
import com.belrorix.intelligence.musics.extensions.getAlbumDetailState
import com.belrorix.intelligence.musics.viewmodels.OnlinePlaylistViewModel
import com.tencent.mmkv.MMKV
import com.torsanix.innertube.models.WatchEndpoint
import app.dispatch.DispatchRunnable
import kotlinx.coroutines.launch
import nativeads.AdStyles
import playerholder.PlayerConnectionHolder
import songstate.AlbumDetailState
import app.tasks.TypedWrapper
import kotlinx.coroutines.flow.filterNotNull

class PlayListDetActivity : BasicView() {

    /**
     * Assigned at the end of onCreate; PlayListStateCollector branch 0 writes songs into it, and
     * reading it before assignment throws.
     */
    lateinit var newReleaseAlbumsAdapter: SongListAdapter

    lateinit var binding: AlbumDetBinding

    // message 256 refreshes the banner
    val handler: Handler = com.blankj.utilcode.util.l11ll1l_2(this, Looper.getMainLooper(), 11)

    /**
     * Set only by PlayListInfoCollector when a playlist carries a shuffle endpoint; a later
     * playlist without one leaves the old value in place.
     */
    var watchEndpoint: WatchEndpoint? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554196373934080, this)
        binding = AlbumDetBinding.inflate(layoutInflater)
        val root = binding.rootLayout
        setContentView(root)
        val immersionBar = ImmersionBar.with(this).transparentStatusBar()
        val bar = binding.titleBar
        // titleBar lets ImmersionBar keep the title bar clear of the now transparent status bar.
        immersionBar
            .titleBar(bar.rootLayout)
            .init()
        // Without a playlistId extra the view model is null, so the playlist collector does
        // nothing and the shimmer is never hidden.
        val playlistId = intent?.getStringExtra("playlistId")
        val viewModel = playlistId?.let { OnlinePlaylistViewModel(it) }
        binding.shimmerLayout.post(
            DispatchRunnable(this, 21)
        )
        val listener = PlayListClickListener(this, 0)
        binding.titleBar.rightIcon.setOnClickListener(listener)
        val listener1 = PlayListClickListener(this, 1)
        binding.titleBar.actionLayout.setOnClickListener(listener1)
        val listener2 = PlayListClickListener(this, 2)
        binding.titleBar.leftIcon.setOnClickListener(listener2)
        val listener3 = PlayListClickListener(this, 3)
        binding.coverImage.setOnClickListener(listener3)
        val listener4 = PlayListClickListener(this, 4)
        binding.miniPlayer.rightIcon.setOnClickListener(listener4)
        // Each collect suspends until its flow ends, so every flow needs its own coroutine;
        // lifecycleScope cancels all three when the activity is destroyed.
        lifecycleScope.launch {
            viewModel?.playlistFlow?.collect(PlayListInfoCollector(this@PlayListDetActivity, viewModel))
        }
        lifecycleScope.launch {
            // filterNotNull keeps PlayListStateCollector branch 1 from receiving null, which its
            // non-null cast requires.
            PlayerConnectionHolder.connection?.mediaMetadata?.filterNotNull()?.collect(PlayListStateCollector(this@PlayListDetActivity, 1))
        }
        lifecycleScope.launch {
            PlayerConnectionHolder.connection?.isPlaying?.collect(PlayListStateCollector(this@PlayListDetActivity, 2))
        }
        newReleaseAlbumsAdapter = SongListAdapter(false, null, this)
        binding.trackList.setLayoutManager(LinearLayoutManager(this))
        binding.trackList.setAdapter(newReleaseAlbumsAdapter)
    }

    /**
     * Dropping the pending refresh stops banner reloads while the screen is in the background;
     * onResume calls showBannerAd again, which schedules a new one.
     */
    override fun onPause() {
        super.onPause()
        if (this.handler.hasMessages(256)) {
            this.handler.removeMessages(256)
        }
    }

    /**
     * The header is drawn only when both a connection and a player-derived state exist. The
     * metadata's current value is preferred, and the derived state is used when that value is
     * null.
     */
    override fun onResume() {
        super.onResume()
        if (PlayerConnectionHolder.connection != null) {
            val state = PlayerConnectionHolder.connection?.player?.getAlbumDetailState()
            if (state != null) {
                val stateFlow = PlayerConnectionHolder.connection?.mediaMetadata
                if (stateFlow != null) {
                    updateHeader(stateFlow.value ?: state)
                }
            }
        }
        showBannerAd()
    }

    /**
     * When L1Lll1 returns no ad for the slot, the method returns early if ads are disabled, the
     * activity is finishing or destroyed, or the slot is blocked. Otherwise it hands the slot id
     * and a TypedWrapper to I1I1. When an ad is returned, it is shown in adView, and a refresh may
     * be scheduled.
     */
    fun showBannerAd() {
        val companion = ILI1L_2.LI1LLl()
        val ad = companion.L1Lll1(1922265739786719232, this)
        if (ad == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("playListDetBanner  ban inter is showing return------")
                return
            }
            if (isFinishing() || isDestroyed()) {
                l1LL_2.ILllll1("playListDetBanner  ban destroy  return------")
                return
            }
            val b = AdConfigUtils.isAdBlocked(1922265739786719232)
            if (b) {
                l1LL_2.ILllll1("playListDetBanner  ban limit  return------")
                return
            }
            val companion1 = ILI1L_2.LI1LLl()
            companion1.I1I1(1922265739786719232, TypedWrapper(this, 26))
            return
        }
        l1LL_2.ILllll1("playListDetBanner  ban show  suc------")
        val adView = binding.adView
        // 0 is View.VISIBLE.
        adView.setVisibility(0)
        val styles = AdStyles()
        adView.setStyles(styles)
        adView.setNativeAd(ad)
        val b = AdConfigUtils.isAdBlocked(1922265739786719232)
        if (!b) {
            val mmkv = MMKV.defaultMMKV()
            // The stored value is in seconds, and 0 (the default) turns the refresh off; for
            // example, 30 schedules message 256 after 30000 ms.
            val i = mmkv.getInt("snap_mmkv_refresh", 0)
            if (i != 0) {
                // Removing first keeps at most one refresh pending when this runs again.
                this.handler.removeMessages(256)
                this.handler.sendEmptyMessageDelayed(256, (i * 1000).toLong())
            }
        }
    }

    /**
     * Lets updateHeader call the four-argument bindSongInfo with the artist view as receiver,
     * which is passed on as its first argument.
     */
    @JvmName("bindHeaderInfo")
    private fun android.widget.TextView.bindSongInfo(title: android.widget.TextView, thumbnail: android.widget.ImageView, state: AlbumDetailState) =
        bindSongInfo(this, title, thumbnail, state)

    /**
     * Called from onResume and from PlayListStateCollector branch 1 whenever the current song
     * changes.
     */
    fun updateHeader(state: AlbumDetailState) {
        val artist = binding.miniPlayer.artist
        val title = binding.miniPlayer.title
        val thumbnail = binding.miniPlayer.thumbnail
        artist.bindSongInfo(title, thumbnail, state)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token clears every pending message and callback, including a scheduled banner
        // refresh, so none of them runs after destroy.
        this.handler.removeCallbacksAndMessages(null)
    }
}
