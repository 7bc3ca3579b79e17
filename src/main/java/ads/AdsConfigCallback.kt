/*
 * Parses a JSON config string with Gson into MobRequestData and reads the status code sswk along
 * the first element of each nested list. When that code is 200 and wnsou is non-empty, it saves
 * the raw JSON and the current time to MMKV and hands the view to ILI1L_2.LI1LLl().LIll.
 * Otherwise, a response that is not from cache falls back to TensorUtils.requestAdsOnView.
 */
package ads

import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.google.gson.Gson
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.beans.MobRequestData
import com.tencent.mmkv.MMKV
import app.util.TensorUtils

/**
 * When isFromCache is true, neither fallback branch calls TensorUtils.requestAdsOnView, and the
 * flag is also passed on to LIll.
 */
class AdsConfigCallback(private val view: BasicView,
                        private val isFromCache: Boolean) : ConfigCallback {


    override fun onConfigReceived(configInfo: String) {
        try {
            val mobDataPojo: MobRequestData? = Gson().fromJson(configInfo, MobRequestData::class.java)
            if (mobDataPojo != null) {
                // Any empty list or absent field along this chain yields null, so sswk is null and
                // fails the 200 check.
                val sswk = mobDataPojo.ymaelo
                    ?.firstOrNull()
                    ?.rfqhildkpkks
                    ?.ufnjdfhe
                    ?.firstOrNull()
                    ?.yjolftqvviiz
                    ?.sswk
                if (sswk == 200) {
                    val wnsou = mobDataPojo.ymaelo
                        ?.firstOrNull()
                        ?.rfqhildkpkks
                        ?.ufnjdfhe
                        ?.firstOrNull()
                        ?.yjolftqvviiz
                        ?.wnsou
                    if (wnsou.isNullOrEmpty()) {
                        if (!isFromCache) {
                            TensorUtils.requestAdsOnView(view)
                        }
                        return
                    }
                    l1LL_2.ILllll1("vense succcc", "vense suc ----- $configInfo")

                    // The raw configInfo string is stored, not the parsed object, and its save
                    // time goes under a second key.
                    MMKV.ILllll1().putString("snap_mmkv_ads_data", configInfo)
                    MMKV.ILllll1().putLong("snap_mmkv_ads_cm", System.currentTimeMillis())

                    ILI1L_2.LI1LLl().LIll(view, isFromCache)

                } else {
                    if (!isFromCache) {
                        TensorUtils.requestAdsOnView(view)
                    }
                }

            }
        } catch (e: java.lang.Exception) {
            // A parse or storage failure sets the saved time to 0 but leaves the saved data string
            // as it was.
            MMKV.ILllll1().putLong("snap_mmkv_ads_cm", 0L)
            e.printStackTrace()
        }


    }

    override fun onLog(message: String) {

    }
}
