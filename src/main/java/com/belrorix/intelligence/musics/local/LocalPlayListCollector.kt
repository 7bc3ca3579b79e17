/*
 * Copies the current queue value, a list of Timeline windows, into the activity's adapter. Each
 * call reads that value once rather than collecting a flow. The class is also a suspend function
 * of a CoroutineScope, so it can be passed straight to launch.
 */
package com.belrorix.intelligence.musics.local

import androidx.media3.common.Timeline
import com.google.android.gms.internal.measurement.IlLIL_2
import kotlinx.coroutines.CoroutineScope

class LocalPlayListCollector(private val activity: LocalPlayListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        LocalHomeActivity.permissionState
        IlLIL_2.l111I()?.queue?.let { bean ->
            val it = bean.value as List<Timeline.Window>? ?: return
            (it.isEmpty().let { isEmpty ->
                if (isEmpty) {
                    // A null or empty queue returns without touching the adapter, which keeps its
                    // previous items.
                    return
                }
                try {
                    val newList: MutableList<Timeline.Window> = mutableListOf()
                    it.forEach {ic->
                        newList.add(ic)
                    }
                    activity.newReleaseAlbumsAdapter.apply {
                        items.clear()
                        items.addAll(newList)
                        notifyDataSetChanged()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            })
        }
    }
}
