/*
 * Home screen that inflates the home layout, fills three lists from a HomeViewModel, and keeps
 * MusicService bound from onStart to onStop. A native banner ad is taken from cache or requested,
 * either from onResume or when a sticky InitBanner event arrives over EventBus; mainBannerShown
 * stops the event path from showing it twice. onResume also refreshes the mini player from the
 * shared player connection and may open a rating dialog. The back key shows a cached interstitial
 * when allowed and otherwise sends the task to the background. onDestroy unregisters from
 * EventBus, drops every sticky event and pending handler message, and can stop the service.
 */
package com.belrorix.intelligence.musics.ui.start

import ads.AdStyles
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.facebook.share.internal.I1lL1_2
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.local.SpaceItemDecoration
import com.belrorix.intelligence.musics.HomePageSectionsAdapter
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.beans.InitBanner
import com.belrorix.intelligence.musics.databinding.ActivityHomeBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.extensions.currentMetadata
import com.belrorix.intelligence.musics.local.PlaybackServiceConnection
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.ui.queue.SwitchingCallback
import com.belrorix.intelligence.musics.utils.PreferenceUtils
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import com.tencent.mmkv.MMKV
import ads.util.AdConfigUtils
import config.PrefKeys
import kotlinx.coroutines.launch
import models.AlbumDetailState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playerholder.PlayerConnectionHolder
import com.belrorix.intelligence.musics.playback.PlayerConnection
import app.util.TensorUtils

class HomeActivity : BasicView() {

    /**
     * Assigned in onCreate before any other method here reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding

    var homeSectionsAdapter: HomePageSectionsAdapter? = null

    var newReleaseAdapter: NewReleaseAlbumsAdapter? = null

    var moodGenresAdapter: MoodAndGenresAdapter? = null
    var repository: MusicDatabase? = null

    /**
     * Set once a cached banner has been placed so that later sticky InitBanner events do not
     * redisplay it; onDestroy resets it.
     */
    var mainBannerShown = false

    /**
     * Takes the three mini-player views and hands them to bindSongInfo together with the song,
     * passing a null song through unchanged.
     */
    fun bindMiniPlayer(song: AlbumDetailState?) {
        val artistText = binding.miniPlayer.artist
        val titleText = binding.miniPlayer.title
        val thumbnail = binding.miniPlayer.thumbnail
        bindSongInfo(artistText, titleText, thumbnail, song)
    }
    /** 当前绑定的播放服务 **/
    val serviceConnection = PlaybackServiceConnection(this, 1)


    /**
     * Runs on the main looper; showMainBanner queues message 0x100 on it, and onPause and
     * onDestroy remove that message.
     */
    val uiHandler = com.blankj.utilcode.util.l11ll1l_2(this, Looper.getMainLooper(), 15)

