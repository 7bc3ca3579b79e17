/*
 * Album detail screen: reads an albumId extra, builds an AlbumViewModel over the app database, and
 * routes taps on the title bar, cover and mini player to AlbumClickListener with a distinct
 * integer code for each. Coroutines in lifecycleScope collect the view model's songs and the
 * shared HomeActivity.playerConnection's playing state and metadata, and the metadata is shown in
 * the mini player through showAlbumInfo. A native banner is requested in onResume. Once an ad is
 * shown, the handler reschedules message 256 to reload it, and onPause and onDestroy clear pending
 * messages so no reload runs while the screen is hidden.
 */
package com.belrorix.intelligence.musics.ui.album

import ads.util.AdConfigUtils
import adstyles.NativeAdStyles
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.SongListAdapter
import com.belrorix.intelligence.musics.databinding.AlbumDetBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.toDetailState
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.belrorix.intelligence.musics.viewmodels.AlbumViewModel
import com.tencent.mmkv.MMKV
import entities.AlbumDetail
import kotlinx.coroutines.launch
import models.AlbumDetailState
import kotlinx.coroutines.flow.filterNotNull

class AlbumDetActivity : BasicView() {

    var mediaState: AlbumDetail? = null
    private var songListAdapter: SongListAdapter? = null
    lateinit var binding: AlbumDetBinding
    lateinit var newReleaseAlbumsAdapter: SongListAdapter

    // Message 256 reloads the banner after the configured refresh delay
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 256) {
                loadBannerAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554254868484096L, this)
        binding = AlbumDetBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.titleBar.rootLayout).init()
        val albumId = intent?.getStringExtra("albumId")
        // Without an albumId extra the view model is null, and the collectors below that use it
        // end or do nothing.
        val albumViewModel = albumId?.let { AlbumViewModel(DatabaseFactory.getDatabase(this), it) }

        binding.titleBar.run {
            actionButton.setOnClickListener {
                AlbumClickListener(this@AlbumDetActivity, 0).onClick(it)
            }
            actionLayout.setOnClickListener {
                AlbumClickListener(this@AlbumDetActivity, 1).onClick(it)
            }
            leftIcon.setOnClickListener {
                finish()
            }
        }

        binding.coverImage.setOnClickListener {
            AlbumClickListener(this, 3).onClick(it)
        }

        // Posted so it runs on the main thread after onCreate returns rather than during it.
        binding.shimmerLayout.post {
            app.dispatch.DispatchRunnable(this, 16).run()
        }

        binding.miniPlayer.run {
            controlButton.setOnClickListener {
                AlbumClickListener(this@AlbumDetActivity, 4).onClick(it)
            }
        }

        lifecycleScope.launch { AlbumViewModelSubscriber(albumViewModel, this@AlbumDetActivity).subscribe() }

        lifecycleScope.launch {
            // With no view model this coroutine ends here, while the other launches still run.
            val songList = albumViewModel?.songsFlow ?: return@launch
            songList.collect {
                AlbumListCollector(this@AlbumDetActivity).emit(it)
            }
        }

        lifecycleScope.launch {
            albumViewModel?.displayCountFlow?.collect {
            }
        }

        lifecycleScope.launch {
            // If playerConnection is null when onCreate runs, the safe calls yield null and this
            // coroutine ends without collecting.
            HomeActivity.playerConnection?.isPlaying?.collect {
                AlbumUiCollector(this@AlbumDetActivity, 2).emit(it)
            }
        }

        lifecycleScope.launch {
            // filterNotNull drops null metadata, so showAlbumInfo only receives actual states.
            HomeActivity.playerConnection?.mediaMetadata?.filterNotNull()?.collect {
                showAlbumInfo(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        if (handler.hasMessages(256)) {
            handler.removeMessages(256)
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the mini player shows the current metadata value, or a state built from
        // the player when that value is null; nothing is shown if the player gives no state.
        if (HomeActivity.playerConnection != null) {
            val detail = HomeActivity.playerConnection?.player?.toDetailState()
            if (detail != null) {
                HomeActivity.playerConnection?.mediaMetadata?.let {
                    showAlbumInfo(it.value ?: detail)
                }
            }
        }
        // Requesting again on resume restarts the refresh cycle that onPause stopped.
        loadBannerAd()
    }

    fun loadBannerAd() {
        val ad = ILI1L_2.LI1LLl().L1Lll1(1922265804457775104L, this)

        // A null result leads to the request path below, where each guard returns early without
        // requesting: ads disabled, activity finishing or destroyed, or this id reported as
        // blocked.
        if (ad == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("albumDetBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("albumDetBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265804457775104L)) {
                l1LL_2.ILllll1("albumDetBanner  ban limit  return------")
                return
            }
            // loadBannerAd is passed to I1I1 as a callback, so this method runs again whenever
            // I1I1 invokes it and takes the show branch once an ad is returned.
            ILI1L_2.LI1LLl()
                .I1I1(1922265804457775104L) { loadBannerAd() }
            return
        } else {
            l1LL_2.ILllll1("albumDetBanner  ban show  suc------")
            binding.adView.run {
                visibility = View.VISIBLE
                setStyles(NativeAdStyles())
                setNativeAd(ad)
            }
            // The reload is scheduled only for an unblocked id with a nonzero stored refresh
            // value; for example, 30 gives 30 * 1000 = 30000 ms. Removing message 256 first keeps
            // at most one reload pending.
            if (!AdConfigUtils.isAdBlocked(1922265804457775104L)) {
                val refresh = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                if (refresh != 0) {
                    handler.removeMessages(256)
                    handler.sendEmptyMessageDelayed(256, (refresh * 1000).toLong())
                }
            }
        }
    }

    /**
     * Passes the mini player's artist, title and thumbnail views together with the state to
     * bindSongInfo.
     */
    private fun detailFrom(artist: android.widget.TextView, title: android.widget.TextView, thumbnail: android.widget.ImageView, state: AlbumDetailState) =
        bindSongInfo(artist, title, thumbnail, state)

    /**
     * Called by the metadata collector in onCreate and from onResume, so both paths fill the mini
     * player the same way.
     */
    fun showAlbumInfo(mediaState: AlbumDetailState) {
        detailFrom(binding.miniPlayer.artist, binding.miniPlayer.title, binding.miniPlayer.thumbnail, mediaState)
    }
}
