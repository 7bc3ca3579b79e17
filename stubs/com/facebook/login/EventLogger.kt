// Stand-in for the analytics SDK's event logger under the album screen's spelling: logs the event's name.
package com.facebook.login

object EventLogger {
    fun logEvent(event: String) = LLLIL_2.ILl1L11l(event)
}
