/*
 * Shows the search-history screen: it inflates the layout, wires the title, icon and editor-action
 * listeners, and streams saved search history from the database to a collector started in
 * lifecycleScope. Submitting non-empty text starts MusicSearchActivity with that text under
 * "search_txt". Each onResume tries to show a native banner in diyView. When a banner is shown and
 * a refresh interval is stored, message 256 is queued on the main-looper handler. onPause drops
 * that message, and onDestroy clears it with all other callbacks.
 */
package com.belrorix.intelligence.musics.ui.search

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import ads.util.AdConfigUtils
import adstyle.NativeAdStyles
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.blankj.utilcode.util.lIIL_2
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.databinding.SearchHistoryBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nativead.NativeAd
import com.belrorix.intelligence.musics.db.entities.SearchHistory
import app.tasks.TypedWrapper

class MusicSearchHistoryActivity : BasicView() {
    lateinit var binding: SearchHistoryBinding
    var historyItems: List<*>? = null
    var historyDao: MusicDatabase? = null
    /**
     * Main-thread handler for this activity; message 256 is the queued banner refresh.
     */
    val handler: l11ll1l_2

    init {
        handler = l11ll1l_2(this, Looper.getMainLooper(), 14)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.share.internal.ILI1L_2.LI1LLl().ILllll1(1922554023936921600L, this)
        enableEdgeToEdge()
        binding = SearchHistoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.titleView.setOnClickListener(HistoryClickListener(this, 0))
        binding.iconView.setOnClickListener(HistoryClickListener(this, 1))
        binding.searchInput.requestFocus()
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        // collect suspends while the history flow keeps emitting, so the collector keeps receiving
        // updated lists until lifecycleScope is cancelled.
        lifecycleScope.launch {
            try {
                historyDao = DatabaseFactory.getDatabase(this@MusicSearchHistoryActivity)
                if (historyDao != null) {
                    val flow: Flow<List<SearchHistory>>? = historyDao!!.getSearchHistory("")
                    if (flow != null) {
                        flow.collect(SearchHistoryCollector(this@MusicSearchHistoryActivity))
                    }
                }
            } catch (e: Exception) {
                // Failures while opening the database or collecting are only printed, leaving the
                // list as it was last updated.
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showBannerAd()
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending refresh so it does not fire while paused; onResume calls showBannerAd
        // again, which can queue a new one.
        if (handler != null && handler.hasMessages(256)) {
            handler.removeMessages(256)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun onActionClick() = submitSearch()

    /**
     * Empty input returns early, so MusicSearchActivity is never started with empty text.
     */
    fun submitSearch() {
        if (TextUtils.isEmpty(binding!!.searchInput.getText().toString())) {
            lIIL_2.I1I1("Please input content")
            return
        }
        LLLIL_2.ILl1L11l("search_enter_to_search")
        val intent: Intent = Intent(this, MusicSearchActivity::class.java)
        intent.putExtra("search_txt", binding!!.searchInput.getText().toString())
        launchWithAd(intent, 1922554023936921600L, true)
    }

    /**
     * With no ready native ad, it returns if ads are disabled, the activity is finishing or
     * destroyed, or the slot is blocked; otherwise it requests an ad with a TypedWrapper callback.
     * With an ad, it fills diyView.
     */
    fun showBannerAd() {
        val adController: com.facebook.share.internal.ILI1L_2 =
            com.facebook.share.internal.ILI1L_2.LI1LLl()
        val nativeAd: NativeAd? =
            adController.L1Lll1(1922265399423275008L, this)
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("searchHistoryBanner  ban inter is showing return------")
                return
            }
            if (isFinishing() || isDestroyed()) {
                l1LL_2.ILllll1("searchHistoryBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265399423275008L)) {
                l1LL_2.ILllll1("searchHistoryBanner  ban limit  return------")
                return
            }
            adController.I1I1(1922265399423275008L, TypedWrapper(this, 27))
            return
        }
        l1LL_2.ILllll1("searchHistoryBanner  ban show  suc------")
        binding!!.diyView.setVisibility(View.VISIBLE)
        binding!!.diyView.setStyles(NativeAdStyles())
        binding!!.diyView.setNativeAd(nativeAd)
        if (!AdConfigUtils.isAdBlocked(1922265399423275008L)) {
            // Schedule a banner refresh after the configured number of seconds
            val refreshTime: Int = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
            if (refreshTime != 0) {
                // Removing first keeps at most one refresh pending when this runs again.
                handler.removeMessages(256)
                handler.sendEmptyMessageDelayed(256, (refreshTime * 1000).toLong())
            }
        }
    }
}
