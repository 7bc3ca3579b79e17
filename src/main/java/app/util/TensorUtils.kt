/*
 * Builds flat parameter maps for reporting requests and sends some of them through the shared
 * HttpRequester. Each of the four map builders fills the same base fields from Build,
 * App.appContext, helper calls and the default MMKV store, then writes its own literal under
 * "zph". The launch, page-event and event builders also attach a Gson JSON string under "ebdf",
 * produced by LauArgs, buildPageParams or buildJsonInfoArgs. MMKV holds the shared state: stored
 * attribution values are read into the payloads, boolean flags gate one-time reports, and
 * timestamps gate hourly config fetches. The report methods and loadAdsIfDue choose a builder and
 * a callback class, and those callbacks handle the responses.
 */
package app.util

import adstats.EmitStateMachine
import ads.AdsConfigCallback
import ads.AppConfigHandler
import ads.ConfigUrls
import ads.HttpRequester
import ads.InstallEventCallback
import ads.PageEventACallback
import ads.PageEventBCallback
import ads.ViewActionTask
import ads.util.AdConfigUtils
import android.os.Build
import android.text.TextUtils
import app.ads.open.TimeoutConfig
import com.blankj.utilcode.util.I1I1_2
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.l1LL_2
import com.bumptech.glide.lIll
import com.facebook.login.LLLIL_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.consent_sdk.ILl1L11l_2
import com.google.gson.Gson
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.beans.JsonInfoArgs
import com.belrorix.intelligence.musics.beans.LauArgs
import com.belrorix.intelligence.musics.beans.PageArgs
import com.tencent.mmkv.MMKV
import java.util.HashMap
import kotlinx.serialization.json.internal.IlII1_2

/**
 * Holds only the apiType given at construction; all the behavior shown here lives in the companion
 * object, so callers use it without an instance.
 */
class TensorUtils(val apiType: Int) {

    companion object {
        /**
         * Resolved on every read rather than cached, and yields "" when App.appContext is null, so
         * a missing context puts an empty name in the maps instead of failing.
         */
        val APP_NAME_TWO: String
            get() = App.appContext?.getString(R.string.app_name_two) ?: ""
        /**
         * Uses the same empty-string fallback as APP_NAME_TWO; only APP_NAME_TWO is written into
         * the maps below.
         */
        val APP_NAME_ONE: String
            get() = App.appContext?.getString(R.string.app_name_one) ?: ""

        /**
         * Fills the base field set tagged "10003" and carries no "ebdf" payload. If any step
         * throws, the catch ends filling, so the caller still gets a non-null map holding only the
         * keys set before the failing step. For example, a failure reading "rpu" leaves out
         * "cmpzhu" and every key after it.
         */
        fun buildInstallParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10003"
                // Taken when the map is built, so two maps built a moment apart differ in this
                // field.
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                // Optional keys are omitted rather than sent empty: "eqr", "rpu" and "izzolj"
                // appear only when their source is non-empty.
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                // TextUtils.isEmpty is true for both null and "", so a missing ad_id leaves the
                // key out entirely.
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }

                // Logs the whole map as text; this runs only when every step above succeeded.
                l1LL_2.ILllll1(param.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return param
        }

        /**
         * Repeats the base fields with "10005", then adds a LauArgs JSON under "ebdf" and a
         * "smxly" value.
         */
        fun buildLaunchParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10005"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                // The inner try keeps a serialization failure local: "ebdf" is then "" and the
                // rest of the map is still built.
                var jsonInfo = ""
                try {
                    val gson = Gson()
                    val jsonInfoArgs = LauArgs()
                    // The value is "Cold" when AdConfigUtils.isCountryAllowed() returns true and
                    // "Warm" otherwise; buildJsonInfoArgs applies the same rule.
                    jsonInfoArgs.setPhtbta(if (AdConfigUtils.isCountryAllowed()) "Cold" else "Warm")
                    jsonInfo = gson.toJson(jsonInfoArgs)
                } catch (ignored: java.lang.Exception) {
                    ignored.printStackTrace()
                }
                param["ebdf"] = jsonInfo

                // Plain text concatenation with no separator: if the clock reads 5000 and
                // lIll.L1Lll1 returns 12, the value is "500012".
                param["smxly"] =
                    System.currentTimeMillis().toString() + "" + lIll.L1Lll1(App.appContext)
                l1LL_2.ILllll1(param.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return param
        }

        /**
         * Repeats the base fields with "10009" and puts the raw buildPageParams JSON under "ebdf".
         * Both reportEventsA and reportEventsB send this map.
         */
        fun buildPageEventParams(): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10009"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                // buildPageParams catches its own errors and returns "" on failure, so "ebdf"
                // always holds a String here.
                val jsonInfo = buildPageParams()
                param["ebdf"] = jsonInfo
                param["smxly"] =
                    System.currentTimeMillis().toString() + "" + lIll.L1Lll1(App.appContext)

