package app.crashreport

import android.os.RemoteException
import com.google.android.gms.internal.ads.l1II
import reporting.Identifier

/**
 * Holds a name whose text form depends on [kind].
 */
class Phase {
    val kind: Int
    var name: String? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(identifier: Identifier) {
        this.kind = 1
        this.name = identifier.value
    }

    /**
     * A RemoteException leaves name null, so toString gives an empty string for this kind 0 instance.
     */
    constructor(profileStateChange: RemoteNameSource) {
        this.kind = 0
        val fetched: String? = try {
            profileStateChange.fetchName()
        } catch (e: RemoteException) {
            l1II.LLIIllL1I()
            null
        }
        this.name = fetched
    }

    constructor(name: String) {
        this.kind = 2
        this.name = name
    }

    /**
     * Kind 0 returns the raw name, kind 2 gives e.g. Phase('x'), and kind 1 falls back to Object's
     * default text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> name ?: ""
            2 -> Helpers.appendTwo(StringBuilder("Phase('"), name, "')")

            else -> super.toString()
        }

    }


}
