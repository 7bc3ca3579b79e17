package appsettings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings: its default preferences; settings is a snapshot of them.
 */
class AppSettingsStore(private val preferences: SharedPreferences) {
    val settings: Map<String, *>
        get() = preferences.all

    companion object {
        @JvmStatic
        fun from(context: Context) = AppSettingsStore(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
