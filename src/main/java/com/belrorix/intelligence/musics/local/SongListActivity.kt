/*
 * Shows the songs of one album from device media storage, picked by the album_id intent extra and
 * sorted by title, in a list backed by LocalSongsFragment.SongAdapter. onCreate sets up the
 * binding, fills the adapter from one query, wires clicks through SongListClickListener with codes
 * 0, 1 and 2, loads the album art into backButton and starts SongListCollector. onResume refreshes
 * the mini player from IlLIL_2.l111I() and then calls showBannerAd. binding is assigned before any
 * early return in onCreate, so onResume can always use it.
 */
package com.belrorix.intelligence.musics.local

import android.content.ContentUris
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.databinding.ActivityLAlbumListBinding
import com.belrorix.intelligence.musics.local.frag.LocalSongsFragment
import com.belrorix.intelligence.musics.extensions.currentAlbumDetail
import com.tencent.mmkv.MMKV
import ads.util.AdConfigUtils
import ads.AdStyles
import app.sdk.SdkAdapter
import kotlinx.coroutines.launch
import com.bumptech.glide.l11ll1l
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.IlII1
import com.bumptech.glide.lLlL1I1I
import com.bumptech.glide.LLIIllL1I
import com.bumptech.glide.lIIL
import com.bumptech.glide.LLLIL
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL
import com.bumptech.glide.L1I1LI
import com.bumptech.glide.lIll

class SongListActivity : BasicView(){
    lateinit var binding: ActivityLAlbumListBinding
    /**
     * Stays null until onCreate creates it, hence the safe call when data is set.
     */
    var songAdapter : LocalSongsFragment.SongAdapter ?= null

