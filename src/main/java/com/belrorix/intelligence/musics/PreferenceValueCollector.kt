/*
 * Forwards each DataStore Preferences snapshot downstream as the value stored under
 * PreferenceKeys.valueKey, or as null when that key is absent.
 */
package com.belrorix.intelligence.musics

import androidx.datastore.preferences.core.Preferences

import ads.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.valueKey])
    }
}
