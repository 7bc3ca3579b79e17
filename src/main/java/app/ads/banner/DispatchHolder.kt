/*
 * Routes a banner-load callback to one of four screens: the type picks which activity the payload
 * is cast to, and on a successful load that activity's own banner method runs unless it is
 * finishing or destroyed.
 */
package app.ads.banner

import banner.BannerLoadListener
import com.blankj.utilcode.util.l1LL_2
import com.belrorix.intelligence.musics.NewReleaseDetailsActivity
import com.belrorix.intelligence.musics.local.LocalPlayListActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistDetActivity
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import app.tasks.TypedWrapper

/**
 * Holds a single [payload] whose meaning depends on [type]; each interface method
 * reads the payload for the role it serves.
 */
class DispatchHolder(@JvmField var payload: Any?, @JvmField val type: Int) : BannerLoadListener {

    companion object {
        @JvmField
        @Volatile
        var instance: DispatchHolder? = null
    }

    /**
     * Built from a TypedWrapper, the type is 18, which matches no explicit branch, so the
     * wrapper's target must be a HistoryActivity.
     */
    constructor(setup: TypedWrapper) : this(setup.target, 18)

    override fun onBannerLoaded(loaded: Boolean) {
        // Each branch casts the payload unchecked, so it must be the activity class matching the
        // type or the cast throws.
        when (type) {
            27 -> {
                val activity = payload as LocalPlayListActivity
                // Skipping finishing or destroyed activities keeps a late callback from touching a
                // closing screen.
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("queueListBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
            28 -> {
                val activity = payload as ArtistDetActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("artistDetBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
            26 -> {
                val activity = payload as NewReleaseDetailsActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("homeReleaseDetailBanner  ban load  suc------")
                    activity.loadBanner()
                }
            }

            else -> {
                // Every type other than 26, 27 and 28 lands here.
                val activity = payload as HistoryActivity
                if (!activity.isFinishing && !activity.isDestroyed && loaded) {
                    l1LL_2.ILllll1("historyBanner  ban load  suc------")
                    activity.loadBannerAd()
                }
            }
        }
    }
}
