/*
 * Receives AppsFlyer conversion data and records it in the default MMKV store. The flag
 * is_non_organic is set to true when the status is exactly "Non-organic", the media source
 * contains "facebook" in any case, or the campaign contains "0006". This code never writes false,
 * so an earlier true stays in place. After the checks, the three raw values are copied under af_
 * keys. The other callbacks do nothing.
 */
package com.belrorix.intelligence.musics

import android.text.TextUtils
import com.appsflyer.AppsFlyerConversionListener
import com.tencent.mmkv.MMKV

class AttributionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
        try {
            // A non-String value makes this cast throw, and the catch below then skips every later
            // write.
            val afStatus: String? = conversionDataMap.get("af_status") as String?
            if (!TextUtils.isEmpty(afStatus)) {
                // The comparison is case-sensitive, so "non-organic" does not set the flag.
                if (afStatus.equals("Non-organic")) {
                    MMKV.defaultMMKV().putBoolean("is_non_organic", true)
                }
            }
            val afMediaSource: String? = conversionDataMap.get("media_source") as String?
            if (!TextUtils.isEmpty(afMediaSource)) {
                if (afMediaSource?.contains("facebook", true) == true) {
                    MMKV.defaultMMKV().putBoolean("is_non_organic", true)
                }
            }
            val afCampaign: String? = conversionDataMap.get("campaign") as String?
            if (!TextUtils.isEmpty(afCampaign)) {
                if (afCampaign?.contains("0006") == true) {
                    MMKV.defaultMMKV().putBoolean("is_non_organic", true)
                }
            }
            // These writes run whether or not any flag check matched, and they store the values as
            // given, including absent ones.
            MMKV.defaultMMKV().putString("af_media_source", (conversionDataMap.get("media_source") as String?))
            MMKV.defaultMMKV().putString("af_campaign", (conversionDataMap.get("campaign") as String?))
            MMKV.defaultMMKV().putString("af_status", (conversionDataMap.get("af_status") as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConversionDataFail(errorMessage: String) {

    }

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {

    }

    override fun onAttributionFailure(p0: String?) {

    }

}
