/*
 * Drives a playback screen for the player that IlLIL_2.l111I() exposes. onCreate inflates the
 * binding and builds two rotation animators. initPlayerState then registers a Player.Listener
 * whose callbacks refresh the play/pause icon, the repeat icon, the song text, the artwork and the
 * like icon. Progress is polled on the main looper by a self-reposting Runnable kept in
 * progressUpdater, which is removed on pause, in onPause and in onDestroy. The isUserSeeking flag
 * is shared between the seek bar listener and updateProgress, and onDestroy unregisters the stored
 * listener and cancels the animators.
 */
package com.belrorix.intelligence.musics.local

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.bumptech.glide.ILllll1_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.ads.ob
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.ActLoPlayerBinding
import imageload.ImageOptions
import transform.DefaultTransform
import java.util.concurrent.TimeUnit
import com.bumptech.glide.l11ll1l
import com.bumptech.glide.LI1LLl
import com.bumptech.glide.ll111
import com.bumptech.glide.IlII1
import com.bumptech.glide.lLlL1I1I
import com.bumptech.glide.L1LlL11
import com.bumptech.glide.L1I1LI
import com.bumptech.glide.lIll

@SuppressLint("SetTextI18n")
class LocalMusicPlayerActivity : BasicView() {
    /**
     * Bound to the main looper so every progress tick touches views on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private var isCurrentSong = false
    /**
     * Delegates through a property reference, so reading or writing isCurrentLiked reads or writes
     * the isCurrentSong field itself.
     */
    var isCurrentLiked by this::isCurrentSong

    /**
     * artRotationAnimator swings anis from -30° to 0°, and discRotationAnimator spins
     * controlsLayout endlessly.
     */
    private var artRotationAnimator: ObjectAnimator? = null
    private var discRotationAnimator: ObjectAnimator? = null
    /**
     * Lets the paused branch of the listener run its reset animation only after startArtRotation
     * has run.
     */
    private var isArtRotating = false
    /**
     * Kept so onDestroy can remove exactly the instance that was added.
     */
    private var playerListener: Player.Listener? = null
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch, so polling does not drag the thumb
     * away from the finger.
     */
    private var isUserSeeking = false

    private lateinit var binding: ActLoPlayerBinding
    /**
     * Replaced on each startProgressUpdates call; the old instance is removed from mainHandler
     * first.
     */
    var progressUpdater: Runnable? = null

