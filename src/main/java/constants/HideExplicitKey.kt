package constants

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Hide explicit items (default false). */
val HideExplicitKey = booleanPreferencesKey("hideExplicit")
