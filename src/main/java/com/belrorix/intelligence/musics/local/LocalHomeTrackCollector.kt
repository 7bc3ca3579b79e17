package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LocalHomeTrackCollector(val activity:LocalHomeActivity) : suspend (CoroutineScope) -> Unit {
    /** The service connection launches it as a coroutine block; the continuation is unused. */
    constructor(activity: LocalHomeActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        LocalHomeActivity.permissionState

        // Mode 0 makes each currentTrack value be cast to SongDetails; a null currentTrack skips
        // collection.
        IlLIL_2.l111I()?.currentTrack?.collect(
            LocalHomeFlowCollector(
                activity,
                mode = 0
            )
        )
    }
}
