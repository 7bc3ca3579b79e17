package io.ktor.websocket

/**
 * The screen (LLIIllL1I) that waits for an app-open ad and the ad manager (l111I) that shows it.
 */
class LILlLLIII_2(@JvmField val LLIIllL1I: Any?, @JvmField val l111I: Any?, @JvmField val kind: Int)
