package app.ads.open

import adcallback.AdLoadError
import adload.AdLoadListener
import adload.OpenAd
import com.blankj.utilcode.util.l1LL_2
import com.belrorix.intelligence.musics.BasicView
import io.ktor.websocket.LILlLLIII_2
import java.util.Date

/** App Open AppOpenAd loading callback.  */
class Author(val fetcher: AppOpenAdHolder, activity: LILlLLIII_2?) : AdLoadListener<OpenAd>() {
    val activityReference: LILlLLIII_2? = activity

    override fun onAdLoaded(ad: OpenAd) {
        // Called when an app open ad has loaded.
        fetcher.appOpenAd = ad
        // Cleared before any early return below, so a later load can start even when nothing is
        // shown.
        fetcher.isLoadingAd = false
        fetcher.lastLoadTime = Date().time
        l1LL_2.L1LlL11("AppOpenAdLoadCallback onAdLoaded.")

        // Show the ad right away if the waiting screen is still alive
        val recyclerView = activityReference
            ?: return
        // A destroyed or finishing screen cannot show the ad; it stays in fetcher.
        if ((recyclerView.LLIIllL1I as BasicView)
                .isDestroyed || (recyclerView.LLIIllL1I as BasicView).isFinishing
        ) {
            return
        }
        (recyclerView.l111I as FlushJob).showAd(
            (recyclerView.LLIIllL1I as BasicView)
        )
    }

    override fun onAdFailedToLoad(loadAdError: AdLoadError) {
        // Called when an app open ad has failed to loaded.
        fetcher.isLoadingAd = false
        l1LL_2.L1LlL11("AppOpenAdLoadCallback onAdFailedToLoad: " + loadAdError.message)
    }
}
