/*
 * Tracks a full-screen app-open ad's lifecycle: start and impression set AdConfigUtils.adsDisabled
 * to true, while dismissal or a show failure sets it back to false. Start and the first show
 * record events with delayMillis.
 */
package app.ads.open

import adcallback.PrivacySettings
import com.belrorix.intelligence.musics.App
import ads.util.AdConfigUtils
import aderror.AdShowError

class AppOpenFullScreenCallback(val delayMillis: Long) : PrivacySettings() {

    var shown = false
    override fun onAdShown() {
        try {
            // The shown flag records the click at most once per callback instance, even if
            // onAdShown fires repeatedly.
            if (!shown) {
                shown = true
                AdConfigUtils.recordNativeClick(delayMillis)
            }
            App.instance
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdFailedToShow(adError: AdShowError) {
        AdConfigUtils.adsDisabled = false
    }

    override fun onAdDismissed() {
        AdConfigUtils.adsDisabled = false
    }

    override fun onAdStarted() {
        AdConfigUtils.adsDisabled = true
        AdConfigUtils.recordNativeShow(delayMillis)
    }

    override fun onAdImpression() {
        AdConfigUtils.adsDisabled = true
    }
}
