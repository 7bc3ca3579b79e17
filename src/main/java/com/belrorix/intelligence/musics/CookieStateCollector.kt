/*
 * Receives cookie strings from a flow and stores the raw string and a name-to-value map on the
 * shared LLLIL_2.ILllll1 instance.
 */
package com.belrorix.intelligence.musics

import com.torsanix.innertube.LLLIL_2
import kotlinx.coroutines.flow.FlowCollector

object CookieStateCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val instance = LLLIL_2.ILllll1
        instance.LIll = value
        // Cookie string "name=value; name2=value2" parsed into a name to value map
        instance.lIll = if (value == null) emptyMap() else value.split("; ")
            .filter { it.length > 0 }
            .associate { str ->
                val split = str.split("=")
                Pair(split[0], split[1])
            }
    }
}
