/*
 * Shows a list of Timeline.Window entries in a RecyclerView, with a mini player bar and a native
 * banner ad on the same screen. onCreate inflates the binding, wires the title bar and mini player
 * clicks, installs ItemsAdapter and launches two coroutine blocks in lifecycleScope. Each onResume
 * refreshes the mini player from the current media metadata and then calls showBannerAd. Both
 * lateinit fields are set in onCreate, so onResume, showBannerAd and the adapter rely on onCreate
 * having run first.
 */
package com.belrorix.intelligence.musics.local

import ads.util.AdConfigUtils
import app.ads.banner.DispatchHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Timeline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.Glide
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActivityQueueBinding
import com.belrorix.intelligence.musics.extensions.getCurrentTrackTag
import com.belrorix.intelligence.musics.extensions.getTrackTag
import glideoptions.ImageOptions
import kotlinx.coroutines.launch
import listeners.LocalPlayListItemClickListener
import nativead.NativeAdStyle
import transform.RoundedCornersTransform
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.lIIL
import com.bumptech.glide.LLLIL
import com.bumptech.glide.L1LlL11

class LocalPlayListActivity : BasicView() {

    companion object {
        /**
         * The left title icon listener gets this value and the mini player listener gets 1; that
         * int is the only argument that differs between the two listeners.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in onCreate; reading it earlier, for example by calling showBannerAd before
     * onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityQueueBinding
    lateinit var newReleaseAlbumsAdapter: ItemsAdapter

    // Shows the banner if one is already loaded, otherwise requests one
    fun showBannerAd() {
        // The same long key is used for this lookup, the block check and the request below, so all
        // three act on one ad slot; null means no ad is ready.
        val loadedItem = ILI1L_2.LI1LLl().L1Lll1(1922265999555956736L, this)
        if (loadedItem == null) {
            // Only an explicit true stops the request; any other value falls through to the next
            // check.
            if (AdConfigUtils.adsDisabled == true) {
                l1LL_2.ILllll1("queueListBanner  ban inter is showing return------")
                return
            }
            // DispatchHolder is given this activity, so no request is made once the activity is
            // finishing or destroyed.
            if (this.isFinishing || this.isDestroyed) {
                l1LL_2.ILllll1("queueListBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(1922265999555956736L) == true) {
                l1LL_2.ILllll1("queueListBanner  ban limit  return------")
                return
            }
            // After requesting, the method returns without touching adView, which keeps whatever
            // visibility it already had.
            ILI1L_2.LI1LLl().I1I1(1922265999555956736L, DispatchHolder(this, 27))
            return
        }

        l1LL_2.ILllll1("queueListBanner  ban show  suc------")
        // The ad view is made visible only on this path, once a loaded ad exists.
        binding.adView.visibility = android.view.View.VISIBLE
        binding.adView.setStyles(NativeAdStyle())
        binding.adView.setNativeAd(loadedItem)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and uses a different key from the banner slot.
        ILI1L_2.LI1LLl().ILllll1(1922554436540567552L, this)

        binding = ActivityQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.rightIcon.visibility = android.view.View.GONE
        binding.titleBar.leftIcon.setOnClickListener(
            com.belrorix.intelligence.musics.local.LocalPlaylistClickListener(this, INITIAL_INDEX)
        )
        // Created here, then attached to historyList below; the adapter must exist before it is
        // attached.
        newReleaseAlbumsAdapter = ItemsAdapter()
        binding.miniPlayer.container.setOnClickListener(
            com.belrorix.intelligence.musics.local.LocalPlaylistClickListener(
                this,
                1
            )
        )

        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = newReleaseAlbumsAdapter

        // Inside with, this is the scope, so the activity must be passed as
        // this@LocalPlayListActivity; both blocks are cancelled when the lifecycle is destroyed.
        with(lifecycleScope) {
            launch(block = LocalPlayListCollector(this@LocalPlayListActivity))
            launch(block = QueueCollectLambda(this@LocalPlayListActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // The mini player is updated only when a current track tag exists; otherwise the labels
        // keep their earlier text.
        if (IlLIL_2.l111I() != null) {
            val metadata = IlLIL_2.l111I()?.player?.getCurrentTrackTag()
            metadata?.let {
                IlLIL_2.l111I()?.mediaMetadata?.let { flow ->
                    val value = flow.value
                    if (!TextUtils.isEmpty(value?.title)) {
                        binding.miniPlayer.title.text = value?.title
                    }
                    // An empty result does not overwrite the label: artists named A and B give "A,
                    // B", while an empty list gives "" and leaves the old text in place.
                    if (!TextUtils.isEmpty(
                            value?.artists?.joinToString(
                                separator = ", ",
                                transform = { it.name })
                        )
                    ) {
                        binding.miniPlayer.artist.text =
                            value?.artists?.joinToString(
                                separator = ", ",
                                transform = { it.name })
                    }
                    // The thumbnail is loaded only when a URL is present.
                    value?.thumbnailUrl?.let { it1 ->
                        Glide.with(binding.root.context)
                            .LI1LLl()
                            .lIIL(it1)
                            .into(binding.miniPlayer.thumbnail)
                    }
                }
            }
        }

        // This is called on every resume, so a banner that finished loading while the activity was
        // in the background can be shown on return.
        showBannerAd()
    }

    inner class ItemsAdapter :
        RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {
        /**
         * getItemCount reports this list's size, so the list shows only what is stored here.
         */
        val items = ArrayList<Timeline.Window>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_queue, parent, false))

        /**
         * Text and cover are set only when the track tag is non-null, but both click listeners are
         * replaced for every row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val mediaItem = item.mediaItem
            val metadata = mediaItem.getTrackTag()
            if (metadata != null) {
                holder.titleView.text = metadata.title
                val artistValue =
                    item.mediaItem.getTrackTag()?.artists?.joinToString { it.name }
                holder.artistView.text = artistValue
                val requestBuilder = Glide.with(holder.itemView.context)
                    .LI1LLl()
                requestBuilder
                    .LLLIL(
                        requestBuilder.lIIL(LocalMusicUtils.layoutForIndex(position))
                    )
                    .L1LlL11(
                        ImageOptions().transform(
                            RoundedCornersTransform(IIIIlLllIL_2.ILllll1(6f)),
                            true
                        )
                    )
                    .into(holder.coverView)
            }
            holder.moreButton.setOnClickListener(
                com.google.android.material.snackbar.L1LlL11_2(this, item, 5)
            )
            // The row click receives the position, the window, this activity and 5.
            holder.itemView.setOnClickListener(
                LocalPlayListItemClickListener(
                    position,
                    item,
                    this@LocalPlayListActivity,
                    5
                )
            )
        }

        /**
         * Looks up the row's views once per inflated row, so rebinding a recycled row skips
         * findViewById.
         */
        inner class ViewHolder(itemView: android.view.View) :
            RecyclerView.ViewHolder(itemView) {
            val titleView: android.widget.TextView = itemView.findViewById(R.id.title)
            val artistView: android.widget.TextView = itemView.findViewById(R.id.artist)
            val coverView: android.widget.ImageView = itemView.findViewById(R.id.cover)
            val moreButton: android.widget.ImageView = itemView.findViewById(R.id.more)
        }
    }


}
