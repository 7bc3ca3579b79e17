/*
 * Shows a two-column grid of new-release albums under a title bar, with a mini player header and a
 * native ad slot. onCreate connects four click targets to NewReleaseClickListener by index. It
 * attaches ItemsAdapter with an empty list and launches three lifecycleScope coroutines: one for
 * the album flow, one for the release state and one for the player queue. onResume rebinds the
 * mini player from the shared player connection and then calls loadBanner, which either shows a
 * ready ad or requests one. After an ad is shown, loadBanner may schedule handler message 256;
 * onPause drops that message and onDestroy clears the handler.
 */
package com.belrorix.intelligence.musics

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.banner.DispatchHolder
import nativead.NativeAdStyles
import app.dispatch.DispatchRunnable
import ads.util.AdConfigUtils
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.l11ll1l_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.gyf.immersionbar.ImmersionBar
import com.belrorix.intelligence.musics.databinding.NewReleaseDetailBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.toHeaderInfo
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.viewmodels.NewReleaseViewModel
import com.tencent.mmkv.MMKV
import connection.PlayerConnectionHolder
import format.formatArtists
import mapping.MetadataSelector
import metadata.HeaderInfo
import model.AlbumListItem
import unnamed.ImageDefaults
import kotlinx.coroutines.launch
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL

class NewReleaseDetailsActivity : BasicView() {

    lateinit var binding: NewReleaseDetailBinding
    lateinit var newReleaseAlbumsAdapter: ItemsAdapter

    /**
     * Handler on the main looper. loadBanner schedules message 256 on it, and onPause and
     * onDestroy remove pending work so nothing runs while the activity is paused or gone.
     */
    private val handler = l11ll1l_2(this, Looper.getMainLooper(), 4)

    companion object{
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554083040432128L, this)

        binding = NewReleaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Makes the status bar transparent and keeps the title row clear of it, so it has to run
        // after setContentView has attached the binding.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(binding.titles.rootLayout)
            .init()


        val database = DatabaseFactory.getInstance(this)
        val viewModel = NewReleaseViewModel(this, database)

