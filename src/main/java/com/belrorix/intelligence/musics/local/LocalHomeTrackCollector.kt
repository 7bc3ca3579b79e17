/*
 * Suspends while collecting non-null mediaMetadata values into a mode-0 LocalHomeFlowCollector,
 * which hands each song to the activity when the stored flag allows.
 */
package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2
import kotlinx.coroutines.flow.filterNotNull

class LocalHomeTrackCollector(val activity:LocalHomeActivity) {
    suspend fun collect() {
        LocalHomeActivity.permissionState

        IlLIL_2.l111I()?.mediaMetadata?.filterNotNull()?.collect(
            LocalHomeFlowCollector(
                activity,
                mode = 0
            )
        )
    }
}
