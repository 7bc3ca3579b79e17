package logging

/** The debug log under the album collector's name. */
object LoggerHolder {
    val logger get() = diagnostics.LogTree
}

/** The debug log under the queue collector's name. */
object Logs {
    val tree get() = diagnostics.LogTree
}
