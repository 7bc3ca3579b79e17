/*
 * Runs a music search screen: the query arrives through the "search_txt" extra or the input field,
 * and results fill several RecyclerViews backed by song, album, artist and video adapters. Four of
 * the lists use a plain LinearLayoutManager and launch a loader coroutine when scrolling stops at
 * their end, each guarded by its own loading flag. Five tab labels are restyled by updateTabs from
 * selectedTab. A native banner ad is requested on every resume and, once shown, may schedule a
 * delayed MSG_REFRESH_AD message on refreshHandler; pause and destroy remove those messages.
 */
package com.belrorix.intelligence.musics.ui.search

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adstyle.NativeAdStyles
import ads.util.AdConfigUtils
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.IndiaBinding
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.flow.MaxLineLinearLayoutManager
import com.belrorix.intelligence.musics.ui.album.AlbumAdapter
import com.belrorix.intelligence.musics.ui.artist.ArtistAdapter
import com.belrorix.intelligence.musics.ui.search.adapter.SongAdapter
import com.belrorix.intelligence.musics.ui.search.adapter.VideoSongAdapter
import com.tencent.mmkv.MMKV
import com.torsanix.innertube.LLLIL_2
import kotlinx.coroutines.launch
import scroll.RecyclerScrollUtils
import app.sdk.SdkAdapter
import results.SongsResult
import kotlinx.coroutines.coroutineScope
import app.serializers.Album

/**
 * Helper classes such as MusicSearchClickListener, SearchItemClickHandler and SearchClickRunnable
 * receive this activity plus a numeric case index, and they read and write the public members
 * below.
 */
class MusicSearchActivity : BasicView() {
    /**
     * Assigned in onCreate before any listener is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IndiaBinding

    lateinit var songAdapter: SongAdapter

    var query: String = ""

    lateinit var artistAdapter: ArtistAdapter

    lateinit var albumAdapter: AlbumAdapter

    lateinit var videoSongAdapter: VideoSongAdapter

    lateinit var searchDao: MusicDatabase

    /**
     * Shown in songRecycler. Its taps reach SearchItemClickHandler with case 0.
     */
    lateinit var topSongAdapter: SongAdapter

    /**
     * updateTabs styles values 0 to 4. Any other value matches no branch and leaves the tab
     * backgrounds and colours as they were.
     */
    var selectedTab = 0

    lateinit var uniqueSongAdapter: SongAdapter

    /**
     * Written by the song list's onScrolled and read when scrolling stops, to decide whether the
     * last loaded song is on screen.
     */
    var lastVisiblePosition = 0

    lateinit var uniqueAlbumAdapter: AlbumAdapter

    lateinit var uniqueArtistAdapter: ArtistAdapter

    val innertubeClient: LLLIL_2 = LLLIL_2.L1LlL11

    var searchParams = "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D"

    /**
     * These four flags gate paging for the song, video, album and artist lists. While a flag is
     * true, reaching the end of its list launches nothing. No code here sets them, so the launched
     * loaders have to raise and clear them, or loads repeat or stop.
     */
    var songLoading = false

    var videoLoading = false

    var albumLoading = false

    var artistLoading = false

    /**
     * Compose snapshot map: writes to it are seen by any Compose code that reads it during
     * composition.
     */
    val loadingStateMap: SnapshotStateMap<String, SongsResult> = mutableStateMapOf()
    /**
     * Bound to the main looper, so MSG_REFRESH_AD is handled on the UI thread.
     */
    val refreshHandler =
        l11ll1l_2(this, Looper.getMainLooper(), 13)

