package config

import androidx.datastore.preferences.core.booleanPreferencesKey

object PrefKeys {
    /** Stop the music when the home screen is closed. */
    @JvmField
    val STOP_MUSIC_ON_EXIT = booleanPreferencesKey("stopMusicOnExit")
}
