/*
 * A suspend function object that, when started in a coroutine, collects the player connection's
 * isPlaying holder into an I1I1_2 built with the playlist activity and 1. It does nothing when
 * IlLIL_2.l111I() returns null or isPlaying is null.
 */
package com.belrorix.intelligence.musics.local

import com.google.android.gms.internal.measurement.IlLIL_2
import com.my.kizzy.gateway.I1I1_2
import kotlinx.coroutines.CoroutineScope

class QueueCollectLambda(private val activity: LocalPlayListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        IlLIL_2.l111I()?.let { connection ->
            connection.isPlaying?.let { holder ->
                holder.collect(I1I1_2(activity, 1))
            }
        }
    }
}
