package callbacks

import ads.ConfigCallback
import com.blankj.utilcode.util.l1LL_2

/**
 * Logs the config server's answer to an event report.
 */
class RequestCallback(private val kind: Int) : ConfigCallback {
    override fun onConfigReceived(configInfo: String) {
        l1LL_2.ILllll1("event $kind", configInfo)
    }

    override fun onLog(message: String) {
        l1LL_2.ILllll1("event $kind", message)
    }
}