        // All four click targets use one listener class, and its second argument (0 to 3) selects
        // the action it runs, so changing these numbers changes what each tap does.
        binding.titles.rightIcon.setOnClickListener(
            NewReleaseClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        binding.titles.actionLayout.setOnClickListener(
            NewReleaseClickListener(
                this,
                1
            )
        )
        binding.titles.leftIcon.setOnClickListener(
            NewReleaseClickListener(
                this,
                2
            )
        )


        binding.miniPlayer.thumbnailCard.setOnClickListener(
            NewReleaseClickListener(
                this,
                3
            )
        )

        // post queues the runnable on the view's message queue, so it runs after onCreate returns
        // rather than inline.
        binding.shimmerLayout.post(DispatchRunnable(this, 13))

        // Starting with an empty list lets the grid be attached before any albums arrive, and
        // items is a var that can be replaced later.
        newReleaseAlbumsAdapter = ItemsAdapter(emptyList())
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@NewReleaseDetailsActivity, 2)
            addItemDecoration(EvenItemDecoration(IIIIlLllIL_2.ILllll1(1f)))
            adapter = newReleaseAlbumsAdapter
        }




        // Each collector runs in its own coroutine, so a suspended collection never blocks the
        // others, and lifecycleScope cancels all three when the activity is destroyed.
        lifecycleScope.launch { collectAlbumFlow(viewModel, this@NewReleaseDetailsActivity) }
        lifecycleScope.launch { newReleaseStateLambda(this@NewReleaseDetailsActivity) }

        lifecycleScope.launch { PlayerQueueCollector(this@NewReleaseDetailsActivity).collectPlayerQueue() }

    }

    override fun onPause() {
        super.onPause()
        if (handler.hasMessages(256)) {
            handler.removeMessages(256)
        }

    }

    override fun onResume() {
        super.onResume()
        // The HeaderInfo from toHeaderInfo only gates the update: binding happens only when the
        // player yields one, and the displayed data comes from mediaMetadata instead.
        if (PlayerConnectionHolder.getPlayerConnection() != null) {
            val header = PlayerConnectionHolder.getPlayerConnection()?.player?.toHeaderInfo()

            if (header != null) {
                PlayerConnectionHolder.getPlayerConnection()?.mediaMetadata?.let { bindHeader(it.value) }
            }
        }
        // Runs on every resume, so a message 256 removed in onPause can be scheduled again once an
        // ad is shown.
        loadBanner()

    }

    fun bindHeader(info: HeaderInfo?) {
        bindSongInfo(
            binding.miniPlayer.artistView,
            binding.miniPlayer.titleView,
            binding.miniPlayer.thumbnailView,
            info
        )
    }



    /**
     * Declared inner so that the Glide calls and click handlers can reach the enclosing activity.
     */
    inner class ItemsAdapter(var items: List<AlbumListItem>) :
        RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_item_song, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.title
            // Artist names are joined with MetadataSelector(11) as the transform. When artists is
            // null, the null string is passed on to formatArtists.
            holder.subtitleView.text =
                item.artists?.joinToString(transform = MetadataSelector(11)).formatArtists()
            // Glide is scoped to the activity, so loads end with it. The nested request built from
            // pickRandomLayout uses the same rounded placeholder as the main one.
            Glide.with(this@NewReleaseDetailsActivity)
                .load(item.coverUrl)
                .L1LlL11(ImageDefaults.roundedPlaceholder)
                .IIlL(
                    Glide.with(this@NewReleaseDetailsActivity)
                        .load(LocalMusicUtils.pickRandomLayout())
                        .L1LlL11(ImageDefaults.roundedPlaceholder)
                )
                .into(holder.thumbnailView)

            // The listener is set on every bind because a recycled holder may now show a different
            // item.
            holder.itemView.setOnClickListener {
                ClickAction.startAlbumDetail(this@NewReleaseDetailsActivity, item)
            }
        }

        override fun getItemCount() = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
            val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
        }
    }


    fun loadBanner() {
        // A non-null result goes straight into diyView, and null falls through to the request path
        // below.
        val nativeAd = ILI1L_2.LI1LLl().L1Lll1(1922265597492727808L, this)
        // With no ad ready, nothing is requested when ads are disabled, when the activity is
        // finishing, or when isAdBlocked returns true for this slot.
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("homeReleaseDetailBanner  ban inter is showing return------")
                return
            }
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("homeReleaseDetailBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265597492727808L)) {
                l1LL_2.ILllll1("homeReleaseDetailBanner  ban limit  return------")
                return
            }
            // Requests an ad for this slot and passes a DispatchHolder for this activity along
            // with the request.
            ILI1L_2.LI1LLl()
                .I1I1(1922265597492727808L,
                    DispatchHolder(this, 26)
                )
        } else {
            l1LL_2.ILllll1("homeReleaseDetailBanner  ban show  suc------")

            binding.diyView.visibility = View.VISIBLE
            binding.diyView.setStyles(NativeAdStyles())
            binding.diyView.setNativeAd(nativeAd)
            // The delay comes from the MMKV key snap_mmkv_refresh, in seconds: 30 gives 30000 ms,
            // and 0 (also the default when the key is unset) schedules nothing.
            if (!AdConfigUtils.isAdBlocked(1922265597492727808L)) {
                val mmkv_refresh: Int = MMKV.ILllll1().getInt("snap_mmkv_refresh", 0)
                if (mmkv_refresh != 0) {
                    // Removing first keeps at most one message 256 pending when loadBanner is
                    // called repeatedly.
                    handler.removeMessages(256)
                    handler.sendEmptyMessageDelayed(256, (mmkv_refresh * 1000).toLong())
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, not only 256.
        handler.removeCallbacksAndMessages(null)
    }
}
