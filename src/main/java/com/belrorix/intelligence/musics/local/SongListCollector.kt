/*
 * Collects flowHolder, when present, into an I1I1_2 built from the activity and 2; a null at
 * either lookup skips collection.
 */
package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2
import com.my.kizzy.gateway.I1I1_2

class SongListCollector(private val activity: SongListActivity) {

    suspend fun collect() {
        LocalHomeActivity.permissionState
        IlLIL_2.l111I()?.flowHolder?.collect(I1I1_2(activity,2))
    }
}
