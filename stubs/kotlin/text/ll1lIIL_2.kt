package kotlin.text

// The standard library's text functions under the names the app's code calls (built with
// -Xallow-kotlin-package).

/** contains(other, ignoreCase). */
fun CharSequence.llI1LlI11(other: CharSequence, ignoreCase: Boolean) = contains(other, ignoreCase)

object ll1lIIL_2 {
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun ILLILlI(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
