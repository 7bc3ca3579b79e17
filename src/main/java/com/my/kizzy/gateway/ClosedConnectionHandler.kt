/*
 * When the gateway connection closes, passes the current session, if any, to I1I1, then logs a
 * severe message.
 */
package com.my.kizzy.gateway

import io.ktor.websocket.I1I1
import java.util.logging.Level
import java.util.logging.Logger

class ClosedConnectionHandler(private val gateway: Gateway) {
    suspend fun handle() {
        gateway.session?.let { I1I1(it) }
        Logger.getLogger("Kizzy").log(Level.SEVERE, "Gateway: Connection to gateway closed")
    }
}
