package dispatch

/**
 * A task posted to the main thread. What kind 3 (posted by the splash when it moves on) did is not
 * part of this code, so it does nothing here.
 */
class DispatchTask(private val kind: Int) : Runnable {
    override fun run() {
    }
}
