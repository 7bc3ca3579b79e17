package diagnostics

import android.util.Log

/** The app's debug log tree: logs the arguments it is given. */
object LogTree {
    fun log(vararg args: Any?) {
        Log.d("Music", args.joinToString())
    }
}
