package com.belrorix.intelligence.musics.playback

import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.response.PlayerResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The player request for a song: the resolver runs it blocking and reads the Result. */
class PlayerRequest(
    private val mediaId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<PlayerResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<PlayerResponse> = YouTube.player(mediaId)
}