    @SuppressLint("SuspiciousIndentation")
    fun initPlayerState() {
        try {
            // The same player-present and activity-alive guard appears before most UI writes in
            // this class.
            if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
                        updateLikeState()

                // The listener is stored through also{} in the same expression, so it is kept only
                // if addListener is reached.
                IlLIL_2.l111I()?.player?.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                            updatePlayPauseButton()
                            if (isPlaying) {
                                startArtRotation()
                                startProgressUpdates()
                            } else {
                                if (isArtRotating) {
                                    isArtRotating = false
                                    artRotationAnimator?.cancel()
                                    ObjectAnimator.ofFloat(
                                        binding.anis,
                                        "rotation",
                                        binding.anis.rotation,
                                        0f
                                    ).setDuration(300).start()
                                }
                                // The disc animator is paused, not cancelled, so startArtRotation
                                // can resume it from its current angle.
                                discRotationAnimator?.pause()
                                ObjectAnimator.ofFloat(
                                    binding.anis,
                                    "rotation",
                                    binding.anis.rotation,
                                    -20f
                                ).setDuration(300).start()
                                // Polling stops while not playing; the next isPlaying=true
                                // restarts it through startProgressUpdates.
                                progressUpdater?.let { mainHandler.removeCallbacks(it) }
                            }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                            // Refreshes labels on any state change, such as buffering or ending,
                            // even while the polling loop is stopped.
                            updateProgress()
                    }

                    override fun onRepeatModeChanged(repeatMode: Int) {
                            updateRepeatButton(repeatMode)
                    }

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                            updateLikeState()
                            updateSongInfo()
                    }
                }.also { playerListener = it })

                updatePlayPauseButton()
                // If player is null, the !! throws, and the catch below skips the remaining
                // initial refreshes.
                updateRepeatButton(IlLIL_2.l111I()?.player?.repeatMode!!)
                updateSongInfo()
                updateProgress()
                // Polling starts here whether or not playback is running; the first tick runs at
                // once.
                startProgressUpdates()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun startArtRotation() {
        isArtRotating = true
        artRotationAnimator?.start()
        // start() would jump back to 0°, so a paused disc is resumed to keep its angle.
        if (discRotationAnimator?.isPaused == true) {
            discRotationAnimator?.resume()
        } else {
            discRotationAnimator?.start()
        }
    }
    private fun setupDiscAnimator() {
        // 360° over 10000 ms with a linear interpolator gives a steady 36° per second, repeated
        // without end.
        discRotationAnimator = ObjectAnimator.ofFloat(binding.controlsLayout, "rotation", 0f, 360f).apply {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private fun updatePlayPauseButton() {
        if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
            val isPlaying = IlLIL_2.l111I()?.player?.isPlaying
            // A missing player yields null here and leaves the icon as it was.
            if (isPlaying != null) {
                binding.shareButton.setImageResource(if (isPlaying) R.drawable.music_fi_rs_pause else R.drawable.music_fi_rs_play)
            }
        }
    }

     private fun updateLikeState() {
         try {
             if (isFinishing || isDestroyed) {
                 return
             }
            // Collects the ids of the Song entries flagged favorite and matches them against the
            // current item's metadata title; any equal value sets isCurrentSong true.
            val favoriteSongs = ILI1L_2.l111I(Song()).filter { it.isFavorite }.map { it.id }
            isCurrentSong = favoriteSongs.any {
                it == IlLIL_2.l111I()?.player?.currentMediaItem?.mediaMetadata?.title
            }
            updateLikeButton(isCurrentSong)
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

    /**
     * Updates the icon only; isCurrentSong is left untouched.
     */
    fun updateFavButton(liked: Boolean) = updateLikeButton(liked)

    /** The seek bar's drag moves only the position label; the seek waits for the release. */
    fun onSeekProgressChanged(progress: Int) = updatePositionText(progress.toLong())

    private fun updateLikeButton(liked: Boolean) {
        if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
            binding.artworkImage.setImageResource(
                if (liked)
                    R.drawable.music_fi_rs_fav_liked else R.drawable.music_fi_rs_fav
            )
        }
    }

    /**
     * Removing the previous runnable first means repeated calls from init, onIsPlayingChanged and
     * onResume leave only one loop posting.
     */
    fun startProgressUpdates() {
        try {
            if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
                progressUpdater?.let { mainHandler.removeCallbacks(it) }

                progressUpdater = Runnable {
                    try {
                            updateProgress()
                            // Each tick reschedules itself after 1000 ms, so the loop runs until
                            // removeCallbacks is called with this instance.
                            mainHandler.postDelayed(progressUpdater!!, 1000)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // The first tick is posted without delay.
                progressUpdater?.let { mainHandler.post(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateProgress() {
        try {
            if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
                // Either value missing ends the refresh without touching the views.
                val duration = IlLIL_2.l111I()?.player?.duration ?: return
                val currentPosition = IlLIL_2.l111I()?.player?.currentPosition ?: return

                // Media3 reports an unknown duration as a negative constant, so the bar stays
                // unchanged until it is known. For example, a duration of 215000 sets max to
                // 215000 and the total to "3:35".
                if (duration > 0) {
                    binding.seekBar.max = duration.toInt()
                    // While the user drags, only the max and the labels refresh, and the thumb
                    // stays where the finger put it.
                    if (!isUserSeeking) {
                        binding.seekBar.progress = currentPosition.toInt()
                    }

                    if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
                        binding.totalTimeText.text = formatTime(duration)
                    }
                    updatePositionText(currentPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the formatted position into durationText; the drag callback above uses this too.
     */
    private fun updatePositionText(position: Long) {
        if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
            binding.durationText.text = formatTime(position)
        }
    }

    @SuppressLint("UseKtx", "SetTextI18n")
    private fun updateSongInfo() {
        try {
            if (IlLIL_2.l111I() != null && !isFinishing && !isDestroyed) {
                // A null metadata value leaves the current texts and image in place.
                IlLIL_2.l111I()?.mediaMetadata?.value?.let { song ->
                    binding.elapsedText.text = song.title
                    binding.titleBar.headerTitle.text = song.title
                    // Multiple artist names are joined with ", "; a null list yields a null text.
                    binding.titleText.text = song.artists?.joinToString(", ") { it.name }

                    // Both chains end in L1I1LI(binding.moreButton). The thumbnail branch passes
                    // thumbnailUrl to ll111, while the other passes pickRandomLayout() to IlII1
                    // instead.
                    if (song.thumbnailUrl != null) ILllll1_2.ILllll1(this)
                        .l11ll1l(this)
                        .ll111(song.thumbnailUrl)
                        .LI1LLl(pickRandomLayout())
                        .lIll(pickRandomLayout())
                        .L1LlL11(
                            ImageOptions().LIL1LI(
                                DefaultTransform(),
                                true
                            )
                        ).L1I1LI(binding.moreButton) else ILllll1_2.ILllll1(this)
                        .l11ll1l(this)
                        .IlII1(pickRandomLayout())
                        .LI1LLl(pickRandomLayout())
                        .lIll(pickRandomLayout())
                        .L1LlL11(
                            ImageOptions().LIL1LI(
                                DefaultTransform(),
                                true
                            )
                        ).L1I1LI(binding.moreButton)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun requestPermission() = showMoreMenu()

    private fun showMoreMenu() {
        try {
            // Built with this activity; any exception is printed and the menu step is skipped.
            ob(
                this
            ).apply {
                L1LlL11()
                l11ll1l {
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        // Most controls forward to LocalMusicPlayerClickListener with an integer code, and
        // queueButton receives the listener instance directly.
        binding.previousButton.setOnClickListener {
            LocalMusicPlayerClickListener(this, 4).onClick(it)
        }

        binding.shuffleButton.run {
            setOnClickListener {
                LocalMusicPlayerClickListener(this@LocalMusicPlayerActivity, 6).onClick(it)
            }
        }

        binding.shareButton.setOnClickListener {
            // Taps are ignored while the player is STATE_IDLE, and the icon change arrives later
            // through onIsPlayingChanged.
            IlLIL_2.l111I()?.player?.takeIf { it.playbackState != Player.STATE_IDLE }
                ?.let { sharePlayer ->
                    if (sharePlayer.isPlaying) {
                        sharePlayer.pause()
                    } else {
                        sharePlayer.play()
                    }
                }
        }

        binding.favoriteButton.setOnClickListener {
            LocalMusicPlayerClickListener(this, 5).onClick(it)
        }
        binding.queueButton.setOnClickListener(LocalMusicPlayerClickListener(this, 0))

        binding.artworkImage.setOnClickListener {
            LocalMusicPlayerClickListener(this, 2).onClick(it)
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Nothing is done per drag step here, because the seek is applied once on release.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = false
                seekBar?.let {
                    // Progress is in milliseconds because max was set to the duration in ms. A
                    // thumb at 60000 seeks to 1:00.
                    IlLIL_2.l111I()?.player?.seekTo(it.progress.toLong())
                }
            }
        })

    }

    private fun updateRepeatButton(repeatMode: Int) {
        if (!isFinishing && !isDestroyed) {
            // Repeat modes map to icons on shuffleButton; any other value leaves the icon
            // unchanged.
            when (repeatMode) {
                Player.REPEAT_MODE_OFF -> binding.shuffleButton.setImageResource(R.drawable.music_fi_rs_shuffel_simple)
                Player.REPEAT_MODE_ONE -> binding.shuffleButton.setImageResource(R.drawable.music_fi_rs_shuffel_one)
                Player.REPEAT_MODE_ALL -> binding.shuffleButton.setImageResource(R.drawable.music_fi_rs_shuffel_checked)
            }
        }
    }

    companion object {
        val ZERO_INDEX = 0
        /**
         * Minutes are not capped at 60. 125000 ms gives 2 min and 125−120=5 s, so "2:05", and
         * 3725000 ms gives "62:05".
         */
        fun formatTime(durationMs: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(minutes)
            return java.lang.String.format("%d:%02d", minutes, seconds)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActLoPlayerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        try {

            // The height is 0 before layout, so the pivot is set in a post that runs after the
            // view has been measured.
            binding.anis.post {
                binding.anis.pivotY =
                    binding.anis.height.toFloat() / 2f
            }

            // A 500 ms eased swing from -30° to 0°, started by startArtRotation.
            artRotationAnimator = ObjectAnimator.ofFloat(
                binding.anis, "rotation", -30f, 0f
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }
            setupDiscAnimator()

            // A null holder or value counts as not playing, and no rotation starts.
            if ((IlLIL_2.l111I()
                    ?.flowHolder)?.value == true
            ) {
                startArtRotation()
            }

            binding.titleBar.backButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.titleBar.actionButton.setImageResource(R.drawable.music_fi_rt_more)
            binding.titleBar.headerTitle.setTextColor(Color.parseColor("#000000"))
            binding.titleBar.actionButton.setOnClickListener {
                showMoreMenu()
            }
            // Runs after both animators exist, because the listener callbacks use them.
            initPlayerState()
            setupClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so no tick is posted after the activity is gone.
        progressUpdater?.let { mainHandler.removeCallbacks(it) }
        artRotationAnimator?.cancel()
        artRotationAnimator?.removeAllListeners()
        discRotationAnimator?.cancel()
        // Unregisters the same instance stored in initPlayerState, then drops the reference.
        playerListener?.let { IlLIL_2.l111I()?.player?.removeListener(it) }
        playerListener = null
    }

    override fun onPause() {
        super.onPause()
        // Polling and the disc spin stop while the screen is hidden; the disc keeps its angle.
        progressUpdater?.let { mainHandler.removeCallbacks(it) }
        discRotationAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (IlLIL_2.l111I() != null) {
            IlLIL_2.l111I()?.player?.let { player ->
                if (player.isPlaying) {
                    startProgressUpdates()
                    if (discRotationAnimator?.isPaused == true) {
                        discRotationAnimator?.resume()
                    }
                }
            }
        }
    }
}