    /**
     * Shows a native banner if the ad manager already has one for this slot. Otherwise it requests
     * one, unless ads are disabled, the activity is going away, or the slot is blocked. Each
     * skipped case only logs and returns.
     */
    fun loadBannerAd() {
        val nativeAd = ILI1L_2.LI1LLl().L1Lll1(
            1922265517232623616L,
            this
        )
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("searchResultBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("searchResultBanner  ban destroy  return------")
                return
            }
            val isBlocked = AdConfigUtils.isAdBlocked(1922265517232623616L)
            if (isBlocked) {
                l1LL_2.ILllll1("searchResultBanner  ban limit  return------")
                return
            }
            // The request's outcome goes to the SdkAdapter callback, not back into this call. A
            // later onResume or refresh message finds the ad through the first lookup.
            ILI1L_2.LI1LLl().I1I1(
                1922265517232623616L,
                SdkAdapter(this, 21)
            )
        } else {
            l1LL_2.ILllll1("searchResultBanner  ban show  suc------")
            // The view is made visible before the styles and the ad are applied, so it shows even
            // if the ad content is applied later.
            binding.adView.visibility = View.VISIBLE
            binding.adView.setStyles(NativeAdStyles())
            binding.adView.setNativeAd(nativeAd)
            if (!AdConfigUtils.isAdBlocked(1922265517232623616L)) {
                // Schedule the next banner refresh when an interval (in seconds) is configured
                val duration: Int =
                    MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                // A stored value of 0, which is also the default, means no refresh. For example, a
                // value of 30 gives a delay of 30 * 1000 = 30000 ms.
                if (duration != 0L.toInt()) {
                    // Any pending refresh is dropped first, so repeated resumes keep at most one
                    // message queued instead of stacking them.
                    refreshHandler.removeMessages(MSG_REFRESH_AD)
                    refreshHandler.sendEmptyMessageDelayed(
                        MSG_REFRESH_AD,
                        (duration * 1000).toLong()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(
            1922553963234988032L,
            this
        )
        enableEdgeToEdge()
        binding = IndiaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tied to the activity lifecycle, so it is cancelled on destroy. It runs alongside the
        // rest of onCreate, and nothing below waits for it.
        lifecycleScope.launch { initDatabase(this@MusicSearchActivity) }

        binding.playImage.setOnClickListener(MusicSearchClickListener(this, 0))

        // A null intent or a missing extra both give "", which skips the automatic search.
        val stringExtra = intent?.getStringExtra("search_txt") ?: ""
        if (!TextUtils.isEmpty(stringExtra)) {
            binding.searchInput.setText(stringExtra)
            // Posting to searchText runs the search step on the UI thread after onCreate returns,
            // once the input already holds the passed text.
            binding.searchText.post(SearchClickRunnable(this@MusicSearchActivity, 0))
        }
        binding.clearButton.setOnClickListener(
            MusicSearchClickListener(this, 3)
        )
        binding.emptyImage.setOnClickListener(MusicSearchClickListener(this, 4))
        binding.headerImage.setOnClickListener(
            MusicSearchClickListener(this, 5)
        )
        binding.searchIcon.setOnClickListener(MusicSearchClickListener(this, 6))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))

        // These four summary lists use MaxLineLinearLayoutManager. Each SearchItemClickHandler
        // case number tells the shared handler which list was tapped: 0 top songs, 1 albums, 3
        // songs, 2 artists.
        binding.songRecycler.layoutManager = MaxLineLinearLayoutManager(this)
        val songTapHints = SearchItemClickHandler(this@MusicSearchActivity, 0)
        topSongAdapter = SongAdapter(songTapHints)
        binding.songRecycler.adapter = topSongAdapter
        binding.topRecycler.layoutManager = MaxLineLinearLayoutManager(this)
        val albumTapHints = SearchItemClickHandler(this@MusicSearchActivity, 1)
        albumAdapter = AlbumAdapter(emptyList(), albumTapHints)
        binding.topRecycler.adapter = albumAdapter
        binding.carouselRecycler.layoutManager = MaxLineLinearLayoutManager(this)
        val listenedInfoClick = SearchItemClickHandler(this@MusicSearchActivity, 3)
        songAdapter = SongAdapter(listenedInfoClick)
        binding.carouselRecycler.adapter = songAdapter
        binding.listRecycler.layoutManager = MaxLineLinearLayoutManager(this)
        val artDetailTapHints = SearchItemClickHandler(this@MusicSearchActivity, 2)
        artistAdapter = ArtistAdapter(emptyList(), artDetailTapHints)
        binding.listRecycler.adapter = artistAdapter

        // Tab labels and their click cases: sectionTitle 8, footerText 9, headerSubtitle 10,
        // sectionSubtitle 11, extraTabText 1. In updateTabs these labels are highlighted for
        // selectedTab 0, 1, 2, 3 and 4 respectively.
        binding.sectionTitle.setOnClickListener(
            MusicSearchClickListener(this, 8)
        )

        val verticalRecycler = binding.verticalRecycler
        uniqueSongAdapter = SongAdapter(SearchItemClickHandler(this@MusicSearchActivity, 5))
        verticalRecycler.layoutManager = LinearLayoutManager(this)
        verticalRecycler.adapter = uniqueSongAdapter
        verticalRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs once, when a scroll
                // or fling ends.
                if (i == 0) {
                    // Load the next page once the last item has been reached
                    val item = lastVisiblePosition+ 1
                    // Example: with 20 songs and lastVisiblePosition 19, item is 20, 20 >= 20
                    // holds, and a load starts unless songLoading is set. With an empty list and
                    // position -1, item is 0 >= 0, which also triggers a load.
                    val itemCount = uniqueSongAdapter.songs?.size!!
                    if (item >= itemCount && !songLoading) {
                        // The runnable with case 1 is posted to run after this callback returns,
                        // while the loader starts at once in lifecycleScope.
                        binding.verticalRecycler.post(SearchClickRunnable(this@MusicSearchActivity, 1))
                        lifecycleScope.launch { searchLoadLauncher() }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                }
                super.onScrolled(recyclerView, i, i2)
            }
        })

