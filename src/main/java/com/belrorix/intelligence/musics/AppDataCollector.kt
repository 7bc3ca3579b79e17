/*
 * Hands each distinct value read from the app's data store to a VisitorDataCollector.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.utils.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectAppData(app: App) {
    (PreferenceValueFlow(AppDataStore.dataStore(app).data, 0) as Flow<String?>).distinctUntilChanged()
        .collect(VisitorDataCollector(app))
}
