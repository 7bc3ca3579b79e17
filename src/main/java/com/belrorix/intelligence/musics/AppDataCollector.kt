package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.utils.AppDataStore

suspend fun collectAppData(app: App) {
    // Suspends for as long as the wrapped preference flow keeps emitting. Each value goes to
    // VisitorDataCollector.
    kotlinx.coroutines.flow.ll111.L1Lll1(PreferenceValueFlow(AppDataStore.dataStore(app).data, 0))
        .collect(VisitorDataCollector(app))
}