                l1LL_2.ILllll1(param.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return param
        }

        /**
         * Repeats the base fields with "10001". Unlike the launch and page builders, it stores
         * IIIIlLllIL_2.I1I1 applied to the JSON rather than the JSON itself, and it writes no
         * "smxly" key.
         */
        fun buildEventParams(
            first: Double,
            time: Long,
            data: EmitStateMachine,
            af_status: String,
            af_refer: String
        ): HashMap<String, Any?> {
            val param = HashMap<String, Any?>()
            try {
                param["sisdkn"] = I1I1_2.L1LlL11()
                param["apwm"] = "Android"
                param["gdd"] = Build.BRAND
                param["okdo"] = Build.MODEL
                param["zph"] = "10001"
                param["yrcjg"] = System.currentTimeMillis().toString() + ""
                if (!TextUtils.isEmpty(IIIIlLllIL_2.l1LL().localClassName)) {
                    param["eqr"] = IIIIlLllIL_2.l1LL().localClassName
                }

                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + "")) {
                    param["rpu"] = MMKV.defaultMMKV().getString("snap_mmkv_re_infos", "") + ""
                }
                // If serialization fails, the empty string is what gets passed to
                // IIIIlLllIL_2.I1I1.
                val jsonInfo =
                    buildJsonInfoArgs(first, time, data, af_status, af_refer)
                param["ebdf"] = IIIIlLllIL_2.I1I1(jsonInfo)
                param["cmpzhu"] = APP_NAME_TWO
                param["rntqxe"] = lIll.L1Lll1(App.appContext).toString() + ""
                param["vrqp"] = Build.VERSION.RELEASE
                param["pxwaw"] = I1I1_2.ILllll1()
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("ad_id", ""))) {
                    param["izzolj"] = MMKV.defaultMMKV().getString("ad_id", "").toString() + ""
                }
                l1LL_2.ILllll1(param.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return param
        }

        /**
         * Reads five stored values into PageArgs and returns Gson's JSON, or "" if anything
         * throws. Missing keys fall back to defaults: "" for the three prefixed fields, so an
         * unset af_media_source yields just "mediaSource"; "local" for current_page; and "empty"
         * for google_refer_source.
         */
        fun buildPageParams(): String {
            var jsonInfo = ""
            try {
                val gson = Gson()
                val jsonInfoArgs = PageArgs()
                jsonInfoArgs.setSnapMediaSource("mediaSource" + MMKV.defaultMMKV()
                    .getString("af_media_source", ""))
                jsonInfoArgs.setSnapCampaign(
                    "campaign" + MMKV.defaultMMKV()
                        .getString("af_campaign", "")
                )
                jsonInfoArgs.setSnapAFUser(
                    "snapAFUser" + MMKV.defaultMMKV()
                        .getString("af_status", "")
                )
                jsonInfoArgs.setCurrentUserPage(
                    MMKV.defaultMMKV()
                        .getString("current_page", "local")
                )
                jsonInfoArgs.setGoogleRefer(
                    MMKV.defaultMMKV()
                        .getString("google_refer_source", "empty")
                )
                jsonInfo = gson.toJson(jsonInfoArgs)
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
            return jsonInfo
        }

        /**
         * Combines the caller's arguments, counters from the EmitStateMachine and stored
         * attribution values into one JSON string. It returns "" if any step throws, including the
         * cast of adName.
         */
        fun buildJsonInfoArgs(
            first: Double,
            time: Long,
            data: EmitStateMachine,
            af_status: String,
            af_refer: String
        ): String {
            var jsonInfo = ""
            try {
                val gson = Gson()
                val jsonInfoArgs = JsonInfoArgs()
                // Slashes become dashes, so "a/b" is sent as "a-b".
                jsonInfoArgs.setGmifru(af_status.replace("/", "-"))
                jsonInfoArgs.setBfjzjt("Show")
                jsonInfoArgs.setPhtbta(if (AdConfigUtils.isCountryAllowed()) "Cold" else "Warm")
                jsonInfoArgs.setYjjyhq(af_refer)
                jsonInfoArgs.setMwy(time.toString())
                jsonInfoArgs.setInahpn(data.openCount.toString())
                // The cast to String? throws when adName holds a non-null value of another type;
                // the catch then turns the whole result into "".
                jsonInfoArgs.setVpst(data.adName as String?)
                jsonInfoArgs.setCbpsy(data.preloadCount.toString())

                jsonInfoArgs.setDui(
                    lIll.lIll(App.appContext)
                        .lowercase()
                )
                jsonInfoArgs.setBoxc("AdMob")
                jsonInfoArgs.setSnapFInstall(AdConfigUtils.getFirstInstallTime().toString())
                jsonInfoArgs.setSnapFValue(first.toString())
                jsonInfoArgs.setSnapFOpens(
                    MMKV.defaultMMKV().getLong("first_open", 0).toString()
                )
                // Elapsed seconds since first install, using integer division: a difference of
                // 90500 ms gives "90".
                jsonInfoArgs.setSnapPastTm(
                    ((System.currentTimeMillis() - AdConfigUtils.getFirstInstallTime()) / 1000)
                        .toString()
                )
                // These four setters use the same keys, prefixes and defaults as buildPageParams,
                // so both payloads agree on these fields.
                jsonInfoArgs.setSnapMediaSource("mediaSource" + MMKV.defaultMMKV()
                    .getString("af_media_source", ""))
                jsonInfoArgs.setSnapCampaign(
                    "campaign" + MMKV.defaultMMKV()
                        .getString("af_campaign", "")
                )
                jsonInfoArgs.setSnapAFUser(
                    "snapAFUser" + MMKV.defaultMMKV()
                        .getString("af_status", "")
                )
                jsonInfoArgs.setGoogleRefer(
                    MMKV.defaultMMKV()
                        .getString("google_refer_source", "empty")
                )
                jsonInfoArgs.setCurrentUserPage(
                    MMKV.defaultMMKV()
                        .getString("current_page", "local")
                )

                jsonInfo = gson.toJson(jsonInfoArgs)
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
            return jsonInfo
        }

        /**
         * Runs two independent once-only steps. page_event_a is only read here and never written,
         * so the post repeats on every call until other code stores true under that key.
         * firebase_event_a is set right after its call, so that step runs once per MMKV store. Any
         * exception is caught, so a failed post also skips the second step.
         */
        fun reportEventsA() {
            try {
                if (!MMKV.defaultMMKV().getBoolean("page_event_a", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildPageEventParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, PageEventACallback())
                }
                if (!MMKV.defaultMMKV().getBoolean("firebase_event_a", false)) {
                    LLLIL_2.ILl1L11l("app_local")
                    MMKV.defaultMMKV().putBoolean("firebase_event_a", true)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Mirrors reportEventsA with page_event_b, firebase_event_b, "app_snap" and
         * PageEventBCallback. The two methods share no flags, so each one's steps run regardless
         * of the other.
         */
        fun reportEventsB() {
            try {
                if (!MMKV.defaultMMKV().getBoolean("page_event_b", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildPageEventParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, PageEventBCallback())
                }
                if (!MMKV.defaultMMKV().getBoolean("firebase_event_b", false)) {
                    LLLIL_2.ILl1L11l("app_snap")
                    MMKV.defaultMMKV().putBoolean("firebase_event_b", true)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A null view makes iView!! throw, and the catch absorbs it, so nothing is requested; a
         * finishing or destroyed view returns early. Otherwise the task is posted only when
         * App.consentBypass is true or the check on the object cast to ILl1L11l_2 returns true. A
         * failed cast is also caught.
         */
        fun requestAdsOnView(iView: BasicView?) {
            try {
                if (iView!!.isFinishing || iView.isDestroyed) {
                    return
                }
                if (App.consentBypass
                    || (IlII1_2.l1Il(App.appContext).lLlL1I1I as ILl1L11l_2).L1LlL11()
                ) {
                    iView.runOnUiThread(ViewActionTask(iView, 0))
                } else {
                    l1LL_2.ILllll1("---- canRequestAds ---- error")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs three independent steps: ads config refresh, app config refresh, then a one-time
         * install report. Only the third is inside a try, so an exception in the first two
         * propagates to the caller and skips the later steps.
         */
        fun loadAdsIfDue(v: BasicView, force: Boolean) {
            // 1小时更新一次
            if (System.currentTimeMillis() - MMKV.defaultMMKV()
                    .getLong("snap_mmkv_ads_cm", 0) > 3600000
            ) {
                HttpRequester.sharedPool.getValue()
                    .get(HashMap(), ConfigUrls.ADS_CONFIG, AdsConfigCallback(v, force))
            } else {
                // With fresh config and force false, ILI1L_2.LI1LLl().LIll(v, false) is called
                // directly. With force true and fresh config, this step does nothing.
                if (!force) {
                    val config = TimeoutConfig.shared
                    ILI1L_2.LI1LLl().LIll(v, false)
                }
            }

            // 1小时更新一次
            if (System.currentTimeMillis() - MMKV.defaultMMKV()
                    .getLong("snap_mmkv_app_cm", 0) > 3600000
            ) {
                // Follows the same one-hour rule on its own timestamp; AppConfigHandler receives
                // neither v nor force.
                HttpRequester.sharedPool.getValue()
                    .get(HashMap(), ConfigUrls.APP_CONFIG, AppConfigHandler())
            }

            try {
                // install_event is only read here, so the install post repeats on each call until
                // other code stores true under that key.
                if (!MMKV.defaultMMKV().getBoolean("install_event", false)) {
                    val requester = HttpRequester.sharedPool.getValue()
                    val params = buildInstallParams()
                    val url = ConfigUrls.ADS_CONFIG
                    requester.postJson(params, InstallEventCallback())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
