/*
 * Maps each Preferences snapshot to the value stored under PreferenceKeys.SELECTED_KEY and
 * forwards it downstream, emitting null when that key is unset.
 */
package com.belrorix.intelligence.musics

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceKeys

class PreferenceKeyCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val selectedValue = value[PreferenceKeys.SELECTED_KEY]
        downstream.emit(selectedValue)
    }
}