    /**
     * If the lookup for adId returns an object, it is shown in adView with default AdStyles.
     * Otherwise a load is requested through SdkAdapter, but only when ads are enabled, the
     * activity is alive and the id is not blocked. Since onResume calls this each time, an ad
     * missing now is looked up again on the next resume.
     */
    fun showBannerAd() {
        val adId = 1922265804457775104L
        val nativeAd = ILI1L_2.LI1LLl().L1Lll1(adId, this)
        if (nativeAd == null) {
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("albumDetBanner  ban inter is showing return------")
                return
            }
            // No request is made for an activity that is finishing or destroyed, since SdkAdapter
            // is handed this activity.
            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("albumDetBanner  ban destroy  return------")
                return
            }
            if (AdConfigUtils.isAdBlocked(adId)) {
                l1LL_2.ILllll1("albumDetBanner  ban limit  return------")
                return
            }
            ILI1L_2.LI1LLl().I1I1(adId, SdkAdapter(this, 18))
        } else {
            l1LL_2.ILllll1("albumDetBanner  ban show  suc------")
            // adView is made visible only once an ad object is available.
            binding.adView.visibility = View.VISIBLE
            binding.adView.styles = AdStyles()
            binding.adView.setNativeAd(nativeAd)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILI1L_2.LI1LLl().ILllll1(1922554254868484096L, this)
        binding = ActivityLAlbumListBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            albumList.layoutManager = LinearLayoutManager(this@SongListActivity)
            songAdapter = LocalSongsFragment.SongAdapter()
            albumList.adapter = songAdapter
            miniPlayer.contentLayout.setOnClickListener (
                SongListClickListener(this@SongListActivity, 0)
            )
        }
        // 获取播放类型
        val type = intent.getIntExtra("type", 0)
        // 获取传入的专辑ID
        val albumId = intent.getStringExtra("album_id") ?: return
        // Filled row by row below and handed to the adapter in a single setData call.
        val localSongs = arrayListOf<Song>()
        try {
            // Rows are matched through a selection argument for album_id and ordered by TITLE
            // ascending. Any exception, including from getColumnIndexOrThrow, is printed and the
            // adapter keeps its earlier data.
            contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID
                ),
                "album_id=?",
                arrayOf(albumId),
                "${MediaStore.Audio.Media.TITLE} ASC"
            ).use { cursor ->
                if (cursor != null) {
                    // getColumnIndex gives -1 for a missing column, while ALBUM and ALBUM_ID use
                    // getColumnIndexOrThrow and throw IllegalArgumentException, which is caught
                    // below.
                    val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    val titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                    val artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                    val durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val idDataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                    val idAlbumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                    val idAlbumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)

                    // The cursor starts before the first row, so each row is read once, and an
                    // empty result adds nothing.
                    while (cursor.moveToNext()) {
                        cursor.getString(idDataColumn)
                        // The row _ID is passed twice, and the collection URI string is passed
                        // instead of the row's own URI. For example, a row with _ID 42 gives
                        // Song(42, title, artist, duration, collection URI, 42, album, albumId).
                        localSongs.add(
                            Song(
                                cursor.getLong(idColumn),
                                cursor.getString(titleColumn),
                                cursor.getString(artistColumn),
                                cursor.getLong(durationColumn),
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(),
                                cursor.getLong(idColumn),
                                cursor.getString(idAlbumColumn),
                                cursor.getLong(idAlbumIdColumn)
                            )
                        )
                    }
                }
                // This runs even when the cursor is null, so the adapter then receives an empty
                // list.
                songAdapter?.setData(localSongs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing title or art_name extra leaves null here, which the TextViews show as empty
        // text.
        val title = intent.getStringExtra("title")
        val artName = intent.getStringExtra("art_name")
        binding.emptyText.text = title
        binding.titleText.text = artName

        // The listener gets code 1 here, 0 for the mini player and 2 for the cover, and tells the
        // sources apart by that code.
        binding.sortButton.setOnClickListener(
            SongListClickListener(this, 1)
        )
        // 添加cover点击监听
        binding.coverImage.setOnClickListener(
            SongListClickListener(this, 2)
        )

        // Passes the Int as a Float to IIIIlLllIL_2.ILllll1 and returns the result; it is used for
        // the corner radius.
        fun Int.dp(): Int {
            return com.blankj.utilcode.util.IIIIlLllIL_2.ILllll1(this.toFloat())
        }
        try {
            val sArtworkUri = "content://media/external/audio/albumart"
            var albumArtUri: Uri ?= null
            albumArtUri = ContentUris.withAppendedId(Uri.parse(sArtworkUri),albumId.toLong())
            // The image goes into backButton, the receiver of run.
            albumArtUri?.let { uri ->
                binding.backButton.run {
                    // 创建圆角变换
                    val roundedCornersTransform = RoundedCornersTransformation(
                        this@SongListActivity,
                        52.dp()
                    ).apply {
                    // Only the top corners are rounded, with radius 52.dp().
                    roundTopCorners = true
                    roundBottomCorners = false
                    }
                    // 配置Glide选项
                    val requestOptions = LLL1.l1LL_2()
                        .LI1LLl(LocalMusicUtils.layoutForIndex(type))
                        .lIll(LocalMusicUtils.layoutForIndex(type))
                        .LIL1LI(roundedCornersTransform, true)
                    // 执行加载
                    val requestManager = com.bumptech.glide.ILllll1_2.ILllll1(this@SongListActivity)
                        .l11ll1l(this@SongListActivity)
                    val drawableRequest = com.bumptech.glide.IIIIlLllIL_2(
                        requestManager.lLlL1I1I,
                        requestManager,
                        Drawable::class.java,
                        requestManager.LLIIllL1I
                    )
                    // Only android.resource URIs pass through LLLIL. The albumart URI above has
                    // the content scheme, so uriRequest is used directly.
                    val uriRequest = drawableRequest.lIIL(uri)
                    (if ("android.resource" == uri.scheme) drawableRequest.LLLIL(uriRequest) else uriRequest)
                        .L1LlL11(requestOptions)
                        .IIlL(
                            com.bumptech.glide.ILllll1_2.ILllll1(this@SongListActivity)
                                .l11ll1l(this@SongListActivity)
                                .IlII1(LocalMusicUtils.layoutForIndex(type))
                                .L1LlL11(requestOptions)
                        )
                        .L1I1LI(this)
                }
            }

            // Runs only if the art setup did not throw. lifecycleScope cancels it when the
            // activity is destroyed.
            lifecycleScope.launch { SongListCollector(this@SongListActivity).collect() }
        }catch (e:Exception){
          e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        // The mini player is updated only when currentAlbumDetail returns non-null and the MMKV
        // flag "hasPer" is true.
        if (IlLIL_2.l111I() != null){
          val currentItem = IlLIL_2.l111I()?.player?.let { currentAlbumDetail(it) }
          if (currentItem != null && MMKV.defaultMMKV().getBoolean("hasPer",false)){
              IlLIL_2.l111I()?.mediaMetadata?.let {
                  val value = it.value
                  val 标题 = value?.title
                  // Empty title or artist values leave the previous text in place. Artists are
                  // joined with ", ", so two artists A and B show as "A, B".
                  if (!TextUtils.isEmpty(标题)){
                      binding.miniPlayer.titleText.text = 标题
                  }
                  val 对应艺术家 = value?.artists?.joinToString(", ") { artist -> artist.name }
                  if (!TextUtils.isEmpty(对应艺术家)){
                      binding.miniPlayer.artistText.text = value?.artists?.joinToString(", ") { artist -> artist.name }
                  }
                  // The thumbnail URL is loaded into the mini player's nextButton.
                  value?.thumbnailUrl?.let {
                      com.bumptech.glide.ILllll1_2.LIll(binding.rootLayout.context).LI1LLl().lIIL(
                          it
                      ).L1I1LI(binding.miniPlayer.nextButton)
                  }
              }
          }
        }
        // Runs on every resume, whether or not the player state was refreshed.
        showBannerAd()
    }


}
