package prefs

import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the music service's session state in the settings store. */
object PreferenceKeys {
    @JvmField
    val VISITOR_DATA = stringPreferencesKey("visitorData")

    /** The music service's cookie. */
    @JvmField
    val SELECTED_KEY = stringPreferencesKey("innerTubeCookie")
}
