package app.ads.open

/**
 * The app-open ad's load timeout. It is part of the ad stand-in: no ad loads here, so a timeout
 * has nothing to cancel.
 */
class TimeoutConfig {
    fun onTimeout() {
    }

    companion object {
        @JvmField
        val shared = TimeoutConfig()
    }
}
