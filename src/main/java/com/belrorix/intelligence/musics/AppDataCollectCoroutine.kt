package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.utils.store
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun AppDataCollectCoroutine(application: App) {

    // distinctUntilChanged skips equal snapshots, so the collector sees only changes.
    application.store.data
        .map { prefs -> prefs }
        .distinctUntilChanged()
        .collect(CookieStateCollector)
}
