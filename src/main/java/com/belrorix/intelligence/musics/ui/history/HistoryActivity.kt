/*
 * Shows the play history in a list, with a mini-player bar and a native banner ad. In onCreate the
 * activity inflates the layout and opens the database. It then collects the history flow in
 * lifecycleScope and hands each emission to HistoryListCollector. ItemsAdapter draws the
 * HistoryItem rows, and its items list is edited directly by DialogActionClickListener. On resume
 * the mini-player is refreshed from PlayerConnectionHolder and the banner is loaded again. A
 * delayed message 256 on the main-looper handler triggers a banner refresh, and that message is
 * cancelled on pause and cleared on destroy.
 */
package com.belrorix.intelligence.musics.ui.history

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.google.android.material.snackbar.L1LlL11_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.ClickActionListener
import com.belrorix.intelligence.musics.MoodAndGenresAdapter
import com.belrorix.intelligence.musics.NewReleaseAlbumsAdapter
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.extensions.toAlbumDetailState
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import com.belrorix.intelligence.musics.viewmodels.HistoryViewModel
import com.tencent.mmkv.MMKV
import adstyle.AdStyle
import ads.util.AdConfigUtils
import app.ads.banner.DispatchHolder
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import kotlinx.coroutines.launch
import mediainfo.AlbumDetailState
import playerstate.PlayerConnectionHolder
import strings.ArrayJoiner
import unnamed.ImageDefaults

class HistoryActivity : BasicView() {

    lateinit var binding: ActivityQueueBinding

    var itemsAdapter: ItemsAdapter? = null

    var newReleaseAlbumsAdapter: NewReleaseAlbumsAdapter? = null

    /**
     * Like newReleaseAlbumsAdapter, this is nullable. HistoryListsUpdate skips updating it while
     * it is null.
     */
    var moodAndGenresAdapter: MoodAndGenresAdapter? = null
    /**
     * The handler is bound to the main looper. Message 256 is the pending banner refresh scheduled
     * in loadBannerAd.
     */
    val handler: l11ll1l_2 = l11ll1l_2(this, Looper.getMainLooper(), 9)

    /**
     * The database is assigned in onCreate before the history flow starts. The coroutine reads it
     * with !!, so it must be set by then.
     */
    var database: MusicDatabase? = null

    fun updateNowPlaying(album: AlbumDetailState?) {
        bindSongInfo(
            binding.miniPlayer.artist,
            binding.miniPlayer.title,
            binding.miniPlayer.thumbnail,
            album
        )
    }

