/*
 * Shows the media player's queue as a list, with a mini player and a banner slot. onCreate reads
 * PLAYER_STATE's connection: with no queue or an empty one, reloadQueue brings up the
 * recommendation content; otherwise the queue's windows fill ItemsAdapter. QueueStateCollector
 * instances keep the mini player in step with the nowPlaying and isPlaying flows. onResume rebinds
 * the current track and calls loadQueueBanner, which may post message 256 on the handler; onPause
 * and onDestroy remove pending messages.
 */
package com.belrorix.intelligence.musics.ui.queue

import ads.util.AdConfigUtils
import adstyle.AdStyles
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.getTrackTag
import com.belrorix.intelligence.musics.extensions.toAlbumDetail
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.ui.settings.SettingsActivity
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import media.AlbumDetailState
import player.PLAYER_STATE
import unnamed.ImageDefaults
import com.bumptech.glide.ll111
import com.bumptech.glide.IlII1
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL
import com.bumptech.glide.L1I1LI

class QueueActivity : BasicView() {

    /**
     * Assigned first in onCreate. Every other member and reloadQueue read it, so nothing may touch
     * it before inflate runs.
     */
    lateinit var binding: ActivityQueueBinding

    /**
     * Message 256 on this main-looper handler is scheduled by loadQueueBanner and removed in
     * onPause and onDestroy.
     */
    private val handler =
        com.blankj.utilcode.util.l11ll1l_2(this, Looper.getMainLooper(),
            12,
        )
    var newReleaseAdapter: NewReleaseAlbumsAdapter?= null
    var moodAdapter: MoodAndGenresAdapter?= null
    private var queueAdapter: QueueActivity.ItemsAdapter?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.share.internal.ILI1L_2
            .LI1LLl()
            .ILllll1(1922554436540567552L, this)
        binding = ActivityQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.leftIcon.setOnClickListener { finish() }
        binding.titleBar.rightIcon.setImageResource(R.drawable.icon_menu_black)
        binding.titleBar.rightIcon.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
        queueAdapter = ItemsAdapter()
        binding.titleBar.titleText.text = "Queue"
        binding.titleBar.leftIcon.setOnClickListener { finish() }
        binding.titleBar.rightIcon.setImageResource(R.drawable.icon_menu_black)
        binding.titleBar.rightIcon.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        binding.miniPlayer.container.setOnClickListener {
            startActivity(android.content.Intent(
                this,
                com.belrorix.intelligence.musics.ui.player.PlayerActivity::class.java,
            ))
        }
        binding.historyList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.historyList.adapter = queueAdapter
        // Chooses what the page shows. With no connection, connection?.queue?.value is null and
        // isNullOrEmpty() is true, so reloadQueue shows the recommendation content. A queue of 3
        // windows instead goes to the else branch and fills the list.
        lifecycleScope.launch {
            val connection = PLAYER_STATE.getConnection()
            if (connection?.queue?.value.isNullOrEmpty()) {
                // Nothing queued yet: fall back to the recommended songs.
                reloadQueue(this@QueueActivity)
            } else {
                // The connection is looked up again. If it is null now, or its queue is null or
                // empty, run returns without changing the page.
                PLAYER_STATE.getConnection()?.run {
                    queue?.value
                        ?.let {
                            if (it.isEmpty()) {
                                return@run
                            }
                            try {
                                it.toMutableList().let {
                                    if (it.isEmpty()) {
                                        reloadQueue(this@QueueActivity)
                                    } else {
                                        binding.emptyLayout.visibility = android.view.View.VISIBLE
                                        binding.contentLayout.visibility = android.view.View.GONE
                                        // The adapter's list is emptied and refilled in queue
                                        // order, then every row is redrawn, since there is no
                                        // per-item change tracking.
                                        queueAdapter?.let { adapter ->
                                            adapter.items.clear()
                                            adapter.items.addAll(it)
                                            adapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                }
            }

        }

        // collect suspends for as long as the flow keeps emitting, so each flow needs its own
        // launch. Both collectors end when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            val connection = PLAYER_STATE.getConnection()
            connection?.nowPlaying?.collect(QueueStateCollector(this@QueueActivity, 0))
        }
        
        lifecycleScope.launch {
            PLAYER_STATE.getConnection()?.isPlaying?.collect(QueueStateCollector(this@QueueActivity, 1))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Called from QueueStateCollector and onResume. A null track is passed through to bindSongInfo
     * unchanged.
     */
    fun bindNowPlaying(track: AlbumDetailState?) {
        bindSongInfo(
            binding.miniPlayer.artist,
            binding.miniPlayer.title,
            binding.miniPlayer.thumbnail,
            track,
        )
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending message 256 so it does not fire while the page is paused. onResume calls
        // loadQueueBanner, which can post it again.
        handler?.let {
            if (it.hasMessages(256)) {
                it.removeMessages(256)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The value from toAlbumDetail only decides whether the apply block runs. The track that
        // gets bound comes from the nowPlaying flow's current value.
        if (PLAYER_STATE.getConnection() != null) {
            (PLAYER_STATE.getConnection()?.player?.let {
                it.toAlbumDetail()
            })?.apply {
                PLAYER_STATE.getConnection()?.nowPlaying?.let {
                    bindNowPlaying(it.value)
                }
            }
        }
        loadQueueBanner()
    }

    /**
     * Shows whatever the lookup below returns in adView as a native ad. When it returns null, a
     * new request is made through QueueLoadInterceptor unless one of three guards stops it first.
     */
    fun loadQueueBanner() {
        val lastNative =
            com.facebook.share.internal.ILI1L_2
                .LI1LLl()
                .L1Lll1(1922265999555956736L, this)
        if (lastNative == null) {
            // The guards run in order: ads disabled, activity finishing or destroyed, then blocked
            // for this id. Each one logs and returns without requesting.
            if (AdConfigUtils.adsDisabled) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("queueListBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("queueListBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265999555956736L)) {
                com.blankj.utilcode.util.l1LL_2.ILllll1("queueListBanner  ban limit  return------")
                return
            }
            com.facebook.share.internal.ILI1L_2
                .LI1LLl()
                .I1I1(
                    1922265999555956736L,
                    QueueLoadInterceptor(this, 0),
                )
        } else {
            com.blankj.utilcode.util.l1LL_2.ILllll1("queueListBanner  ban show  suc------")
            binding.adView.visibility = View.VISIBLE
            binding.adView.setStyles(AdStyles())
            binding.adView.setNativeAd(lastNative)
            // Refresh scheduling depends on the same blocked check and on the MMKV int under
            // snap_mmkv_refresh, read as seconds, with 0 meaning no refresh. For a stored 30,
            // message 256 is posted after 30 * 1000 = 30000 ms.
            if (!AdConfigUtils.isAdBlocked(1922265999555956736L)) {
                val needReloadMMKV =
                    MMKV.ILllll1().getInt("snap_mmkv_refresh", 0)
                if (needReloadMMKV != 0) {
                    // Schedule the next banner refresh after the configured number of seconds.
                    handler.apply {
                        // Removing first keeps at most one message 256 pending, even when
                        // loadQueueBanner runs several times.
                        removeMessages(256)
                        sendEmptyMessageDelayed(256, (needReloadMMKV * 1000).toLong())
                    }
                }
            }
        }
    }

    /**
     * Lists one row per media3 Timeline.Window taken from the player's queue. Each row's data
     * comes from the track tag on the window's mediaItem.
     */
    inner class ItemsAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {
        val items = ArrayList<androidx.media3.common.Timeline.Window>()

        inner class ViewHolder(itemView: android.view.View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            val thumbnailView: android.widget.ImageView = itemView.findViewById(R.id.thumbnail)
            val titleView: android.widget.TextView = itemView.findViewById(R.id.title)
            val artistView: android.widget.TextView = itemView.findViewById(R.id.artist)
            val playButton: android.widget.ImageView = itemView.findViewById(R.id.play_button)
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
            val view = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.track_list_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * Binds title, artists and thumbnail when the track tag exists. Artist names are joined
         * with the default ", " separator, so artists A and B show as "A, B".
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val itemView = holder.itemView
            holder.playButton.setImageResource(R.drawable.icon_queue_item)
            val track = item.mediaItem.getTrackTag()
            if (track != null) {
                holder.titleView.setText(track.title)
                holder.artistView.setText(item.mediaItem.getTrackTag()?.artists?.joinToString { it -> it.name })
                // The thumbnail request uses track.thumbnailUrl with
                // ImageDefaults.roundedPlaceholder, plus a second request built from
                // LocalMusicUtils.layoutForIndex(position), and targets the row's ImageView.
                com.bumptech.glide.ILllll1_2.lIll(itemView)
                    .ll111(track.thumbnailUrl)
                    .L1LlL11(ImageDefaults.roundedPlaceholder)
                    .IIlL(
                        com.bumptech.glide.ILllll1_2.lIll(itemView)
                            .IlII1(LocalMusicUtils.layoutForIndex(position))
                            .L1LlL11(ImageDefaults.roundedPlaceholder)
                    )
                    .L1I1LI(holder.thumbnailView)

            } else {
                // Rows are recycled, so without a tag the texts and image are cleared rather than
                // left over from the track bound there before.
                holder.titleView.text = null
                holder.artistView.text = null
                com.bumptech.glide.ILllll1_2.lIll(itemView).clear(holder.thumbnailView)
            }
            // The index is looked up at click time. indexOf returns -1 when the window is no
            // longer in items, and then nothing plays.
            holder.playButton.setOnClickListener {
                PLAYER_STATE.getConnection()?.player?.let { player ->
                    val index = items.indexOf(item)
                    if (index >= 0) {
                        player.seekToDefaultPosition(index)
                        player.play()
                    }
                }
            }
            holder.itemView.setOnClickListener {
                PLAYER_STATE.getConnection()?.player?.let { player ->
                    player.seekToDefaultPosition(position)
                    player.play()
                }
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {

        /**
         * Each call builds a new HomeViewModel and starts two more collectors that run for the rest
         * of the activity's lifecycleScope.
         */
        @JvmStatic
        fun reloadQueue(
            activity: QueueActivity

        ) {
            activity.binding.contentLayout.visibility = android.view.View.VISIBLE
            activity.binding.emptyLayout.visibility = android.view.View.GONE
            val db = DatabaseFactory.getInstance(activity)
            val viewModel: HomeViewModel = HomeViewModel(activity, db)
            activity.binding.shimmerLayout.post {
                activity.binding.shimmerLayout.startShimmer()

            }
            // Collects the view model's flow into QueueViewsCollector until lifecycleScope is
            // cancelled. The ?. skips collection when flow is null.
            activity.lifecycleScope.launch { viewModel.flow?.collect(QueueViewsCollector(activity)) }
            activity.lifecycleScope.launch {
                viewModel.topSong.collect {
                    // Null emissions are ignored, so the shimmer keeps running until the first
                    // non-null top songs arrive and are passed to newReleaseAdapter.
                    if (it != null) {
                        activity.binding.shimmerLayout.stopShimmer()
                        activity.newReleaseAdapter?.setNewData(it)
                    }
                }
            }
        }
    }
}
