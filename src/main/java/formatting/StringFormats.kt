package formatting

/** Subtitle text: the non-empty parts joined with " • ", and durations as m:ss. */
object StringFormats {
    @JvmStatic
    fun joinNonNull(vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(" • ")

    @JvmStatic
    fun makeSubtitle(vararg parts: String?): String = joinNonNull(*parts)

    /** Milliseconds as m:ss (h:mm:ss from an hour); null stays null. */
    @JvmStatic
    fun formatDuration(millis: Long?): String? {
        if (millis == null) return null
        val seconds = millis / 1000
        return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else "%d:%02d".format(seconds / 60, seconds % 60)
    }
}

fun joinSubtitle(vararg parts: String?): String = StringFormats.joinNonNull(*parts)
