/*
 * CollectActivity shows the Favourite screen on the ActivityQueueBinding layout. onCreate opens
 * the database, wires the title bar and mini-player buttons through CollectClickListener, and
 * launches three coroutines in lifecycleScope. Each resume rebinds the mini player to the current
 * track when a player connection exists, then runs showBanner. showBanner either asks ILI1L_2 to
 * load the unit when no ad is ready, or shows the ready ad and schedules message 256 on uiHandler
 * to refresh it. onPause drops that pending message, and ItemsAdapter hands each row click to
 * SongItemClickListener.
 */
package com.belrorix.intelligence.musics.ui.collect

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ads.util.AdConfigUtils
import adstyle.NativeAdStyles
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.extensions.toPlayerEvent
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import com.tencent.mmkv.MMKV
import app.dispatch.DispatchRunnable
import format.TextUtils
import kotlinx.coroutines.launch
import media.PlayerEvent
import player.PlayerConnectionHolder
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import app.tasks.TypedWrapper
import unnamed.ImageDefaults

class CollectActivity : BasicView() {
    var itemsAdapter: ItemsAdapter? = null
    /**
     * Null until assigned; updateAdapters skips it while it is null.
     */
    var newReleaseAdapter: NewReleaseAlbumsAdapter? = null
    /**
     * Null until assigned; updateAdapters skips it while it is null.
     */
    var moodAdapter: MoodAndGenresAdapter? = null
    /**
     * Set in onCreate from DatabaseFactory, so loadFavouriteSongs does nothing if it runs earlier.
     */
    var db: MusicDatabase? = null
    val database get() = db
    /**
     * Main-looper handler. Message 256 on it is the banner refresh: showBanner posts it, onPause
     * removes it and onDestroy clears everything queued.
     */
    val uiHandler = l11ll1l_2(this, Looper.getMainLooper(), 8)
    /**
     * Assigned in onCreate before any view access, so bindTrackInfo and loadFavouriteSongs must
     * not run before then.
     */
    lateinit var binding: ActivityQueueBinding

    companion object {
        /**
         * Returns without touching any view while db is still null; otherwise shows the content
         * layout and the empty one (its message) before collecting the suggestions.
         */
        fun loadFavouriteSongs(context: CollectActivity) {
            val database = context.db ?: return
            context.binding.contentLayout.visibility = View.VISIBLE
            context.binding.emptyLayout.visibility = View.VISIBLE
            val viewModel = HomeViewModel(context, database)
            // The runnable goes onto the view's message queue instead of running at once. The
            // coroutine in lifecycleScope is cancelled when the activity is destroyed.
            context.binding.shimmerLayout.post(DispatchRunnable(context, 19))
            context.lifecycleScope.launch { context.loadHomeState(viewModel) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554631888834560L, this@CollectActivity)

        // Inflation and setContentView come before the database and the listeners, so binding
        // exists before any coroutine below touches views.
        binding = ActivityQueueBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        this@CollectActivity.db = DatabaseFactory.getInstance(this@CollectActivity)

        binding.titleBar.apply {
            titleText.text = "Favourite"
            rightIcon.setImageResource(R.drawable.ic_search)

            // Type 0 goes back and type 1 opens search history through launchWithAd.
            leftIcon.setOnClickListener(CollectClickListener(this@CollectActivity, 0))
            rightIcon.setOnClickListener(CollectClickListener(this@CollectActivity, 1))
        }
        binding.clearButton.setImageResource(R.drawable.delete)
        binding.countText.text = "No songs in favourite."
        // Each collector is launched on its own so each suspends independently, and all of them
        // end with lifecycleScope.
        lifecycleScope.launch { observePlaybackState() }
        // Any type other than 0 or 1 opens the main player.
        binding.miniPlayer.playButton.setOnClickListener(CollectClickListener(this@CollectActivity, 2))
        lifecycleScope.launch { observeConnectionState() }
        lifecycleScope.launch { collectCreateDate() }
    }

    override fun onDestroy() {
        super.onDestroy()
        uiHandler?.removeCallbacksAndMessages(null) // 移除所有消息和回调
    }

    override fun onPause() {
        super.onPause()
        // Only the pending banner refresh is dropped while paused. onResume calls showBanner
        // again, which can schedule a new one.
        if (uiHandler?.hasMessages(256) == true) {
            uiHandler.removeMessages(256)
        }
    }

    override fun onResume() {
        super.onResume()

        // current is non-null only when a connection exists and its player converts to a
        // PlayerEvent. Only then is the mini player rebound to the currentAlbum value.
        val current = if (PlayerConnectionHolder.connection != null) {
            PlayerConnectionHolder.connection?.player?.toPlayerEvent()
        } else {
            null
        }
        if (current != null) {
            PlayerConnectionHolder.connection?.currentAlbum?.let {
                bindTrackInfo(it.value)
            }
        }

        // Runs on every resume, so the banner is shown or requested again each time the screen
        // returns.
        showBanner()
    }

    fun loadFavouriteSongs() = loadFavouriteSongs(this)

    fun bindTrackInfo(track: PlayerEvent?) {
        bindSongInfo(binding.miniPlayer.artist, binding.miniPlayer.title, binding.miniPlayer.thumbnail, track)
    }

    fun showBanner() {
        val unitId = 1922266250063515648L

        // A non-null result is an ad ready for adView. Null sends control to the guarded load
        // request below.
        val ad = ILI1L_2.LI1LLl().L1Lll1(unitId, this@CollectActivity)
        if (ad == null) {
            // Each guard logs and returns without requesting anything: ads disabled, activity
            // finishing or destroyed, or unit blocked.
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("collectBanner  ban inter is showing return------")
                return
            }
            if (this@CollectActivity.isFinishing || this@CollectActivity.isDestroyed) {
                l1LL_2.ILllll1("collectBanner  ban destroy  return------")
                return
            }
            // Loading is skipped when isAdBlocked returns true; the branch that shows an ad
            // schedules a refresh only when it returns false.
            if (AdConfigUtils.isAdBlocked(unitId)) {
                l1LL_2.ILllll1("collectBanner  ban limit  return------")
                return
            }
            // Starts the load for this unit id, passing a TypedWrapper built from this activity.
            ILI1L_2.LI1LLl().I1I1(unitId, TypedWrapper(this@CollectActivity, 25))
        } else {
            l1LL_2.ILllll1("collectBanner  ban show  suc------")
            binding.adView.visibility = View.VISIBLE
            binding.adView.setStyles(NativeAdStyles())
            binding.adView.setNativeAd(ad)
            if (!AdConfigUtils.isAdBlocked(unitId)) {
                // A stored 0, which is also the default when the key is missing, turns the refresh
                // off.
                val refreshSeconds = MMKV.defaultMMKV()!!.getInt("snap_mmkv_refresh", 0)
                if (refreshSeconds != 0) {
                    // Message 256 refreshes the banner after the configured number of seconds
                    uiHandler.removeMessages(256)
                    // The earlier removal keeps at most one refresh pending. For example, 30
                    // seconds schedules message 256 after 30 * 1000 = 30000 ms.
                    uiHandler.sendEmptyMessageDelayed(256, (refreshSeconds * 1000).toLong())
                }
            }
        }
    }

