package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class IndexImageCollector(private val activity: LocalHomeActivity) : suspend (CoroutineScope) -> Unit {
    /** The service connection launches it as a coroutine block; the continuation is unused. */
    constructor(activity: LocalHomeActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        LocalHomeActivity.permissionState
        // Mode 1 makes each flowHolder value be read as a Boolean playing state.
        IlLIL_2.l111I()?.flowHolder?.collect(
            LocalHomeFlowCollector(
                activity,
                mode = 1
            )
        )
    }
}
