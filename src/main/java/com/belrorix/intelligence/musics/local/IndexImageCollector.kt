/*
 * Suspends while collecting flowHolder, when present, into a mode-1 LocalHomeFlowCollector, which
 * reads each value as the play state for the mini player button.
 */
package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2

class IndexImageCollector(private val activity: LocalHomeActivity) {
    suspend fun collect() {
        LocalHomeActivity.permissionState
        IlLIL_2.l111I()?.flowHolder?.collect(
            LocalHomeFlowCollector(
                activity,
                mode = 1
            )
        )
    }
}
