/*
 * Stores and publishes visitor data from each emitted value, falling back to a fetched or built-in
 * token when none is given.
 */
package com.belrorix.intelligence.musics

import androidx.datastore.preferences.core.edit
import com.belrorix.intelligence.musics.utils.dataStore
import com.torsanix.innertube.LLLIL_2
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceKeys

class VisitorDataCollector(val app: App) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        saveVisitorData(value)
    }

    suspend fun saveVisitorData(initialData: String?) {
        // The literal text "null" is treated as absent. For example, emitting "null" triggers a
        // fetch, just as a real null does.
        val normalizedInitial = initialData.takeIf { it != "null" }
        // Only a freshly fetched value is stored; the built-in fallback is used without saving it.
        val visitorToken = normalizedInitial ?: LLLIL_2.LIL1LI().getOrNull()?.also { generated ->
            app.dataStore.edit { it[PreferenceKeys.VISITOR_DATA] = generated }
        } ?: "CgtsZG1ySnZiQWtSbyiMjuGSBg%3D%3D"
        // The chosen token is set on a shared field whichever source it came from: the input, a
        // fetch, or the fallback.
        LLLIL_2.ILllll1.I1I1 = visitorToken
    }
}
