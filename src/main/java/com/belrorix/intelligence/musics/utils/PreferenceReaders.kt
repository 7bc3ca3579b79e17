/*
 * Top-level blocking readers over the same settings store, for callers that hold a store or a
 * context rather than PreferenceUtils.
 */
package com.belrorix.intelligence.musics.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

fun dataStore(context: Context) = context.dataStore

/** The stored value of [key], or [defaultValue] when unset. */
fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, defaultValue: T): T =
    runBlocking { data.first()[key] ?: defaultValue }

/**
 * Goes through the get extension, so it blocks until the store's first snapshot and falls back to
 * defaultValue for an absent key.
 */
fun <T> readPreference(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T) = store.get(key, defaultValue)

typealias Prefs = PreferenceUtils
