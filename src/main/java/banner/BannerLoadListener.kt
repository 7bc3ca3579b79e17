package banner

/**
 * Told whether a screen's banner ad loaded.
 */
interface BannerLoadListener {
    fun onBannerLoaded(isLoaded: Boolean)
}
