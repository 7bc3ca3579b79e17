package ads

/**
 * Receives a config server's answer. HttpRequester calls saveAppConfig and logInfo; the event and
 * ads-config callbacks implement them as onConfigReceived and onLog.
 */
interface ConfigCallback {
    fun onConfigReceived(configInfo: String) {}

    fun onLog(message: String) {}

    fun saveAppConfig(configInfo: String) = onConfigReceived(configInfo)

    fun logInfo(message: String) = onLog(message)
}
