/*
 * Hosts the local-music screen: a four-tab pager, a mini player and a playback service that is
 * started and bound in onStart and unbound in onStop. Player state comes from the object
 * IlLIL_2.l111I() returns, which carries queue, isPlaying, player and mediaMetadata.
 * loadLocalQueue reads stored songs through ILI1L_2.l111I, hands them to setQueueItems and then
 * refreshes the mini player through updateSongDetails. When that object is null, the load is
 * marked in pendingLoad and runs again through requestPermission.
 */
package com.belrorix.intelligence.musics.local

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.I1lIL_2
import com.facebook.share.internal.I1lL1_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.measurement.IlLIL_2
import com.google.android.material.tabs.TabLayoutMediator
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.databinding.ActivityLocalIndexBinding
import com.belrorix.intelligence.musics.db.InternalDatabase
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.extensions.currentSongDetails
import com.belrorix.intelligence.musics.local.frag.AlbumsFragment
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.local.frag.CollectFragment
import com.belrorix.intelligence.musics.local.frag.LocalSongsFragment
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.playback.PlayerConnection
import com.belrorix.intelligence.musics.utils.PreferenceUtils
import mapping.toMediaTag
import model.SongDetails
import config.PrefKeys
import app.task.TaskRunnable
import app.util.TensorUtils
import com.tencent.mmkv.MMKV
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.lIIL
import com.bumptech.glide.L1I1LI

class LocalHomeActivity : BasicView() {

    lateinit var binding: ActivityLocalIndexBinding
    lateinit var database: MusicDatabase
    lateinit var localSongsFragment: LocalSongsFragment
    /**
     * Set by loadLocalQueue when it returns early for lack of a player connection.
     */
    var pendingLoad = false

    /** The service connection's name for pendingLoad. */
    var permissionPending: Boolean
        get() = pendingLoad
        set(value) {
            pendingLoad = value
        }

    /**
     * Null until onCreate has built the songs tab, so refresh does nothing before then.
     */
    val songsFragment: LocalSongsFragment?
        get() = if (::localSongsFragment.isInitialized) localSongsFragment else null

    val serviceConnection = PlaybackServiceConnection(this, 0)

    inner class ViewPagerAdapter : FragmentStateAdapter(this@LocalHomeActivity) {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }

