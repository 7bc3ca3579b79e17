package com.belrorix.intelligence.musics.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The app's settings store. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val Context.store: DataStore<Preferences>
    get() = dataStore

object AppDataStore {
    @JvmStatic
    fun dataStore(context: Context) = context.dataStore
}

object PreferenceUtils {
    /** The settings as they are now. */
    @JvmStatic
    fun getPreferences(context: Context): Preferences = runBlocking { context.dataStore.data.first() }

    @JvmStatic
    fun <T> get(preferences: Preferences, key: Preferences.Key<T>, defaultValue: T): T = preferences[key] ?: defaultValue
}

/** One stored value, or defaultValue when unset. */
suspend fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, defaultValue: T): T = data.first()[key] ?: defaultValue