    /**
     * Shows a cached native ad if one is ready. Otherwise it requests one, unless ads are
     * disabled, the screen is going away, or isAdBlocked takes the limit branch.
     */
    fun loadBannerAd() {
        // 尝试获取已缓存的原生广告
        val bannerAd = ILI1L_2.LI1LLl().L1Lll1(1922266169126817792L, this)
        if (bannerAd == null) {
            // 如果banner预存为空,且当前插页广告未在显示的话,则请求并显示
            // 插页广告显示中
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("historyBanner  ban inter is showing return------")
                return
            }
            if (!this.isFinishing && !this.isDestroyed) {
                if (!AdConfigUtils.isAdBlocked(1922266169126817792L)) {
                    ILI1L_2.LI1LLl().I1I1(1922266169126817792L, DispatchHolder(this, 29))
                } else {
                    // 达到上限,不请求
                    l1LL_2.ILllll1("historyBanner  ban limit  return------")
                }
            } else {
                // 页面已销毁
                l1LL_2.ILllll1("historyBanner  ban destroy  return------")
            }
        } else {
            // 显示原生广告
            l1LL_2.ILllll1("historyBanner  ban show  suc------")
            // The native ad view is made visible, styled and filled only when a cached ad is
            // returned.
            binding.adView.run {
                visibility = View.VISIBLE
                setStyles(AdStyle())
                setNativeAd(bannerAd)
                if (!AdConfigUtils.isAdBlocked(1922266169126817792L)) {
                    //刷新banner
                    val refresh = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                    if (refresh != 0) {
                        // Any pending refresh is removed first, so at most one message 256 is
                        // queued.
                        this@HistoryActivity.handler.removeMessages(256)
                        this@HistoryActivity.handler.sendEmptyMessageDelayed(256, (refresh * 1000).toLong())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call with an id and the activity runs before the layout is inflated.
        ILI1L_2.LI1LLl().ILllll1(1922554567881134080L, this)
        binding = ActivityQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        database = DatabaseFactory.getDatabase(this)

        // The title bar is wired through HistoryToolbarClickListener. Tag 0 is on the left icon,
        // tag 1 on the right icon, and tag 2 on the mini-player action button.
        binding.titleBar.apply {
            rightIcon.setImageResource(2131558478)
            titleText.text = "History"
            leftIcon.setOnClickListener(HistoryToolbarClickListener(this@HistoryActivity, 0))
            rightIcon.setOnClickListener(HistoryToolbarClickListener(this@HistoryActivity, 1))
        }
        binding.miniPlayer.actionButton
            .setOnClickListener(HistoryToolbarClickListener(this, 2))
        // This placeholder text is set before any history emission arrives.
        binding.countText.text = "No songs in the history."
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        this.lifecycleScope.launch {

            HistoryViewModel(database!!).historyLoader.flow.collect(
                HistoryListCollector(this@HistoryActivity)
            )
        }
    }

    /**
     * The items list is shared by reference. DialogActionClickListener removes entries from it and
     * then calls notifyDataSetChanged, so getItemCount reads the edited list.
     */
    inner class ItemsAdapter constructor(items: ArrayList<HistoryItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: ArrayList<HistoryItem> = items

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(2131427425, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.moreButton.setImageResource(2131558422)
            var item = items[position]
            // If song is null, the row's text and image are cleared.
            item.song?.let {
                viewHolder.title.text = it.info.title
                viewHolder.subtitle.text =
                    ArrayJoiner.join(it.artists.joinToString(transform = ArtistNameFormatter(11)))
                Glide.with(viewHolder.itemView)
                    .load(it.info.thumbnail)
                    .apply(ImageDefaults.roundedPlaceholder)
                    .thumbnail(
                        Glide.with(viewHolder.itemView)
                            .load(LocalMusicUtils.layoutForIndex(position))
                            .apply(ImageDefaults.roundedPlaceholder)
                    )
                    .into(viewHolder.thumbnail)
            } ?: run {
                // Rows are recycled, so clearing the text and the Glide target stops a song-less
                // item from showing the previous row's title, artists or image.
                viewHolder.title.text = ""
                viewHolder.subtitle.text = ""
                Glide.with(viewHolder.itemView).clear(viewHolder.thumbnail)
            }
            // Both listeners are recreated on every bind with the current item. This way a
            // recycled row acts on the item it now shows, not on the one it showed before.
            viewHolder.moreButton.setOnClickListener(
                ClickActionListener(
                    this@HistoryActivity,
                    6,
                    this,
                    item
                )
            )
            viewHolder.itemView.setOnClickListener(
                L1LlL11_2(
                    item,
                    this@HistoryActivity,
                    10
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ViewHolder constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            val title: TextView = itemView.findViewById(R.id.title)

            val subtitle: TextView = itemView.findViewById(R.id.subtitle)

            val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)

            val moreButton: ImageView = itemView.findViewById(R.id.more_button)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All pending handler messages are cleared, so no banner refresh fires after the activity
        // is gone.
        handler?.run { removeCallbacksAndMessages(null) }
    }

    override fun onPause() {
        super.onPause()
        // The pending banner refresh is cancelled while paused. onResume calls loadBannerAd again,
        // which can schedule a new one.
        handler?.run {
            if (hasMessages(256)) {
                removeMessages(256)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // currentAlbum serves only as a check that a connection and a player exist. The
        // mini-player itself is filled from nowPlaying's current value.
        val currentAlbum = if (PlayerConnectionHolder.connection() != null) {
            val connection = PlayerConnectionHolder.connection()
            val player = connection?.player
            if (connection != null && player != null) player.toAlbumDetailState() else null
        } else null
        if (currentAlbum != null) {
            PlayerConnectionHolder.connection()?.nowPlaying?.let {
                updateNowPlaying(it.value)
            }
        }
        loadBannerAd()
    }

    companion object {
        const val defaultIndex = 0
    }

}
