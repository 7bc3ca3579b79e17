/*
 * Stores an advertising identifier under the "ad_id" key of the default MMKV store. It asks Google
 * Play services for the device's advertising ID and falls back to a random UUID. An id that is
 * already stored and non-empty is kept.
 */
package com.belrorix.intelligence.musics

import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

suspend fun initAdId(application: App) {
    try {
        // withTimeoutOrNull gives null after 15000 ms, and runInterruptible lets that timeout
        // interrupt the thread blocked in the lookup.
        val createId = withTimeoutOrNull(15 * 1000L) {
            runInterruptible(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(application).id
                } catch (e: Exception) {
                    null
                }
            }
        }
        val adId = createId ?: UUID.randomUUID().toString()
        if (TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
            MMKV.defaultMMKV().putString("ad_id", adId)
        }
    } catch (e: Exception) {
        // the stored id stays unchanged when the lookup fails
    }

}
