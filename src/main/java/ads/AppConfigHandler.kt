/*
 * Receives a JSON configuration string through ConfigCallback, parses it with Gson into
 * AppConfigBean, and copies selected values into the default MMKV store only when the nested
 * status code is 200. Each lookup takes the first element of every nested list, so a missing level
 * leaves the stored values untouched. The key snap_mmkv_app_cm gets the current time on a save and
 * is reset to 0 on any exception.
 */
package ads

import com.blankj.utilcode.util.l1LL_2
import com.google.gson.Gson
import com.belrorix.intelligence.musics.beans.AppConfigBean
import com.tencent.mmkv.MMKV

// class for handling app configuration
class AppConfigHandler : ConfigCallback {

    override fun logInfo(message: String) {
        l1LL_2.ILllll1(message)
    }

    override fun saveAppConfig(configInfo: String) {
        try {
            l1LL_2.ILllll1(configInfo)
            val config = Gson().fromJson(configInfo, AppConfigBean::class.java)
            if (config != null) {
                l1LL_2.ILllll1("product info before", "product ----- $configInfo")
                // Only a status of exactly 200 at this path leads to any write; a null anywhere in
                // the safe-call chain compares unequal to 200.
                if (config.ymaelo?.firstOrNull()?.rfqhildkpkks?.ufnjdfhe?.firstOrNull()?.yjolftqvviiz?.mzq == 200) { //前置状态码
                    val result = config.ymaelo?.firstOrNull()?.rfqhildkpkks?.ufnjdfhe?.firstOrNull()?.yjolftqvviiz?.xczkh
                    if (result != null) {
                        config.ymaelo?.firstOrNull()?.rfqhildkpkks?.ufnjdfhe?.firstOrNull()?.yjolftqvviiz?.xczkh?.gqf?.let {
                            // The refresh value is written only when gqf is non-null; otherwise
                            // the earlier stored value stays.
                            MMKV.defaultMMKV().putInt("snap_mmkv_refresh", it)
                        }
                        // The timestamp is written before the entry loop, so a later throw in the
                        // loop still reaches the catch, which overwrites it with 0.
                        MMKV.defaultMMKV().putLong("snap_mmkv_app_cm", System.currentTimeMillis())
                        config.ymaelo?.firstOrNull()?.rfqhildkpkks?.ufnjdfhe?.firstOrNull()?.yjolftqvviiz?.xczkh?.ypqi?.let {
                            if (it.isNotEmpty()) {
                                // Entries are matched by their fctaig key, so a repeated key
                                // overwrites the earlier value and unknown keys are ignored.
                                for (data in it) {
                                    if ("standard_line" == data.fctaig) {
                                        MMKV.defaultMMKV().putString("lines", data.dbpfqp)
                                    }
                                    if ("upload_coef" == data.fctaig) {
                                        MMKV.defaultMMKV().putString("coefs", data.dbpfqp)
                                    }
                                    if ("window_period_time" == data.fctaig) {
                                        MMKV.defaultMMKV().putString("sys_tm", data.dbpfqp)
                                    }
                                    if ("lauch_time" == data.fctaig) {
                                        // toInt throws NumberFormatException on non-numeric text
                                        // such as "abc"; that exception lands in the catch and
                                        // clears the timestamp.
                                        MMKV.defaultMMKV().putInt("lauch_time", data.dbpfqp.toInt())
                                    }
                                    l1LL_2.ILllll1("-----line", "${MMKV.defaultMMKV().getString("lines", "")}")
                                    l1LL_2.ILllll1("-----coef", "${MMKV.defaultMMKV().getString("coefs", "")}")
                                    l1LL_2.ILllll1("-----_time", "${MMKV.defaultMMKV().getString("sys_tm", "")}")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            MMKV.defaultMMKV().putLong("snap_mmkv_app_cm", 0)
            e.printStackTrace()
        }
    }
}