    /**
     * Binds each FavouriteSong to an item_song_list row. The items list is fixed at construction,
     * and SongItemClickListener also reads it to build the play queue.
     */
    inner class ItemsAdapter(val items: List<FavouriteSong>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Looks up the four row views once per inflated row so that rebinding reuses them.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.title)
            val subtitleView: TextView = view.findViewById(R.id.subtitle)
            val coverView: ImageView = view.findViewById(R.id.cover)
            val iconView: ImageView = view.findViewById(R.id.icon)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_song_list, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates this ViewHolder type.
            val viewHolder = holder as ViewHolder
            items[position]?.let { queue ->
                val queueInfo = queue.info
                viewHolder.titleView.text = queueInfo.title

                // Artist names are joined through ArtistNameFormatter(10). Duration is taken as
                // seconds and multiplied into milliseconds for formatTime, so 185 becomes 185000.
                val subtitle = TextUtils.joinNonEmpty(
                    queue.artists.joinToString(transform = ArtistNameFormatter(10)),
                    TextUtils.formatTime(queueInfo.duration * 1000L)
                )

                viewHolder.subtitleView.text = subtitle

                // If the thumbnail fails to load, the error request loads what layoutForIndex
                // returns for this position, with the same rounded placeholder options.
                Glide.with(viewHolder.itemView).load(queueInfo.thumbnail).apply(
                    ImageDefaults.roundedPlaceholder
                ).error(
                    Glide.with(viewHolder.itemView)
                        .load(LocalMusicUtils.layoutForIndex(position)).apply(
                            ImageDefaults.roundedPlaceholder
                        )
                ).into(viewHolder.coverView)
            }

            // Set outside the let block, so every bind sets the menu icon.
            viewHolder.iconView.setImageResource(R.drawable.menu)

            // A new listener is made on each bind with the current row position, which it uses as
            // the queue id.
            viewHolder.itemView.setOnClickListener(
                SongItemClickListener(
                    items[position],
                    this,
                    position,
                    activity = this@CollectActivity
                )
            )
        }

        override fun getItemCount(): Int = items.size
    }
}
