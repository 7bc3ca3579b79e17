package com.belrorix.intelligence.musics.playback

import com.torsanix.innertube.models.response.PlayerResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A song whose stream was just fetched: a stored row gets the title, duration and thumbnail of the
 * response's video details; a missing row is stored from the queue's metadata.
 */
class FetchedSongJob(
    private val service: MusicService,
    private val mediaId: String,
    private val response: PlayerResponse,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = response.videoDetails
        val stored = service.database.favouriteSong(mediaId).first()?.song
        if (stored == null || details == null) {
            service.storeSong(mediaId)
            return
        }
        service.database.update(
            stored.copy(
                title = details.title,
                duration = details.lengthSeconds.toIntOrNull() ?: stored.duration,
                thumbnailUrl = details.thumbnail.thumbnails.lastOrNull()?.url ?: stored.thumbnailUrl,
            )
        )
    }
}