        val horizontalRecycler = binding.uniqueAlbumList
        uniqueAlbumAdapter = AlbumAdapter(emptyList(), SearchItemClickHandler(this@MusicSearchActivity, 6))
        horizontalRecycler.layoutManager = LinearLayoutManager(this)
        horizontalRecycler.adapter = uniqueAlbumAdapter
        horizontalRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                if (i == 0) {
                    // The album, artist and video lists rely on
                    // RecyclerScrollUtils.isScrolledToBottom instead of tracking positions, and
                    // each starts its own loader type.
                    if (RecyclerScrollUtils.isScrolledToBottom(binding.uniqueAlbumList) && !albumLoading) {
                        lifecycleScope.launch { searchInitCoroutine(this@MusicSearchActivity) }
                    }
                }
            }
        })

        val verticalLayoutManager = binding.uniqueArtistList
        uniqueArtistAdapter = ArtistAdapter(emptyList(), SearchItemClickHandler(this@MusicSearchActivity, 7))
        verticalLayoutManager.layoutManager = LinearLayoutManager(this)
        verticalLayoutManager.adapter = uniqueArtistAdapter
        verticalLayoutManager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                if (i == 0) {
                    if (RecyclerScrollUtils.isScrolledToBottom(binding.uniqueArtistList) && !artistLoading) {
                        lifecycleScope.launch { SearchDataLoader(this@MusicSearchActivity).invoke() }
                    }
                }
            }
        })

        val verticalReRecycler = binding.uniqueVideoList
        videoSongAdapter = VideoSongAdapter(SearchItemClickHandler(this@MusicSearchActivity, 8))
        verticalReRecycler.layoutManager = LinearLayoutManager(this)
        verticalReRecycler.adapter = videoSongAdapter
        verticalReRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                if (i == 0) {
                    if (RecyclerScrollUtils.isScrolledToBottom(binding.uniqueVideoList) && !videoLoading) {
                        lifecycleScope.launch { SearchLoadCoroutine(this@MusicSearchActivity)() }
                    }
                }
            }
        })

        binding.footerText.setOnClickListener(
            MusicSearchClickListener(this, 9)
        )
        binding.headerSubtitle.setOnClickListener(
            MusicSearchClickListener(this, 10)
        )
        binding.sectionSubtitle.setOnClickListener(MusicSearchClickListener(this, 11))
        binding.extraTabText.setOnClickListener(
            MusicSearchClickListener(this, 1)
        )

        binding.searchText.setOnClickListener(
            MusicSearchClickListener(this, 2)
        )
    }

    /**
     * Passing null clears every callback and message on the handler, so no delayed refresh is
     * delivered after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshHandler.run { removeCallbacksAndMessages(null) }
    }

    override fun onPause() {
        super.onPause()
        // Only the refresh message is removed. onResume calls loadBannerAd again, which can
        // schedule a new one.
        refreshHandler.run { if (hasMessages(MSG_REFRESH_AD)) removeMessages(MSG_REFRESH_AD) }
    }

    override fun onResume() {
        super.onResume()
        loadBannerAd()
    }

    // Shows only the first layout and highlights the tab matching selectedTab
    fun updateTabs(
        songTabLayout: ConstraintLayout,
        videoTabLayout: ConstraintLayout,
        albumTabLayout: ConstraintLayout,
        artistTabLayout: ConstraintLayout,
        mixTabLayout: ConstraintLayout
    ) {
        // The song tab layout is always the one shown, whichever tab is selected. Only the label
        // styling below depends on selectedTab.
        songTabLayout.visibility = View.VISIBLE
        videoTabLayout.visibility = View.GONE
        albumTabLayout.visibility = View.GONE
        artistTabLayout.visibility = View.GONE
        mixTabLayout.visibility = View.GONE
        // Clears any "no result" or network-error panel left by an earlier search.
        if (binding.emptyResult.visibility == View.VISIBLE) {
            binding.emptyResult.visibility = View.GONE
        }
        // Example: selectedTab 2 gives headerSubtitle the im_3 background and white text, and the
        // other four labels get im_1 with #8C8C8C text.
        when (selectedTab) {
            0 -> {
                binding.sectionTitle.setBackgroundResource(R.drawable.im_3)
                binding.sectionSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.headerSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.extraTabText.setBackgroundResource(R.drawable.im_1)
                binding.footerText.setBackgroundResource(R.drawable.im_1)
                binding.sectionTitle.setTextColor(Color.parseColor("#FFFFFF"))
                binding.sectionSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.headerSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.extraTabText.setTextColor(Color.parseColor("#8C8C8C"))
                binding.footerText.setTextColor(Color.parseColor("#8C8C8C"))
            }
            1 -> {
                binding.footerText.setBackgroundResource(R.drawable.im_3)
                binding.sectionSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.headerSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.extraTabText.setBackgroundResource(R.drawable.im_1)
                binding.sectionTitle.setBackgroundResource(R.drawable.im_1)
                binding.footerText.setTextColor(Color.parseColor("#FFFFFF"))
                binding.sectionSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.headerSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.extraTabText.setTextColor(Color.parseColor("#8C8C8C"))
                binding.sectionTitle.setTextColor(Color.parseColor("#8C8C8C"))
            }
            2 -> {
                binding.headerSubtitle.setBackgroundResource(R.drawable.im_3)
                binding.sectionSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.sectionTitle.setBackgroundResource(R.drawable.im_1)
                binding.extraTabText.setBackgroundResource(R.drawable.im_1)
                binding.footerText.setBackgroundResource(R.drawable.im_1)
                binding.headerSubtitle.setTextColor(Color.parseColor("#FFFFFF"))
                binding.sectionSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.sectionTitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.extraTabText.setTextColor(Color.parseColor("#8C8C8C"))
                binding.footerText.setTextColor(Color.parseColor("#8C8C8C"))
            }
            3 -> {
                binding.sectionSubtitle.setBackgroundResource(R.drawable.im_3)
                binding.sectionTitle.setBackgroundResource(R.drawable.im_1)
                binding.headerSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.extraTabText.setBackgroundResource(R.drawable.im_1)
                binding.footerText.setBackgroundResource(R.drawable.im_1)
                binding.sectionSubtitle.setTextColor(Color.parseColor("#FFFFFF"))
                binding.sectionTitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.headerSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.extraTabText.setTextColor(Color.parseColor("#8C8C8C"))
                binding.footerText.setTextColor(Color.parseColor("#8C8C8C"))
            }
            4 -> {
                binding.extraTabText.setBackgroundResource(R.drawable.im_3)
                binding.sectionSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.headerSubtitle.setBackgroundResource(R.drawable.im_1)
                binding.sectionTitle.setBackgroundResource(R.drawable.im_1)
                binding.footerText.setBackgroundResource(R.drawable.im_1)
                binding.extraTabText.setTextColor(Color.parseColor("#FFFFFF"))
                binding.headerSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.sectionSubtitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.sectionTitle.setTextColor(Color.parseColor("#8C8C8C"))
                binding.footerText.setTextColor(Color.parseColor("#8C8C8C"))
            }
        }
    }

    /**
     * Visibility and the shimmer animation are switched together, so a hidden loading layout does
     * not keep animating.
     */
    fun setShimmerVisible(visible: Boolean) {
        binding.loadingLayout.apply {
            if (visible) {
                visibility = View.VISIBLE
                startShimmerAnimation()
            } else {
                visibility = View.GONE
                stopShimmerAnimation()
            }
        }
    }

    /**
     * Unlike showNetworkError, this hides repeatImage, so the empty state offers no retry button.
     * The other content layouts are left as they are.
     */
    fun showNoResult() {
        binding.apply {
            headerLayout.visibility = View.GONE
            emptyResult.visibility = View.VISIBLE
            shuffleImage.setImageResource(R.mipmap.no_match_wr)
            shuffleText.text = "No result"
            repeatImage.visibility = View.GONE
        }
    }

    /** The callers' names for selectedTab (0 is the "all" tab). */
    var tabIndex: Int
        get() = selectedTab
        set(value) { selectedTab = value }
    /**
     * Both are read-only views of selectedTab. Writes go through tabIndex.
     */
    val searchState get() = selectedTab
    val currentPage get() = selectedTab

    /** The video tab's loading flag under its fetcher's name. */
    var isLoadingMore: Boolean
        get() = videoLoading
        set(value) { videoLoading = value }

    /**
     * These three forward to the companion helpers, passing this activity.
     */
    fun showView(view: View) = showView(this, view)

    fun hideView(view: View) = hideView(this, view)

    fun showNetworkError() = showNetworkError(this)

    /** The empty-result paths call showNoResult under these names. */
    fun showResultList() = showNoResult()
    fun showSearchResults() = showNoResult()
    fun hideNavigation() = showNoResult()
    fun bindVideoSongAdapter() = showNoResult()

    fun showLoading(visible: Boolean) = setShimmerVisible(visible)

    /**
     * Forwards the flag unchanged to openMainPlayer.
     */
    fun setPlayerVisible(isFinish: Boolean) = openMainPlayer(isFinish)

    fun showBanner() = loadBannerAd()

    /**
     * coroutineScope suspends until the continuation and every coroutine it launches in that scope
     * finish, so callers resume only after the update completes.
     */
    suspend fun updateSearchSongs(result: SongsResult) = coroutineScope { SearchSongsUpdateContinuation(this@MusicSearchActivity, result)(this) }

    fun updateSongList(songs: List<Album>) = songListUpdater(this, songs)

    /**
     * Suspends for as long as searchStateResetter2 does.
     */
    suspend fun resetSearchState() = searchStateResetter2()

    companion object {

        // What code shared by the scheduling in loadBannerAd and the removals in onPause.
        private const val MSG_REFRESH_AD = 256

        // Changes only GONE to VISIBLE. An INVISIBLE view stays invisible.
        @JvmStatic
        fun showView(activity: MusicSearchActivity, view: View) {
            if (view != null && view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
        }

        // Changes only VISIBLE to GONE. An INVISIBLE view keeps its state.
        @JvmStatic
        fun hideView(activity: MusicSearchActivity, view: View) {
            if (view != null && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }

        // Shows the error panel with a retry button (click case 7) and hides the section, footer,
        // content, header and history layouts, so only the error remains. The loading layout is
        // not touched here.
        @JvmStatic
        fun showNetworkError(activity: MusicSearchActivity) {
            activity.binding.emptyResult.visibility = View.VISIBLE
            activity.binding.shuffleImage.setImageResource(R.mipmap.exception)
            activity.binding.shuffleText.text =
                "There may be some network problems.\nYou can try clicking the button to refresh."
            activity.binding.apply {
                repeatImage.visibility = View.VISIBLE
                repeatImage.setOnClickListener(MusicSearchClickListener(activity, 7))
                sectionLayout.visibility = View.GONE
                footerLayout.visibility = View.GONE
                contentLayout.visibility = View.GONE
                headerLayout.visibility = View.GONE
                historyLayout.visibility = View.GONE
            }
        }
    }
}
