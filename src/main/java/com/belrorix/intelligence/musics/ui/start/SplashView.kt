/*
 * Launch screen that registers with EventBus, records the first-open time, sends a launch request,
 * and then either starts an ad consent request or, when the country check fails, schedules
 * DispatchRunnable mode 23 after a stored number of seconds. An atomic flag lets jumpToMain run
 * only once, and it schedules the same runnable with the same delay. A CancelEvent whose isShow is
 * true clears the handler and sets it to null, which drops pending runnables and makes any later
 * jumpToMain stop early. The back key is consumed while this screen is showing.
 */
package com.belrorix.intelligence.musics.ui.start

import com.airbnb.lottie.L1LlL11
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import openad.OpenAdCallback
import app.ads.banner.DispatchHolder
import app.dispatch.DispatchRunnable
import dispatch.DispatchTask
import app.dispatch.MultiplexedCallback
import app.tasks.TypedWrapper
import app.util.TensorUtils
import callbacks.RequestCallback

import com.blankj.utilcode.util.I1lIL_2
import com.blankj.utilcode.util.l1LL_2
import com.facebook.share.internal.ILI1L_2
import com.google.android.gms.internal.consent_sdk.IIII_2
import com.google.android.gms.internal.consent_sdk.ILl1L11l_2
import com.google.android.gms.internal.consent_sdk.lIlL1II_2
import com.google.android.gms.internal.measurement.l1Il1L1LIL
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.beans.CancelEvent
import com.belrorix.intelligence.musics.databinding.ViewSplashBinding
import com.tencent.mmkv.MMKV

import ads.ConfigUrls
import ads.HttpRequester
import ads.util.AdConfigUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.serialization.json.internal.IlII1_2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashView : BasicView() {


    /**
     * Created in onCreate on the main looper, and set to null by remove(), so every use goes
     * through a null check.
     */
    var handler: Handler? = null

    /**
     * Set by the first jumpToMain call, so every later call returns at once, even from another
     * thread.
     */
    val jumped = AtomicBoolean(false)

    lateinit var binding: ViewSplashBinding

    fun jumpToMain() {
        // getAndSet checks and sets in one atomic step; the flag stays true even when the null
        // check below returns, so a missing handler ends the jump for good.
        if (jumped.getAndSet(true)) {
            return
        }
        if (handler == null) {
            l1LL_2.ILllll1("jumped   err---- ")
            return
        }

        ILI1L_2.LI1LLl().lIll(this)
        I1lIL_2.L1LlL11(DispatchTask(3))

        // The delay is read in seconds with a default of 15, so with no stored value the runnable
        // fires after 15 * 1000 = 15000 ms.
        val time = MMKV.defaultMMKV().getInt("lauch_time", 15)
        handler?.postDelayed(DispatchRunnable(this, 23), time * 1000L)

    }

    /**
     * Does its work only when IlII1_2.l1Il returns a manager: it wires this screen into chained
     * callbacks and submits a request task to the consent information's executor. Right after
     * submitting, it checks L1LlL11() on the same object and calls jumpToMain at once if it is
     * true; otherwise it only passes a message to l1LL_2.ILllll1.
     */
    fun requestAdConsent() {


        val adMangerManger = IlII1_2.l1Il(App.instance)
        adMangerManger?.let {
            val runnable = MultiplexedCallback(it, this, 25)

            val requestConfigParameter = l1Il1L1LIL(this, 16).IlII1()
            val target = TypedWrapper(15, false)
            target.target = requestConfigParameter
            val dispatchHolder = DispatchHolder(target)


            val consentInformation = it.lLlL1I1I as ILl1L11l_2

            //对信息更新添加监听
            val callback = MultiplexedCallback(this, runnable, 26)
            val consentCallback = OpenAdCallback(runnable)

            synchronized(consentInformation.I1I1) { consentInformation.LIll = true }
            val consentRequestTask =
                lIlL1II_2(consentInformation.ILllll1, this, dispatchHolder, callback, consentCallback)
            (consentInformation.ILllll1.l111I as IIII_2).execute(consentRequestTask)
        }
        // The null check is repeated because the let block above does not return early; it also
        // keeps the cast from running on a null manager.
        if (adMangerManger != null && (adMangerManger.lLlL1I1I as ILl1L11l_2).L1LlL11()) {
            l1LL_2.ILllll1("oumeng err 222 ---- ")
            jumpToMain()
        } else {
            l1LL_2.ILllll1("oumeng err  ---- ")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {

            // EventBus throws when a subscriber that is already registered is registered again, so
            // this check lets a repeated onCreate pass.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // 0 means no value is stored, so only the first launch writes the time and later
            // launches keep it.
            if (MMKV.defaultMMKV().getLong("first_open", 0L) == 0L) {
                MMKV.defaultMMKV().putLong("first_open", System.currentTimeMillis())
            }

            // Only sets the flag to true; nothing in this screen sets it back to false.
            if (!AdConfigUtils.isCountryAllowed()) {
                App.regionRestricted = true
            }


            try {


                // Created before the ad and request calls, so an exception from them still leaves
                // a handler for the scheduling below.
                handler = Handler(Looper.getMainLooper())

                val url = ConfigUrls.baseUrl
                TensorUtils.loadAdsIfDue(this, false)
                try {
                    // Failures while getting the pool, building the parameters or posting are
                    // caught here, so the consent or scheduling step below still runs.
                    val executor = HttpRequester.sharedPool.getValue()

                    val request = TensorUtils.buildLaunchParams()

                    executor.postJson(request, RequestCallback(8))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Allowed countries go through the consent request; all others schedule
            // DispatchRunnable mode 23 directly, with the same delay jumpToMain uses.
            if (AdConfigUtils.isCountryAllowed()) {
                requestAdConsent()
            } else {
                val time = MMKV.defaultMMKV().getInt("lauch_time", 15)
                handler?.postDelayed(DispatchRunnable(this, 23), time * 1000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Passing null removes every pending runnable and message, so nothing scheduled fires
        // after the screen is destroyed.
        handler?.removeCallbacksAndMessages(null)
        binding.animationView.L1LlL11()

    }


    /**
     * Delivered on the main thread, the same looper the handler runs on, so clearing it does not
     * overlap with its own callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun remove(event: CancelEvent?) {
        l1LL_2.ILllll1(" EventAdvenseRemove------")
        if (event == null) return
        // Only an event whose isShow() is true cancels; with the handler set to null, a later
        // jumpToMain marks itself jumped and returns without scheduling anything.
        if (event.isShow()) {
            try {
                handler?.removeCallbacksAndMessages(null)
                handler = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the user cannot leave this screen with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }
}
