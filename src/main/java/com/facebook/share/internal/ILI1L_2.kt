package com.facebook.share.internal

import android.app.Activity
import adload.OpenAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The app's ad manager (LI1LLl()) and the small helpers that were merged into the same class.
 * The ad part is a stand-in for the ad SDK, which cannot be had here: no ad ever loads, so every
 * cached ad is null and no load calls back. The object store keeps each class's list as JSON in MMKV.
 */
class ILI1L_2 private constructor() {
    /** A loaded interstitial: the screen shows it once. */
    interface Interstitial {
        fun show(activity: Activity)
    }

    /** The interstitial that is ready to show. */
    @JvmField
    var l1LL: Interstitial? = null

    /** The loaded app-open ad. */
    var appOpenAd: OpenAd? = null

    /** The interstitial kept for the home screen's back key. */
    var cachedInterstitial: Interstitial? = null

    /** Shows the interstitial of the given placement when one is ready. */
    fun ILllll1(spaceId: Long, activity: Activity) {
        l1LL?.show(activity)
    }

    /** Requests the interstitial of the given placement. */
    fun L1LlL11(spaceId: Long, listener: Any?) {
    }

    /** Shows the app-open ad on the splash screen when one is ready. */
    fun lIll(activity: Activity) {
    }

    /** Shows the loaded app-open ad. */
    fun showAd(activity: Activity) {
        appOpenAd?.show(activity)
    }

    /** Applies a new ads config for the screen; a fresh config starts loading the placements. */
    fun LIll(activity: Activity, fromCache: Boolean) {
    }

    /** The loaded native ad of the placement, or null. */
    fun L1Lll1(spaceId: Long, activity: Activity): Any? = null

    fun getCachedNativeAd(spaceId: Long, activity: Activity): Any? = null

    /** Loads a banner; the listener hears only of a loaded ad. */
    fun I1I1(spaceId: Long, listener: Any?) {
    }

    fun loadNativeAd(spaceId: Long, callback: Any?) {
    }

    companion object {
        private val manager = ILI1L_2()

        @JvmStatic
        fun LI1LLl(): ILI1L_2 = manager

        /** Every stored object of the prototype's class. */
        @JvmStatic
        fun <T : Any> l111I(prototype: T): ArrayList<T> {
            val json = MMKV.defaultMMKV().getString("store_" + prototype.javaClass.name, null) ?: return ArrayList()
            return Gson().fromJson(json, TypeToken.getParameterized(ArrayList::class.java, prototype.javaClass).type)
        }

        /** Replaces the stored list of the elements' class, an empty list too. */
        @JvmStatic
        inline fun <reified T : Any> lLlL1I1I(list: List<T>) {
            MMKV.defaultMMKV().putString("store_" + T::class.java.name, Gson().toJson(list))
        }

        @JvmStatic
        fun <T : Any> L1Lll1(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
    }
}
