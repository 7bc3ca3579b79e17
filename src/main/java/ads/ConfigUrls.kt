package ads

/**
 * The config server's addresses. The system property musics.config.url sets the server's base
 * URL (ending in /); the store build's address is not part of this code.
 */
object ConfigUrls {
    @JvmField
    val baseUrl: String = System.getProperty("musics.config.url", "http://localhost/")

    /** Events are POSTed here. */
    @JvmField
    val configUrl = baseUrl + "event"

    @JvmField
    val ADS_CONFIG = baseUrl + "ads/config"

    @JvmField
    val APP_CONFIG = baseUrl + "app/config"
}
