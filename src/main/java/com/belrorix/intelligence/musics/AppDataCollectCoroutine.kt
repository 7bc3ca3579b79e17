/*
 * Feeds store data through SwitchingFlow to CookieStateCollector, skipping each value equal to the
 * one before, and suspends while collection runs.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.utils.store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun AppDataCollectCoroutine(application: App) {

    (SwitchingFlow(application.store.data, 0) as Flow<String?>)
        .distinctUntilChanged()
        .collect(CookieStateCollector)
}
