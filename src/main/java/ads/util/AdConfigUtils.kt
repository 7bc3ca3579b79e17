/*
 * Decides whether ad positions may be shown by comparing limits read from the "mmkv_music_app"
 * store against local per-day click and show counts kept in the "snap_mmkv" store. Every access to
 * the local store goes through getMmkv, which wipes it when the day of month changes, so
 * recordNativeClick, recordNativeShow and isAdBlocked all see counts for the current day only.
 * isKeepAliveBlocked combines the cold and hot keep-alive positions, isCountryAllowed matches the
 * default locale's region against a fixed list, and getFirstInstallTime reads the package's
 * install time.
 */
package ads.util

import android.content.pm.PackageManager
import com.blankj.utilcode.util.IIIIlLllIL_2
import com.blankj.utilcode.util.l1LL_2
import com.belrorix.intelligence.musics.App
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Locale

object AdConfigUtils {
    var countryAllowed = false
    var adsDisabled = false
    /**
     * Lowercase two-letter region codes, compared by exact string equality in isCountryAllowed, so
     * their order has no effect.
     */
    val COUNTRY_CODES = arrayOf("ie", "ee", "at", "bg", "be", "pl", "dk", "de", "fr", "fi", "nl", "cz", "hr", "lv", "lt", "lu", "ro", "mt", "pt", "se", "cy", "sk", "si", "es", "gr", "hu", "it", "gb", "ch")

    fun isCountryAllowed(): Boolean {
        // The region comes from the default locale, not from SIM or network, and is lowercased
        // with Locale.ROOT so locale-specific casing rules cannot change the match; a locale with
        // no region yields an empty code that matches nothing.
        val currentCountry = Locale.getDefault().country.toLowerCase(Locale.ROOT)
        l1LL_2.ILllll1("currentCountry--- $currentCountry")
        for (countryCode in COUNTRY_CODES) {
            if (countryCode == currentCountry) {
                l1LL_2.ILllll1("currentCountry true")
                return true
            }
        }
        l1LL_2.ILllll1("currentCountry false")
        return false
    }

    /**
     * Maps each known position id to a prefix used only in log lines; any other id gets an empty
     * label, so its log lines carry no prefix.
     */
    fun getPositionLabel(snapValue: Long): String {
        var label = ""
        when(snapValue){
            1922238084375121920L -> label = "homeBanner snap_value pos :"
            1922265517232623616L -> label = "searchResultBanner snap_value pos :"
            1922265804457775104L -> label = "albumDetBanner snap_value pos :"
            1922265944107388928L -> label = "artistDetBanner snap_value pos :"
            1922266104577003520L -> label = "playViewBanner snap_value pos :"
            1922265999555956736L -> label = "queueListBanner snap_value pos :"
            1922553963234988032L -> label = "searchInter snap_value pos :"
            1922554254868484096L -> label = "albumDetInter snap_value pos :"
            1922554377829093376L -> label = "artistDetInter snap_value pos :"
            1922554506886909952L -> label = "playViewsInter snap_value pos :"
            1922554436540567552L -> label = "queueInter snap_value pos :"
            1922497796398780416L -> label = "finishPageInterOne snap_value pos :"
            1922498001811542016L -> label = "finishPageInterTwo snap_value pos :"
            1922179115090710528L -> label = "snap_valueKepCold snap_value pos :"
            1922179420003241984L -> label = "snap_valueKepHot snap_value pos :"
        }
        return label
    }

    fun recordNativeClick(position: Long) {
        val mmkv = getMmkv()
        // The key embeds the position, so each position has its own counter; a missing key reads
        // as 0, so the first click of the day stores 1.
        val count = mmkv.getInt("snap_mmkv_native_click_count-$position", 0) + 1
        l1LL_2.ILllll1("${getPositionLabel(position)} click count =====$count")
        mmkv.putInt("snap_mmkv_native_click_count-$position", count)
    }

    fun recordNativeShow(position: Long) {
        val mmkv = getMmkv()
        val count = mmkv.getInt("snap_mmkv_native_show_count-$position", 0) + 1
        l1LL_2.ILllll1("${getPositionLabel(position)}show  count =====$count")
        mmkv.putInt("snap_mmkv_native_show_count-$position", count)
    }

    /**
     * Only the day of month is compared, so a store last written on the 5th of one month and next
     * opened on the 5th of a later month keeps its counts.
     */
    fun getMmkv(): MMKV {
        val mmkv = MMKV.mmkvWithID("snap_mmkv")
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val sp_day = mmkv.getInt("sp_day", 0)
        if (day != sp_day) {
            // clearAll removes every key including sp_day, which is why sp_day is written back
            // after it; otherwise the next call would read 0 and clear again.
            mmkv.clearAll()
        }
        mmkv.putInt("sp_day", day)
        return mmkv
    }

    /**
     * Returns true (blocked) when the switch is off, when today's local clicks have reached the
     * click limit, or when today's shows have reached the show limit. With click limit 3 and show
     * limit 10, local clicks 2 pass but 10 shows are blocked; a limit of 0 always blocks.
     */
    fun isAdBlocked(position: Long): Boolean {
        //云控点击次数
        val click = MMKV.mmkvWithID("mmkv_music_app").getInt("snap_mmkv_network_click_count-${position}", 0)
        //云控展示次数
        val show = MMKV.mmkvWithID("mmkv_music_app").getInt("snap_mmkv_network_show_count-${position}", 0)
        //云控开关
        val isShow = MMKV.mmkvWithID("mmkv_music_app").getBoolean("snap_mmkv_network_is_show-${position}", false)
        l1LL_2.ILllll1("${getPositionLabel(position)}配置开关" + isShow)
        //拉不到配置不展示
        if (!isShow) {
            // A missing switch reads as false, so a position with no stored config is treated as
            // blocked.
            return true
        }
        //当前云控点击此时：本地统计点击此时
        val clickCount = getMmkv().getInt("snap_mmkv_native_click_count-$position", 0)
        l1LL_2.ILllll1("${getPositionLabel(position)}本地累积点击次数" + clickCount)
        if (clickCount >= click) {
            return true
        }
        //当前云控展示此时：本地统计点展示此时
        val showCount = getMmkv().getInt("snap_mmkv_native_show_count-$position", 0)
        l1LL_2.ILllll1("${getPositionLabel(position)}本地累积展示次数" + showCount)
        return showCount >= show
    }

    fun isKeepAliveBlocked(): Boolean {
        // True only when both keep-alive positions, cold and hot, get true from isAdBlocked.
        if (isAdBlocked(1922179115090710528L) && isAdBlocked(1922179420003241984L)) {
            return true
        }
        return false
    }

    /**
     * Returns 0 when there is no app context or the package lookup fails, so callers cannot tell a
     * failure apart from a zero timestamp.
     */
    fun getFirstInstallTime(): Long {
        try {
            val context = App.appContext
                ?: return 0
            return context.packageManager.getPackageInfo(IIIIlLllIL_2.LIll().packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }
}
