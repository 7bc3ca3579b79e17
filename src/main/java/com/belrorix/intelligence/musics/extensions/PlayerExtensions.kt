package com.belrorix.intelligence.musics.extensions

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import models.SongDetails

/** The metadata of the current item, or null when there is none or it was not built here. */
fun Player.currentMetadata(): SongDetails? = currentMediaItem?.metadata

// the names screens call currentMetadata under
fun Player.currentSongDetails() = currentMetadata()
fun Player.currentTrackState() = currentMetadata()
fun Player.getAlbumDetailState() = currentMetadata()
fun Player.getCurrentTrackTag() = currentMetadata()
fun Player.toAlbumDetailState() = currentMetadata()
fun Player.toDetailState() = currentMetadata()
fun Player.toHeaderInfo() = currentMetadata()
fun Player.toPlayerEvent() = currentMetadata()
fun Player.toAlbumDetail() = currentMetadata()
fun currentAlbumDetail(player: Player) = player.currentMetadata()

fun MediaItem.getTrackTag(): SongDetails? = metadata

/** Every item of the queue, in order. */
val Player.mediaItems: List<MediaItem>
    get() = List(mediaItemCount) { getMediaItemAt(it) }

fun Player.mediaItems(): List<MediaItem> = mediaItems

/** The windows of the current timeline, one per queued item. */
fun Player.queueOf(): List<Timeline.Window> =
    List(currentTimeline.windowCount) { currentTimeline.getWindow(it, Timeline.Window()) }

/** An ended song starts again from its beginning; otherwise play and pause swap. */
fun Player.togglePlayPause() {
    if (playbackState == Player.STATE_ENDED) {
        seekTo(0)
        playWhenReady = true
    } else {
        playWhenReady = !playWhenReady
    }
}

/** OFF, then ALL, then ONE, then OFF again. */
fun Player.toggleRepeatMode() {
    repeatMode = when (repeatMode) {
        Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
        Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
        else -> Player.REPEAT_MODE_OFF
    }
}

fun Player.cycleRepeatMode() = toggleRepeatMode()
