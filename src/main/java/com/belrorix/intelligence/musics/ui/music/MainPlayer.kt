/*
 * Drives a full-screen playback screen for a media3 Player reached through PlayerConnectionHolder.
 * On creation it inflates the layout, builds two animators, wires click and seek listeners, and
 * registers a Player.Listener whose callbacks keep the play/pause icon, repeat icon, title,
 * artists, artwork, progress and loading indicator in step with the player. Progress is refreshed
 * by a RunnableTask posted on mainHandler, which the lifecycle methods start, stop and restart
 * together with the rotation animator. A banner slot is filled on each resume and, when MMKV holds
 * a refresh interval, a message is scheduled on bannerHandler; onDestroy removes the listener and
 * all pending callbacks.
 */
package com.belrorix.intelligence.musics.ui.music

import com.airbnb.lottie.L1LlL11
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.databinding.ActLoPlayerBinding
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import com.belrorix.intelligence.musics.local.SeekBarListener
import com.belrorix.intelligence.musics.local.ViewPivotRunnable
import com.belrorix.intelligence.musics.playback.ArtistNameFormatter
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import holder.PlayerConnectionHolder
import app.tasks.RunnableTask
import app.sdk.SdkAdapter
import ads.util.AdConfigUtils
import nativead.NativeAdStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import unnamed.ImageDefaults
import java.util.concurrent.TimeUnit
import com.bumptech.glide.l11ll1l
import com.bumptech.glide.ll111
import com.bumptech.glide.IlII1
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.IIlL
import com.bumptech.glide.L1I1LI

class MainPlayer : BasicView() {
    lateinit var binding: ActLoPlayerBinding

    /**
     * Holds the single progress task that startProgressUpdates posts; every stop path removes it
     * from mainHandler by this reference, so it must be replaced, not duplicated.
     */
    var progressRunnable: RunnableTask? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Swings previousButton from -20 to 0 degrees when playback starts; the pause path swings it
     * back to -20.
     */
    private var coverAnimator: ObjectAnimator? = null
    /**
     * Spins controlsLayout endlessly while playing; it is paused rather than cancelled, so the
     * angle survives a pause and resume.
     */
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * True between startRotation and the next non-playing callback, so the swing back to 0 runs
     * only when a spin was actually started.
     */
    private var isSpinning = false
    private var playerListener: Player.Listener? = null

    private val scope =
        CoroutineScope(Dispatchers.Main) + kotlinx.coroutines.ILI1L_2.LIll()
    val uiScope get() = scope

    private val bannerHandler = com.blankj.utilcode.util.l11ll1l_2(
        this,
        Looper.getMainLooper(),
        10
    )

