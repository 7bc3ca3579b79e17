package strings

/** A text that may be missing, shown as empty. */
fun textOrEmpty(text: CharSequence?): CharSequence = text ?: ""

/** Subtitles made of parts: the non-empty ones joined by " • ". */
object ArrayJoiner {
    fun join(vararg parts: String?) = parts.filterNot { it.isNullOrEmpty() }.joinToString(" • ")
}
