/*
 * Ties an integer kind to an untyped target: the one adapter answers banner-load callbacks,
 * supplies values through get(), and handles install-referrer setup results. Each callback casts
 * target to the type its kind expects, so a caller must pair kind with a target of the matching
 * type. Banner kinds 18, 19 and 20 each pick one screen, and every other kind falls to the
 * search-screen branch. The referrer path saves the referrer string and a source label through
 * MMKV under fixed keys.
 */
package app.sdk

import banner.BannerLoadListener

import inject.ContextModule

import provider.ValueProvider

import android.content.Context
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.MusicComponent
import com.belrorix.intelligence.musics.local.SongListActivity
import com.belrorix.intelligence.musics.ui.artist.ArtistItemActivity
import com.belrorix.intelligence.musics.ui.music.MainPlayer
import com.belrorix.intelligence.musics.ui.search.MusicSearchActivity
import com.tencent.mmkv.MMKV

class SdkAdapter : BannerLoadListener
    , InstallReferrerStateListener
    , ValueProvider {
    // Set once in the constructor and never changed, so one adapter keeps one behaviour for its
    // whole life.
    @JvmField
    val kind: Int

    // Untyped on purpose: each callback casts it, and a null or mismatched target makes that cast
    // throw.
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    // A branch acts only when isLoaded is true and its screen is neither finishing nor destroyed,
    // so a load that completes after the screen closes does nothing.
    override fun onBannerLoaded(isLoaded: Boolean) {
        when (kind) {
            18 -> {
                val activity = target as SongListActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("albumDetBanner  ban load  suc------")
                    activity.showBannerAd()
                }
            }
            19 -> {
                val activity = target as ArtistItemActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("projectDetailBanner  ban load  suc------")
                    activity.showBanner()
                }
            }
            20 -> {
                val player = target as MainPlayer
                if (!player.isFinishing && !player.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("playViewBanner  ban load  suc------")
                    player.showBannerAd()
                }
            }
            else -> {
                val activity = target as MusicSearchActivity
                if (!activity.isFinishing && !activity.isDestroyed && isLoaded) {
                    com.blankj.utilcode.util.l1LL_2.ILllll1("searchResultBanner  ban load  suc------")
                    // Unlike the other branches, this one calls a load method rather than a show
                    // method.
                    activity.loadBannerAd()
                }
            }
        }
    }

    // Kind 17 builds the app's component around the App's context. Otherwise a null package name
    // fails at once instead of being handed to callers that expect a value.
    override fun get(): Any {
        // Each call builds a new MusicComponent, so callers that want one shared instance must
        // keep the first result.
        if (kind == 17) {
            return MusicComponent(ContextModule(target as Context))
        }
        // For any kind but 17, target must be a ContextModule whose context is itself a Context.
        val packageName = ((target as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    // A disconnect is ignored, and nothing reconnects.
    override fun onInstallReferrerServiceDisconnected() {
    }

    // Facebook is checked before Instagram, so a referrer naming both counts as Facebook. The
    // non-organic flag is only ever set to true here, never cleared. On OK the connection is ended
    // once the referrer details have been read, or after an exception.
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The cast runs before the response code is checked, so a wrong target throws for every
        // code.
        val app = target as App
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                com.blankj.utilcode.util.l1LL_2.ILllll1("InstallReferrerClient success")
                try {
                    val client = app.referrerClient
                    // With no client, nothing is read and nothing is ended.
                    if (client != null) {
                        val response: ReferrerDetails? = client.installReferrer
                        if (response != null) {
                            val realReferrer = response.installReferrer
                            com.blankj.utilcode.util.l1LL_2.ILllll1("InstallReferrerClient", "InstallReferrerClient success" + realReferrer)
                            // A null or empty referrer stores nothing, so any earlier
                            // google_refer_source value stays.
                            if (!TextUtils.isEmpty(realReferrer)) {
                                MMKV.ILllll1().putString("snap_mmkv_re_infos", realReferrer)
                                // The match is case-sensitive: a referrer containing "Facebook"
                                // but neither lower-case name is saved with source "other".
                                if (realReferrer.contains("facebook")) {
                                    MMKV.ILllll1().putBoolean("is_non_organic", true)
                                    MMKV.ILllll1().putString("google_refer_source", "facebook")
                                } else if (realReferrer.contains("instagram")) {
                                    MMKV.ILllll1().putBoolean("is_non_organic", true)
                                    MMKV.ILllll1().putString("google_refer_source", "instagram")
                                } else {
                                    MMKV.ILllll1().putString("google_refer_source", "other")
                                }
                            }
                        }
                        // Also reached when the details are null, so the connection still ends.
                        client.endConnection()
                    }
                } catch (e: Exception) {
                    app.referrerClient?.endConnection()
                    e.printStackTrace()
                }
            }
            // Response codes other than these three leave the connection open.
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> app.referrerClient?.endConnection()
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> app.referrerClient?.endConnection()
        }
    }
}