    /**
     * Shows the cached native ad if one exists. Otherwise it requests a load, unless ads are
     * disabled, the activity is finishing, or isAdBlocked is true for this id. Called from
     * onResume and from sticky InitBanner events.
     */
    fun showMainBanner() {
        /** cache广告展示 **/
        val cachedAd = ILI1L_2.LI1LLl().getCachedNativeAd(1922238084375121920L, this)
        if (cachedAd == null) {
            if (AdConfigUtils.adsDisabled) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("main banner inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("main banner destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922238084375121920L)) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("main banner limit  return------")
                return
            }
            /** 无 cache 重新load **/
            ILI1L_2.LI1LLl().loadNativeAd(
                1922238084375121920L, SwitchingCallback(
                    this, 1
                )
            )
        } else { /** cache 展示 **/
            // The flag is set before the view is filled, so loadHomeData skips this path from here
            // on.
            mainBannerShown = true
            com.blankj.utilcode.util.l1LL_2.ILllll1("main banner show  suc------")
            val adView = binding.adView
            adView.visibility = View.VISIBLE
            adView.setStyles(AdStyles())
            adView.setNativeAd(cachedAd)
            if (!AdConfigUtils.isAdBlocked(1922238084375121920L)) {
                // The delay is stored in seconds, and 0 means no refresh; for example, 30 becomes
                // a 30000 ms delay.
                val refreshTime = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                if (refreshTime != 0) {
                    // Any queued 0x100 is removed first, so repeated calls leave only one pending
                    // refresh.
                    uiHandler.removeMessages(0x100)
                    uiHandler.sendEmptyMessageDelayed(0x100, (refreshTime * 1000).toLong())
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, an InitBanner posted before register() in onCreate is
     * still delivered at registration; MAIN mode is needed because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun loadHomeData(bannerEvs: InitBanner?) {
        com.blankj.utilcode.util.l1LL_2.ILllll1("BannerEvs------")
        if (bannerEvs == null) return
        if (!isFinishing && !isDestroyed) {
            // A banner is shown only for an event with bannerType true while no banner is shown
            // yet; every other case does nothing.
            if (bannerEvs.bannerType) {
                if (!mainBannerShown) {
                    showMainBanner()
                    return
                }
            }
        }
    }

    /**
     * Shared across all instances of this activity and read by other screens.
     */
    companion object {
        var ratingEnabled: Boolean = false
        /**
         * Compose state, so observers recompose when the connection is set or cleared to null in
         * onDestroy.
         */
        val connectionState = mutableStateOf<PlayerConnection?>(null)

        // the names the service connection and the screens use for the same state
        val playerConnectionState get() = connectionState
        val playerState get() = connectionState
        val playerConnection: PlayerConnection? get() = connectionState.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The HomeViewModel is built directly rather than through a ViewModelProvider, so every
        // onCreate, including one after rotation, creates a new one with a fresh database handle.
        val database = DatabaseFactory.getInstance(this)
        repository = database
        val homeViewModel = HomeViewModel(
            this,
            database
        )
        val inflate = ActivityHomeBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.root)
        MMKV.defaultMMKV().putString("current_page", "snap")

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.appBar.addOnOffsetChangedListener(HomeLoadStateObserver(this))

        // Posting defers the refresh task until the shimmer view is attached and laid out.
        binding.shimmerLayout.post(ViewRefreshTask(this,0))


        homeSectionsAdapter = HomePageSectionsAdapter(this)

        newReleaseAdapter = NewReleaseAlbumsAdapter(this)
        moodGenresAdapter = MoodAndGenresAdapter(this)

        binding.recentList.layoutManager = LinearLayoutManager(this)
        binding.recentList.adapter = homeSectionsAdapter

        binding.playlistList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.playlistList.adapter = newReleaseAdapter

        // Mood and genre tiles are laid out in two columns with a spacing decoration between
        // items.
        binding.albumList.layoutManager = GridLayoutManager(this, 2)
        binding.albumList.addItemDecoration(SpaceItemDecoration(IIIIlLllIL_2.ILllll1(10.0f)))
        binding.albumList.adapter = moodGenresAdapter

        // Each click target gets its own HomeClickListener instance, told apart by an index from 0
        // to 7 across this method.
        binding.contentLayout.setOnClickListener(HomeClickListener(this, 0))
        binding.loadingLayout.setOnClickListener(HomeClickListener(this, 1))
        binding.avatarImage.setOnClickListener(HomeClickListener(this, 2))
        binding.counterText.setOnClickListener(HomeClickListener(this, 3))
        binding.subtitleText.setOnClickListener(HomeClickListener(this, 4))
        binding.miniPlayer.contentLayout.setOnClickListener(HomeClickListener(this, 5))

        binding.searchButton.setOnClickListener(
            com.google.android.material.snackbar.L1LlL11_2(this, homeViewModel, 18)
        )
        binding.bottomLayout.setOnClickListener(HomeClickListener(this, 6))
        binding.menuButton.setOnClickListener(HomeClickListener(this, 7))

        // Null emissions are skipped; a non-null list replaces all sections and redraws the whole
        // list. Every collector here is cancelled with lifecycleScope when the activity is
        // destroyed.
        lifecycleScope.launch {
            homeViewModel.homeData.collect{
                if(it != null){
                    homeSectionsAdapter?.sections = it
                    homeSectionsAdapter?.notifyDataSetChanged()
                }
            }
        }

        // the sections collector fills the new-release and mood lists; the safe one shows the empty view
        lifecycleScope.launch { collectHomeViewModel(homeViewModel, this@HomeActivity) }
        lifecycleScope.launch { collectHomeViewModelSafe(homeViewModel, this@HomeActivity) }

        lifecycleScope.launch {
            homeViewModel.mIsAdfree.collect{ status ->

            }

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The preference defaults to false, so the service is stopped only when the user has
        // turned the option on.
        val stopOnExit = PreferenceUtils.get(
            PreferenceUtils.getPreferences(this),
            PrefKeys.STOP_MUSIC_ON_EXIT,
            false
        ) as Boolean
        if (stopOnExit) {
            val conn = PlayerConnectionHolder.getConnection()
            if (conn != null) {
                val playback = conn.isPlaying
                // Requiring isFinishing means a configuration-change destroy leaves playback
                // running; playback is also stopped only while it is actually playing.
                if (playback != null && playback.value && isFinishing) {
                    stopService(Intent(this, MusicService::class.java))
                    // onStop has normally unbound the connection already
                    try {
                        // unbindService throws IllegalArgumentException when the connection is no
                        // longer bound, so the error is caught and only printed.
                        unbindService(serviceConnection)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                    // Clearing the shared state lets every observer of connectionState see that no
                    // player is connected.
                    connectionState.value = null
                }
            }
        }
        mainBannerShown = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // This clears sticky events for the whole app, so the next HomeActivity will not receive
        // the previous InitBanner.
        EventBus.getDefault().removeAllStickyEvents()
        // A null token removes every callback and message, including a pending 0x100.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键：有缓存插屏且未全部达到上限时展示插屏，否则退到后台
            if (ILI1L_2.LI1LLl().cachedInterstitial != null) {
                // The interstitial is shown if at least one of the four ids is not blocked; only
                // when all four are blocked does control fall through to the log line and
                // moveTaskToBack.
                if (!AdConfigUtils.isAdBlocked(1922497796398780416L)
                    || !AdConfigUtils.isAdBlocked(1922498001811542016L)
                    || !AdConfigUtils.isAdBlocked(1922498082836320256L)
                    || !AdConfigUtils.isAdBlocked(1922498154886729728L)
                ) {
                    val adManager = ILI1L_2.LI1LLl()
                    val interstitial = adManager.cachedInterstitial
                    if (interstitial != null) {
                        interstitial.show(this@HomeActivity)
                        com.blankj.utilcode.util.l1LL_2.ILllll1("inter showing cache current pos ===== ")
                        // Clearing the cache means one interstitial is shown only once.
                        adManager.cachedInterstitial = null
                    }
                    // The back key is consumed even if the interstitial turned out to be null on
                    // the second read.
                    return true
                }
                com.blankj.utilcode.util.l1LL_2.ILllll1("inter cache flag limit ------")
            }
            // With false, the task is moved only when this activity is the task root; the key is
            // consumed either way, so the activity is not finished.
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The pending refresh is cancelled while the screen is hidden; onResume calls
        // showMainBanner, which schedules it again when a cached ad is placed.
        if (uiHandler.hasMessages(0x100)) {
            uiHandler.removeMessages(0x100)
        }
    }


    override fun onResume() {
        super.onResume()
        // The whole resume work is wrapped, so any exception is only printed and never ends the
        // activity.
        try {
            // The mini player is bound only when a connection exists and its player reports
            // current metadata; the value bound is the connection's mediaMetadata.
            if (PlayerConnectionHolder.getConnection() != null) {
                val player = PlayerConnectionHolder.getConnection()?.player
                val currentSong = if (player != null) {
                        player.currentMetadata()
                } else {
                    null
                }
                if (currentSong != null) PlayerConnectionHolder.getConnection()
                    ?.mediaMetadata?.let {
                        bindMiniPlayer(
                            it.value
                        )
                    }
            }
            // The rating prompt is considered only while the showSuc key is still false.
            val showSuc = MMKV.defaultMMKV().getBoolean("showSuc", false)
            if (!showSuc) {
                val currentTime = System.currentTimeMillis()
                val firstInstallTime = try {
                    val context = App.appContext
                    // A failed lookup yields 0, so the age then equals the current time and the
                    // 12-hour check passes.
                    context?.packageManager?.getPackageInfo(IIIIlLllIL_2.LIll().packageName, 0)?.firstInstallTime ?: 0L
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    0L
                }
                // 安装超过 12 小时
                val isRatingPeriodOk = currentTime - firstInstallTime > 43200000L
                if (isRatingPeriodOk) {
                    try {
                        // Besides the install age, the dialog also requires the shared
                        // ratingEnabled flag; dialog errors are caught so the ad calls below still
                        // run.
                        if (ratingEnabled) {
                            val customDialog =
                                I1lL1_2.lLlILlI(this@HomeActivity, R.layout.dialog_rating, false, Gravity.CENTER, Gravity.TOP)
                            customDialog.show()
                            customDialog.findViewById<RatingBar?>(R.id.rating)
                                ?.setOnRatingBarChangeListener(
                                    RatingChangeListener(
                                        customDialog,
                                        this@HomeActivity
                                    )
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The ad load check runs before showMainBanner, and event reporting runs last.
            TensorUtils.loadAdsIfDue(this, true)
            showMainBanner()
            TensorUtils.reportEventsB()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starting the service as well as binding keeps it alive after onStop unbinds, so playback
        // continues in the background.
        startService(Intent(this, MusicService::class.java))
        bindService(
            Intent(this, MusicService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onStop() {
        // Unbinding mirrors the bind in onStart and happens before super.onStop.
        unbindService(serviceConnection)
        super.onStop()
    }
}
