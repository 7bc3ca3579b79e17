/*
 * Collects the model's queueTitle flow and writes each emitted title, null included, into the
 * activity's title view. A null flow returns at once; otherwise the block stays suspended in
 * collect.
 */
package com.belrorix.intelligence.musics.ui.queue

import com.belrorix.intelligence.musics.viewmodels.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/** Suspend block collecting [HomeViewModel.queueTitle]. */
class QueueCollectLambda(
    private val model: HomeViewModel,
    private val activity: QueueActivity,
) {
    suspend fun CoroutineScope.invoke() {
        val flow = model.queueTitle ?: return
        flow.collect(
            kotlinx.coroutines.flow.FlowCollector<String?> { newTitle ->
                activity.binding.titleText.text = newTitle
            },
        )
    }
}
