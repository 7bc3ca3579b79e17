package com.belrorix.intelligence.musics.playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import com.belrorix.intelligence.musics.extensions.currentMetadata
import com.belrorix.intelligence.musics.extensions.queueOf
import com.belrorix.intelligence.musics.playback.queues.QueueSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import models.SongDetails

/**
 * An activity's view of the service's player: the player's state as flows, and the calls that
 * fill its queue. It listens to the player until dispose.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerConnection(
    context: Context,
    binder: PlaybackBinder,
    val database: MusicDatabase,
    scope: CoroutineScope,
) : Player.Listener {
    val service: MusicService = binder.service
    val player: Player = service.player

    private val playing = MutableStateFlow(player.isPlaying)
    private val metadata = MutableStateFlow(player.currentMetadata())
    private val windows = MutableStateFlow(player.queueOf())
    private val index = MutableStateFlow(player.currentMediaItemIndex)

    val isPlaying: StateFlow<Boolean> = playing.asStateFlow()
    val mediaMetadata: StateFlow<SongDetails?> = metadata.asStateFlow()
    val queue: StateFlow<List<Timeline.Window>> = windows.asStateFlow()
    val currentMediaItemIndex: StateFlow<Int> = index.asStateFlow()

    /** The stored song of the current item (null while it has no row); its liked flag drives the favourite icon. */
    val currentSong: StateFlow<FavouriteSong?> = mediaMetadata
        .flatMapLatest { song -> song?.let { database.favouriteSong(it.id) } ?: flowOf(null) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    // the names some screens read the same flows under
    val flowHolder get() = isPlaying
    val nowPlaying get() = mediaMetadata
    val currentAlbum get() = mediaMetadata
    val trackState get() = mediaMetadata

    init {
        player.addListener(this)
    }

    fun playQueue(queue: QueueSource) = service.playQueue(queue)

    /** Appends the item to the queue. */
    fun enqueue(item: MediaItem) {
        player.addMediaItem(item)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }

    /** Puts the item after the current one. */
    fun playNext(item: MediaItem) {
        player.addMediaItem(if (player.mediaItemCount == 0) 0 else player.currentMediaItemIndex + 1, item)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }

    /** Fills the player without starting it. */
    fun setMediaItems(items: List<MediaItem>) {
        player.setMediaItems(items)
        player.prepare()
    }

    fun dispose() {
        player.removeListener(this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playing.value = isPlaying
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        metadata.value = player.currentMetadata()
        index.value = player.currentMediaItemIndex
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        windows.value = player.queueOf()
        metadata.value = player.currentMetadata()
        index.value = player.currentMediaItemIndex
    }
}