    companion object {
        @JvmField
        val currentSongState = mutableStateOf<Song?>(null)

        /** Read by the player collectors before they collect. */
        @JvmField
        val permissionState = mutableStateOf(false)

        /** The bound service's connection; null until bound and after unbinding. */
        @JvmField
        val playerConnectionState = mutableStateOf<PlayerConnection?>(null)

        @JvmStatic
        fun setQueueItems(queue: ArrayList<Song>) {
            val mediaItems = queue.map { model ->
                val item = MediaItem.Builder()
                    .setMediaId(model.totalPlayTime.toString())
                    .setUri(Uri.parse(model.albumName).buildUpon().appendPath(model.addedTime.toString()).build())
                    .setCustomCacheKey(model.totalPlayTime.toString())
                    .setTag(model.toMediaTag())
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(model.id)
                            .setSubtitle(model.title)
                            .setArtist(model.title)
                            .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                            .build()
                    )
                item.build()
            }

            // Only fill the player when its queue is still empty
            val coll= IlLIL_2.l111I()
            // The items replace the queue only when the queue holder, its value and an empty list
            // are all present. In every other case the built items are dropped, so a queue that is
            // already playing is left untouched.
            if(coll?.queue!=null){
                val ql = IlLIL_2.l111I()?.queue?.value
                if (ql!=null){
                    if(ql.isEmpty()){
                        IlLIL_2.l111I()?.setMediaItems(mediaItems)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLocalIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Records "local" under "current_page" in the default MMKV store each time the screen is
        // created.
        MMKV.defaultMMKV().putString("current_page", "local")
        database = InternalDatabase.create(this)

        val adapter = ViewPagerAdapter().apply {
            // The songs tab is kept in localSongsFragment so that songsFragment and refresh can
            // reach it. Tab order and titles come from the order of the addFragment calls.
            addFragment(LocalSongsFragment().also { localSongsFragment = it }, "Playlist")
            addFragment(ArtistsFragment(), "Artist")
            addFragment(AlbumsFragment(), "Album")
            addFragment(CollectFragment(), "Favorite")
        }
        binding.pager.adapter = adapter

        // Must run after the pager has its adapter. Each tab title is read from adapter.titles by
        // position.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tabItem, position ->
            tabItem.text = adapter.titles[position]
        }.attach()

        // Show the first tab's title in bold
        binding.tabLayout.getTabAt(0)?.let { tab ->
            val text = tab.text.toString().trim { it <= ' ' }
            // The span runs from 0 to the trimmed length, so the whole title is bold. The title
            // has to exist first, which is why this follows attach().
            tab.text = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        binding.searchButton.setOnClickListener {
            startActivity(Intent(this, LocalSearchActivity::class.java))
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())

        binding.miniPlayer.contentLayout.setOnClickListener {
            startActivity(Intent(this, LocalMusicPlayerActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback on exit only when the STOP_MUSIC_ON_EXIT preference is true, the player
        // reports isPlaying as true and the activity is really finishing.
        if (PreferenceUtils.get(PreferenceUtils.getPreferences(this), PrefKeys.STOP_MUSIC_ON_EXIT, false) as Boolean) {
            if (IlLIL_2.l111I()?.isPlaying?.value == true && isFinishing) {
                val serviceIntent = Intent(this, MusicService::class.java)
                stopService(serviceIntent)
                try {
                    // onStop has already unbound this connection, and unbinding a connection that
                    // is not bound throws IllegalArgumentException, which is caught here.
                    unbindService(serviceConnection)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                currentSongState.value = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the task to the background and consumes the event instead of finishing.
            // The activity is finished only through backButton.
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        try {
            IlLIL_2.l111I()?.let { connection ->
                val song = IlLIL_2.l111I()?.player?.currentSongDetails()
                // Needs both current song details from the player and the "hasPer" flag. The mini
                // player then shows the connection's mediaMetadata, not the details that were
                // checked.
                if (song != null && MMKV.defaultMMKV().getBoolean("hasPer", false)) {
                    connection.mediaMetadata?.value?.let { song ->
                        updateSongDetails(song)
                    }
                }
            }

            // When "is_non_organic" is set, the loading bar is shown and is not hidden here.
            // I1lIL_2.ILllll1 receives 2000L and a block that shows the dialog and loads the
            // queue.
            if (MMKV.defaultMMKV().getBoolean("is_non_organic", false)) {
                binding.loadingBar.visibility = View.VISIBLE
                I1lIL_2.ILllll1(2000L) {
                    showDelayedDialog()
                    loadLocalQueue()
                }
            }
            // Skipped if any earlier step throws, because the one catch covers the whole method.
            TensorUtils.reportEventsA()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starting the service before binding keeps it running after onStop unbinds. Only the
        // stopService call in onDestroy ends it.
        startService(Intent(this, MusicService::class.java))
        bindService(
            Intent(this, MusicService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onStop() {
        unbindService(serviceConnection)
        super.onStop()
    }

    fun updateSongDetails(songDetails: SongDetails?) {
        // Empty or null fields leave the current mini-player text as it is. A null songDetails
        // changes nothing at all.
        if (!TextUtils.isEmpty(songDetails?.title)) {
            binding.miniPlayer.titleText.text = songDetails?.title
        }

        // Artist names are joined with ", ", so two artists A and B show as "A, B".
        val artists = songDetails?.artists?.joinToString(", ") { it.name }
        if (!TextUtils.isEmpty(artists)) {
            binding.miniPlayer.artistText.text = songDetails?.artists?.joinToString(", ") { model2 -> model2.name }
        }

        // Runs only when a thumbnail URL exists. The URL goes through the chain that targets
        // miniPlayer.nextButton.
        songDetails?.thumbnailUrl?.let { url ->
            com.bumptech.glide.ILllll1_2.LIll(binding.root.context)
                .LI1LLl()
                .lIIL(url)
                .L1I1LI(binding.miniPlayer.nextButton)
        }
    }

    fun showDelayedDialog() {
        try {
            // The literal arguments are passed through as they are. The dialog is handed to a
            // TaskRunnable that is posted on the root view with a 2000 ms delay.
            val dialog = I1lL1_2.lLlILlI(this, 2131427392, false, 0, 60)
            binding.root.postDelayed(TaskRunnable(dialog, this, 23), 2000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadLocalQueue() {
        try {
            // Retry once the player connection becomes available
            if (IlLIL_2.l111I() == null) {
                pendingLoad = true
                return
            }

            // Only a non-empty list reaches setQueueItems, and that method still leaves a
            // non-empty player queue alone.
            val songs = ILI1L_2.l111I(Song())
            if (songs.isNotEmpty()) {
                setQueueItems(songs)
            }

            // Refreshes the mini player even when no songs were loaded.
            IlLIL_2.l111I()?.mediaMetadata?.value?.let { current ->
                updateSongDetails(current)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs the queue load that waited for the player connection. */
    fun requestPermission() = loadLocalQueue()

    fun setCurrentSong(track: models.SongDetails) = updateSongDetails(track)

    fun showLoading() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingBar.visibility = View.GONE
    }

    /** Refills the songs tab from the store when another tab gets the permission. */
    fun refreshLibrary() = refresh()

    /**
     * Hides the album tab's no-permission state. The artist tab keeps its own: its onResume loads
     * the artists only while that state shows.
     */
    fun hideNoPermissionLayout() {
        (binding.pager.adapter as? ViewPagerAdapter)?.fragments?.forEach {
            // The safe cast skips the loop when the pager holds a different adapter.
            if (it is AlbumsFragment) it.noPermissionLayout?.visibility = View.GONE
        }
    }

    /** Refills the songs tab from the store after another tab stored a scan. */
    fun refresh() {
        // Replaces the list data with a fresh read and swaps the empty view for the list
        // container.
        songsFragment?.let {
            it.listAdapter?.setData(ILI1L_2.l111I(Song()))
            it.emptyView?.visibility = View.GONE
            it.listContainer?.visibility = View.VISIBLE
        }
    }
}
