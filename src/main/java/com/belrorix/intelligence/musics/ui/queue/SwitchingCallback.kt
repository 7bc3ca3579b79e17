/*
 * Listens for banner load results on either the queue screen or the home screen, choosing between
 * them by kind. Kind 0 casts the target to QueueActivity, and any other kind casts it to
 * HomeActivity, so a mismatched target fails the cast. The class also sends the user on to one of
 * two home screens.
 */
package com.belrorix.intelligence.musics.ui.queue

import android.content.Intent
import banner.BannerLoadListener
import com.blankj.utilcode.util.l1LL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.tencent.mmkv.MMKV

class SwitchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : BannerLoadListener {

	override fun onBannerLoaded(loaded: Boolean) {
		when (kind) {
			0 -> {
				val queueActivity: QueueActivity = target as QueueActivity
				// The banner is shown only when loading succeeded and the activity is still alive.
				if (!queueActivity.isFinishing && !queueActivity.isDestroyed && loaded) {
					l1LL_2.ILllll1("queueListBanner  ban load  suc------")
					queueActivity.loadQueueBanner()
				}
			}

			else -> {
				val homeActivity: HomeActivity = target as HomeActivity
				if (!homeActivity.isFinishing && !homeActivity.isDestroyed && loaded) {
					l1LL_2.ILllll1("main banner load  suc------")
					homeActivity.showMainBanner()
				}
			}
		}
	}

	/**
	 * Chooses the destination from the is_non_organic flag in the default MMKV store, which
	 * defaults to false, so the local home screen opens unless the flag is true.
	 */
	fun openHomeScreen() {
		// A null target, or one already finishing or destroyed, ends the call without navigating.
		val view = target as BasicView?
		if (view == null || view.isFinishing || view.isDestroyed) {
			l1LL_2.ILllll1("return --------")
			return
		}
		if (MMKV.defaultMMKV()!!.getBoolean("is_non_organic", false)) {
			view.startActivity(Intent(view, HomeActivity::class.java))
		} else {
			view.startActivity(Intent(view, LocalHomeActivity::class.java))
		}
		// Finishing after the launch closes the current screen once the next one has been started.
		view.finish()
	}
}
