package ads

/**
 * The config server's addresses. The system property musics.config.url sets the server's base
 * URL (ending in /); the store build's address is not part of this code.
 */
object ConfigUrls {
    val baseUrl: String
        get() = System.getProperty("musics.config.url", "http://localhost/")

    /** Events are POSTed here. */
    val configUrl get() = baseUrl + "event"

    val ADS_CONFIG get() = baseUrl + "ads/config"

    val APP_CONFIG get() = baseUrl + "app/config"
}
