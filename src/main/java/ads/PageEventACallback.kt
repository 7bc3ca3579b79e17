/*
 * Parses a config response with Gson and checks ycet along the first element of each nested list.
 * When it equals 200, it sets the MMKV boolean page_event_a to true. Any other value, a missing
 * field or a null parse leaves the flag unchanged. Exceptions are printed and swallowed.
 */
package ads

import com.blankj.utilcode.util.l1LL_2
import com.google.gson.Gson
import com.belrorix.intelligence.musics.beans.MobRequestData
import com.tencent.mmkv.MMKV

class PageEventACallback : ConfigCallback {
    override fun onConfigReceived(configInfo: String) {
        l1LL_2.ILllll1(configInfo)
        try {
            val mobDataPojo: MobRequestData? = Gson().fromJson(configInfo, MobRequestData::class.java)
            if (mobDataPojo != null) {
                val evce = mobDataPojo.ymaelo
                    ?.firstOrNull()
                    ?.rfqhildkpkks
                    ?.ufnjdfhe
                    ?.firstOrNull()
                    ?.yjolftqvviiz
                    ?.ycet
                // The flag is only ever set to true here, so a later non-200 response never clears
                // it.
                if (evce == 200) {
                    MMKV.ILllll1().putBoolean("page_event_a", true)
                    l1LL_2.ILllll1("AAAApage_event_a suc -----")
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onLog(message: String) {

    }
}
