package com.belrorix.intelligence.musics.playback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A song played from a stream URL still in date: its row is stored if it is not yet. */
class UrlCacheHitJob(
    private val service: MusicService,
    private val mediaId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.storeSong(mediaId)
}
