/*
 * Routes a banner-load callback to one of five screen activities: kind picks which activity type
 * target is cast to, and the activity's banner display method runs only when the load succeeded
 * and that activity is neither finishing nor destroyed. target is a var, so a wrapper built by the
 * secondary constructor starts empty and needs its target set before the callback arrives.
 */
package app.tasks

import banner.BannerLoadListener
import com.belrorix.intelligence.musics.MoodDetailsActivity
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity
import com.belrorix.intelligence.musics.ui.collect.CollectActivity
import com.belrorix.intelligence.musics.ui.playlist.PlayListDetActivity
import com.belrorix.intelligence.musics.ui.search.MusicSearchHistoryActivity

/**
 * Holds a single target object and answers many callback and factory interfaces;
 * [kind] selects the behaviour where several of them share one method.
 */
class TypedWrapper(var target: Any?, val kind: Int) : BannerLoadListener {

    override fun onBannerLoaded(loaded: Boolean) {
        // Kinds 23 to 26 map to fixed activities; every other kind, such as 0 or 27, falls to the
        // search-history branch, so target must be of the type its kind selects or the cast
        // throws.
        when (kind) {
            23 -> {
                val activity = target as MoodDetailsActivity
                // The lifecycle checks keep a late callback from touching a screen that is closing
                // or gone; a false loaded does nothing.
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("homeMoodDetailBanner  ban load  suc------")
                    activity.loadBannerAd()
                }
            }
            24 -> {
                val activity = target as AlbumDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("albumDetBanner  ban load  suc------")
                    activity.loadBannerAd()
                }
            }
            25 -> {
                val activity = target as CollectActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("collectBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            26 -> {
                val activity = target as PlayListDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("playListDetBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
            else -> {
                val activity = target as MusicSearchHistoryActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("searchHistoryBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
        }
    }

    /**
     * flag is accepted but not kept; target starts null and must be assigned before onBannerLoaded
     * runs, or the cast throws.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)
}