    companion object {
        // Message used to schedule the banner refresh
        private const val MSG_REFRESH_BANNER = 256
        // Read (as a statement only) by ClickActionHandler2 before it syncs the favourite.
        const val DEFAULT_ID = 0

        // Shares the random-pick logic when skipping is not available.
        fun onSkipUnavailable() = playRandomTrack()

        fun updatePlayButton(mainPlayer: MainPlayer, playing: Boolean) {
            // Returns early when there is no connection or the screen is going away, so it never
            // touches views of a finished activity.
            if (PlayerConnectionHolder.getConnection() == null || mainPlayer.isFinishing || mainPlayer.isDestroyed) {
                return
            }
            mainPlayer.binding.artworkImage.setImageResource(
                if (playing) 2131558419 else 2131558486
            )
        }

        // Formats a position as minutes and zero-padded seconds: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, so "2:05". Minutes are not wrapped into hours, so 3725000 ms gives
        // "62:05".
        fun formatTime(timeMs: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(minutes)
            return java.lang.String.format("%d:%02d", minutes, seconds)
        }

        fun playRandomTrack() {
            try {
                val controller = PlayerConnectionHolder.getConnection()?.player ?: return
                val queue = controller.mediaItems

                var currentIndex = 0
                // Finds the queue position of the current item by comparing titles; the loop does
                // not stop at the first match, so with repeated titles the last matching index
                // wins and with no match it stays 0.
                for ((i, item) in queue.withIndex()) {
                    if (item?.mediaMetadata?.title == PlayerConnectionHolder.getConnection()?.player?.currentMediaItem?.mediaMetadata?.title) {
                        currentIndex = i
                    }
                }

                // Draws at most twice, so the current index can still be chosen again. An empty
                // queue makes nextInt(0) throw IllegalArgumentException, which the catch below
                // absorbs.
                var nextIndex = Random.nextInt(queue.size)
                // Draw once more if the current track was picked
                if (nextIndex == currentIndex) {
                    nextIndex = Random.nextInt(queue.size)
                }

                PlayerConnectionHolder.getConnection()?.player?.seekToDefaultPosition(nextIndex)
                PlayerConnectionHolder.getConnection()?.player?.playWhenReady = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses its own fixed key, unlike the one that showBannerAd uses.
        ILI1L_2.LI1LLl().ILllll1(
            1922554506886909952L,
            this
        )

        enableEdgeToEdge()

        binding = ActLoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Any exception during setup is printed and the remaining steps are skipped, leaving the
        // screen partly wired.
        try {
            binding.previousButton.post(ViewPivotRunnable(binding.previousButton, 1))

            coverAnimator = ObjectAnimator.ofFloat(binding.previousButton, "rotation", -20f, 0f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }

            setupRotationAnimator()

            // Spinning starts only when the connection reports playing and the player is READY, so
            // a buffering player does not spin until onIsPlayingChanged fires.
            if (PlayerConnectionHolder.getConnection()?.isPlaying?.value == true) {
                if (PlayerConnectionHolder.getConnection()?.player?.playbackState == Player.STATE_READY) {
                    startRotation()
                }
            }

            // Runs the observer in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { startPlaybackObserver(this@MainPlayer) }

            binding.titleBar.apply {
                leftIcon.apply {
                    setImageResource(2131558413)
                }

                title_text.visibility = View.GONE
                actionLayout.visibility = View.VISIBLE

                // Each PlayerClickListener is told apart by its integer code; the title bar takes
                // codes 0 to 3 and setupListeners takes 4 to 7.
                leftIcon.setOnClickListener(PlayerClickListener(this@MainPlayer, 0))
                actionLayout.setOnClickListener(PlayerClickListener(this@MainPlayer, 1))
                subtitle_text.setOnClickListener(PlayerClickListener(this@MainPlayer, 2))
                rightIcon.setOnClickListener(PlayerClickListener(this@MainPlayer, 3))
            }

            initPlayerUi()
            setupListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initPlayerUi() {
        // Without a connection no listener is registered and no progress task is posted.
        if (PlayerConnectionHolder.getConnection() == null) return

        playerListener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // Handles only state and play-when-ready changes, showing the loading animation on
                // BUFFERING and hiding it once READY.
                if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                    if (player.playbackState == Player.STATE_BUFFERING) {
                        try {
                            // The visibility check keeps repeated buffering events from restarting
                            // an animation that is already running.
                            if (binding.loadingAnimation.visibility == View.INVISIBLE) {
                                binding.loadingAnimation.visibility = View.VISIBLE
                                binding.loadingAnimation.run {
                                    playAnimation()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (player.playbackState == Player.STATE_READY && binding.loadingAnimation.visibility == View.VISIBLE) {
                        binding.loadingAnimation.visibility = View.INVISIBLE
                        binding.loadingAnimation.L1LlL11()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updatePlayPauseButton()

                // Requires both the callback value and the connection's own isPlaying value, so
                // spinning and progress start only when the two agree.
                if (isPlaying && PlayerConnectionHolder.getConnection()?.isPlaying?.value == true) {
                    startRotation()
                    startProgressUpdates()
                } else {
                    if (isSpinning) {
                        isSpinning = false
                        coverAnimator?.cancel()
                        ObjectAnimator.ofFloat(
                            binding.previousButton,
                            "rotation",
                            binding.previousButton.rotation,
                            0f
                        ).apply {
                            duration = 300
                            start()
                        }
                    }

                    // Stops progress posting and swings previousButton to -20 over 300 ms,
                    // mirroring the 500 ms swing to 0 in startRotation.
                    rotationAnimator?.pause()
                    ObjectAnimator.ofFloat(
                        binding.previousButton,
                        "rotation",
                        binding.previousButton.rotation,
                        -20f
                    ).apply {
                        duration = 300
                        start()
                    }
                    progressRunnable?.let { mainHandler.removeCallbacks(it) }
                }
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                // Resets the elapsed label and seek bar before the new item's metadata is drawn,
                // so the old position is not shown against the new track.
                binding.durationText.text = "0:00"
                binding.seekBar.progress = 0
                updateMetadataUi()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                updatePlayPauseButton()
                updateProgressUi()
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                updateRepeatButton(repeatMode)
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        }
        // The listener captures this activity's binding, which is why onDestroy removes it from
        // the player.
        PlayerConnectionHolder.getConnection()?.player?.addListener(playerListener!!)

        updatePlayPauseButton()
        // The non-null assertion throws when the player is absent; the exception reaches the catch
        // in onCreate and setupListeners is then skipped.
        updateRepeatButton(PlayerConnectionHolder.getConnection()?.player?.repeatMode!!)
        updateMetadataUi()
        updateProgressUi()
        startProgressUpdates()
    }

    /**
     * Any repeat mode other than the three listed leaves the current icon unchanged.
     */
    private fun updateRepeatButton(repeatMode: Int) {
        if (isFinishing || isDestroyed) return
        when (repeatMode) {
            Player.REPEAT_MODE_OFF -> binding.shuffleButton.setImageResource(2131558444)
            Player.REPEAT_MODE_ALL -> binding.shuffleButton.setImageResource(2131558443)
            Player.REPEAT_MODE_ONE -> binding.shuffleButton.setImageResource(2131558445)
        }
    }

    private fun updateMetadataUi() {
        try {
            if (PlayerConnectionHolder.getConnection() == null || isFinishing || isDestroyed) return

            // Reads metadata from the connection's own value rather than the player, and returns
            // when that value is null.
            val mediaItem = PlayerConnectionHolder.getConnection()?.mediaMetadata?.value ?: return

            binding.elapsedText.text = mediaItem.title
            binding.artistText.text = mediaItem.artists?.joinToString(
                separator = ", ",
                transform = ArtistNameFormatter(12)
            )

            // Builds two requests on the same manager, one from the thumbnail URL and one from
            // LocalMusicUtils.pickRandomLayout(), both with the shared placeholder transform, then
            // joins them and loads the result into moreButton.
            val requestManager = com.bumptech.glide.ILllll1_2.ILllll1(this)
            val requestBuilder = requestManager
                .l11ll1l(this)
                .ll111(mediaItem.thumbnailUrl)
                .L1LlL11(ImageDefaults.placeholderWithTransform)
            val requestBuilder2 = requestManager.l11ll1l(this)
                .IlII1(LocalMusicUtils.pickRandomLayout())
                .L1LlL11(ImageDefaults.placeholderWithTransform)
            requestBuilder.IIlL(requestBuilder2).L1I1LI(binding.moreButton)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateProgressText() = updateProgressUi()

    /** Refreshes the player's views for the item it is reopened with. */
    private fun handleNewIntent(player: MainPlayer) {
        player.updatePlayPauseButton()
        player.updateMetadataUi()
        player.updateProgressUi()
    }

    private fun updateProgressUi() {
        try {
            if (PlayerConnectionHolder.getConnection() == null || isFinishing || isDestroyed) return

            val player = PlayerConnectionHolder.getConnection()?.player ?: return
            val duration = player.duration
            val position = player.currentPosition

            // Media3 reports an unknown duration as a negative value, so labels and seek bar keep
            // their old values until the duration is known. Long values are cut to Int for the
            // SeekBar.
            if (duration > 0) {
                binding.seekBar.max = duration.toInt()
                binding.seekBar.progress = position.toInt()
                binding.totalTimeText.text = formatTime(duration)
                binding.durationText.text = formatTime(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Progress and spinning resume only when the player is playing; a paused player leaves
        // both stopped.
        if (PlayerConnectionHolder.getConnection() != null &&
            PlayerConnectionHolder.getConnection()?.player?.isPlaying == true) {
            startProgressUpdates()
            rotationAnimator?.let {
                if (it.isPaused) {
                    it.resume()
                }
            }
        }

        // Runs on every resume, whether or not music is playing.
        showBannerAd()
    }

    override fun onPause() {
        super.onPause()
        progressRunnable?.let { mainHandler.removeCallbacks(it) }
        rotationAnimator?.pause()

        // Drops any pending banner refresh so none fires while the screen is not in the
        // foreground; onResume may schedule it again through showBannerAd.
        if (bannerHandler.hasMessages(MSG_REFRESH_BANNER)) {
            bannerHandler.removeMessages(MSG_REFRESH_BANNER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerListener?.let { PlayerConnectionHolder.getConnection()?.player?.removeListener(it) }
        progressRunnable?.let { mainHandler.removeCallbacks(it) }
        coverAnimator?.cancel()
        coverAnimator?.removeAllListeners()

        // Passing null removes every pending message and callback on bannerHandler, not only the
        // refresh message.
        bannerHandler.removeCallbacksAndMessages(null)
    }

    fun startProgressUpdates() {
        if (PlayerConnectionHolder.getConnection() == null || isFinishing || isDestroyed) return

        // Removing the previous task first keeps a single progress chain running when this is
        // called repeatedly from onCreate, onResume and onIsPlayingChanged.
        progressRunnable?.let { mainHandler.removeCallbacks(it) }
        progressRunnable = RunnableTask(this, 23)
        mainHandler.post(progressRunnable!!)
    }

    private fun startRotation() {
        isSpinning = true
        coverAnimator?.start()
        // Resumes a paused spin so the cover continues from its last angle instead of snapping
        // back to 0.
        rotationAnimator?.let {
            if (it.isPaused) {
                it.resume()
            } else {
                it.start()
            }
        }
    }

    private fun setupRotationAnimator() {
        // One full turn per 10 seconds at constant speed; INFINITE means it only stops through
        // pause or cancel.
        rotationAnimator = ObjectAnimator.ofFloat(binding.controlsLayout, "rotation", 0f, 360f).apply {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Refreshes the views for the new item inside lifecycleScope, so nothing runs once the
            // activity is destroyed.
            lifecycleScope.launch {
                handleNewIntent(this@MainPlayer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updatePlayPauseButton() {
        if (PlayerConnectionHolder.getConnection() == null || isFinishing || isDestroyed) return

        val player = PlayerConnectionHolder.getConnection()?.player ?: return
        // Reads the player's isPlaying directly, so the icon follows the player even when the
        // connection's flag lags.
        binding.shareButton.setImageResource(
            if (player.isPlaying) 2131558457 else 2131558462
        )
    }

    private fun setupListeners() {
        // Wraps the database in a Ref so the click handler receives a shared holder rather than
        // the value itself.
        val databaseRef = Ref.ObjectRef<Any>()
        databaseRef.element = DatabaseFactory.getDatabase(this)
        binding.apply {
            artworkImage.setOnClickListener(
                com.google.android.material.snackbar.L1LlL11_2(
                    this@MainPlayer,
                    databaseRef,
                    12
                )
            )
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this@MainPlayer, 1))
            shareButton.setOnClickListener(PlayerClickListener(this@MainPlayer, 4))
            repeatButton.setOnClickListener(PlayerClickListener(this@MainPlayer, 5))
            favoriteButton.setOnClickListener(PlayerClickListener(this@MainPlayer, 6))
            shuffleButton.setOnClickListener(PlayerClickListener(this@MainPlayer, 7))
        }
    }

    fun showBannerAd() {
        // A non-null result means a loaded ad view is ready to show; null means one has to be
        // requested first.
        val nativeView = ILI1L_2.LI1LLl().L1Lll1(
            1922266104577003520L,
            this
        )
        if (nativeView == null) {
            // Three gates stop a new request: ads disabled, screen finishing, or the placement
            // blocked; each logs and returns.
            if (AdConfigUtils.adsDisabled) {
                l1LL_2.ILllll1("playViewBanner  ban inter is showing return------")
                return
            }

            if (isFinishing || isDestroyed) {
                l1LL_2.ILllll1("playViewBanner  ban destroy  return------")
                return
            }

            if (AdConfigUtils.isAdBlocked(1922266104577003520L)) {
                l1LL_2.ILllll1("playViewBanner  ban limit  return------")
                return
            }

            // Requests a load for the same placement key with SdkAdapter as the callback.
            val nativeCallback = SdkAdapter(this, 20)
            ILI1L_2.LI1LLl().I1I1(
                1922266104577003520L,
                nativeCallback
            )
        } else {
            l1LL_2.ILllll1("playViewBanner  ban show  suc------")
            val adView = binding.diyAdView
            adView.visibility = View.VISIBLE
            adView.setStyles(NativeAdStyles())
            adView.setNativeAd(nativeView)

            // Schedules a refresh only when the placement is not blocked and MMKV holds a non-zero
            // interval in seconds: 30 becomes a 30000 ms delay. Any earlier refresh message is
            // removed first, so only one stays pending.
            if (!AdConfigUtils.isAdBlocked(1922266104577003520L)) {
                val refreshInterval = MMKV.defaultMMKV().getInt("snap_mmkv_refresh", 0)
                if (refreshInterval != 0) {
                    bannerHandler.removeMessages(MSG_REFRESH_BANNER)
                    bannerHandler.sendEmptyMessageDelayed(MSG_REFRESH_BANNER, (refreshInterval * 1000).toLong())
                }
            }
        }
    }
}
