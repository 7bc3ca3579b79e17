package com.belrorix.intelligence.musics.playback

import ads.util.AudioQuality
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.dispatch.MultiplexedCallback
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.EventEntity
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.extensions.metadata
import com.belrorix.intelligence.musics.extensions.toMediaItem
import com.belrorix.intelligence.musics.playback.queues.EmptyQueueSource
import com.belrorix.intelligence.musics.playback.queues.QueueSource
import java.io.File
import java.time.LocalDateTime
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the player: the activities bind with a plain intent and get a PlaybackBinder; a session
 * controller gets the session. Streams are resolved by MultiplexedCallback and cached on disk.
 */
class MusicService : MediaSessionService(), Player.Listener {
    lateinit var scope: CoroutineScope
    lateinit var database: MusicDatabase
    lateinit var player: ExoPlayer
    lateinit var playerCache: SimpleCache
    lateinit var downloadCache: SimpleCache
    lateinit var connectivityManager: ConnectivityManager
    var audioQuality = AudioQuality.AUTO
    private lateinit var mediaSession: MediaSession
    private val binder = PlaybackBinder(this)
    // media id -> (stream URL, expiry time in ms)
    private val songUrlCache = HashMap<String, Pair<String, Long>>()
    private var currentQueue: QueueSource = EmptyQueueSource.EMPTY
    private var extending: Job? = null
    // the item being timed for the history, the time it has played and since when it plays
    private var playedId: String? = null
    private var playTime = 0L
    private var playingSince = 0L
    // playQueue is putting the loaded queue in place of its preloaded item
    private var replacing = false

    override fun onCreate() {
        super.onCreate()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        database = DatabaseFactory.getInstance(this)
        connectivityManager = getSystemService(ConnectivityManager::class.java)
        val databaseProvider = StandaloneDatabaseProvider(this)
        playerCache = SimpleCache(File(cacheDir, "exoplayer"), LeastRecentlyUsedCacheEvictor(PLAYER_CACHE_SIZE), databaseProvider)
        downloadCache = SimpleCache(File(cacheDir, "download"), NoOpCacheEvictor(), databaseProvider)
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(createDataSourceFactory()))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
        player.addListener(this)
        mediaSession = MediaSession.Builder(this, player).build()
        // The app drives the player through the binder, so the session is added here for the
        // notification to show.
        addSession(mediaSession)
    }

    // download cache first, then the player cache, then the network or the content provider
    private fun createDataSourceFactory(): ResolvingDataSource.Factory {
        val upstream = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(this, DefaultHttpDataSource.Factory()))
        val cached = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(upstream)
            .setCacheWriteDataSinkFactory(null)
        return ResolvingDataSource.Factory(cached, MultiplexedCallback(this, songUrlCache, 0))
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent) ?: binder

    /**
     * The queue's preloaded item plays at once; the whole queue replaces it when it has loaded.
     */
    fun playQueue(queue: QueueSource, playWhenReady: Boolean = true) {
        currentQueue = queue
        queue.getCurrentQueue()?.let {
            player.setMediaItem(it.toMediaItem())
            player.prepare()
            player.playWhenReady = playWhenReady
        }
        scope.launch {
            val state = runCatching { withContext(Dispatchers.IO) { queue.getQueueState() } }.getOrNull() ?: return@launch
            // a queue played meanwhile wins
            if (currentQueue !== queue) return@launch
            replacing = true
            player.setMediaItems(state.items, max(0, state.mediaItemIndex), state.position)
            replacing = false
            player.prepare()
            player.playWhenReady = playWhenReady
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playingSince = SystemClock.elapsedRealtime()
        } else if (playingSince != 0L) {
            playTime += SystemClock.elapsedRealtime() - playingSince
            playingSince = 0L
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The list replacing the song it started with goes on with that song's play: one play, one event.
        if (!replacing || mediaItem?.mediaId != playedId) {
            recordPlay()
            playedId = mediaItem?.mediaId
            if (playingSince != 0L) playingSince = SystemClock.elapsedRealtime()
        }
        // Near the end of a queue that has more, its next items are appended (one page at a time).
        val queue = currentQueue
        if (player.mediaItemCount - player.currentMediaItemIndex <= QUEUE_EXTEND_THRESHOLD &&
            queue.isPlaying() && extending?.isActive != true
        ) {
            extending = scope.launch {
                val items = runCatching { withContext(Dispatchers.IO) { queue.getQueueItems() } }.getOrNull() ?: return@launch
                if (currentQueue === queue) player.addMediaItems(items)
            }
        }
    }

    /** Writes a history event for the item timed so far and adds its play time to the song. */
    private fun recordPlay() {
        val id = playedId ?: return
        val time = playTime + if (playingSince != 0L) SystemClock.elapsedRealtime() - playingSince else 0L
        playTime = 0L
        if (time <= 0L) return
        // not in scope: the last play is still written when onDestroy cancels scope
        CoroutineScope(Dispatchers.IO).launch {
            // Only stored songs get events (local files have no row).
            val song = database.favouriteSong(id).first()?.song ?: return@launch
            database.insert(EventEntity(0, id, LocalDateTime.now(), time))
            database.update(song.copy(totalPlayTime = song.totalPlayTime + time))
        }
    }

    /** Stores the song of the queued item with this id, from the item's metadata, if it has none. */
    suspend fun storeSong(mediaId: String) {
        val metadata = withContext(Dispatchers.Main) {
            player.mediaItems.firstOrNull { it.mediaId == mediaId }?.metadata
        } ?: return
        database.insert(metadata)
    }

    override fun onDestroy() {
        recordPlay()
        mediaSession.release()
        player.removeListener(this)
        player.release()
        playerCache.release()
        downloadCache.release()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val PLAYER_CACHE_SIZE = 512L * 1024 * 1024
        const val QUEUE_EXTEND_THRESHOLD = 5
    }
}
