package format

import java.util.concurrent.TimeUnit

/** Row subtitles: the non-empty parts joined by " • ", and durations as "m:ss". */
object TextUtils {
    fun joinNonEmpty(vararg parts: String?) = parts.filterNot { it.isNullOrEmpty() }.joinToString(" • ")

    fun formatTime(timeMs: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs)
        return String.format("%d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(minutes))
    }
}
