package ads

/** The visitor-data key under the name its reader uses. */
object PreferenceKeys {
    @JvmField
    val valueKey = prefs.PreferenceKeys.VISITOR_DATA
}
