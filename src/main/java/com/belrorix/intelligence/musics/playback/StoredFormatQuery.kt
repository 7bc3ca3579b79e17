/*
 * Wraps a single database read as a suspend function over a CoroutineScope, so code holding only
 * that function type can fetch a song's stored format.
 */
package com.belrorix.intelligence.musics.playback

import com.belrorix.intelligence.musics.db.entities.FormatEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The stream format stored for a song, or null. */
class StoredFormatQuery(
    private val service: MusicService,
    private val mediaId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> FormatEntity? {
    /**
     * first() takes the flow's first value and stops collecting; the scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): FormatEntity? = service.database.format(mediaId).first()
}
