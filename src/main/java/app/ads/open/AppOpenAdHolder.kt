package app.ads.open

import adcallback.AdLoadError
import adload.OpenAd
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.BasicView
import io.ktor.websocket.LILlLLIII_2

/**
 * Loads and keeps the app-open ad. The ad SDK is a stand-in here: a load never fills.
 */
class AppOpenAdHolder(@JvmField val adUnitId: String) {
    /** Kept by the ad manager, which shows it. */
    var appOpenAd: OpenAd?
        get() = ILI1L_2.LI1LLl().appOpenAd
        set(ad) {
            ILI1L_2.LI1LLl().appOpenAd = ad
        }
    var isLoadingAd = false
    var lastLoadTime = 0L

    val loadedAd: OpenAd?
        get() = appOpenAd

    fun load(view: BasicView, waiting: LILlLLIII_2?) {
        if (isLoadingAd) return
        isLoadingAd = true
        Author(this, waiting).onAdFailedToLoad(AdLoadError(3, "No fill."))
    }

    companion object {
        @JvmField
        val instance: Lazy<AppOpenAdHolder> = lazy { AppOpenAdHolder("") }
    }
}
