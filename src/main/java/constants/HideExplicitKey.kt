package constants

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The "hide explicit items" setting (false when unset). */
val HideExplicitKey = booleanPreferencesKey("hideExplicit")

val FilterResultsKey = HideExplicitKey
