/*
 * Each callback adapts renderer events into a fixed sequence of caller lambdas and owns the ad's
 * teardown, destroying the ad on close before telling the caller. Feed callbacks also track shown
 * ads in AdAutoRelease. Interstitial and splash callbacks fold close and error into a single
 * onFinished, and reward callbacks turn the earned flag into a result code. The Local*
 * interstitial and reward variants pass no activity.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.profileinstaller.ResultDispatchRunnable
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper

/**
 * The render callbacks AdLoaders builds: they turn renderer events into the caller's lambdas.
 */
internal open class FeedAdCallback(
    private val onShow: () -> Unit,
    private val autoRelease: AdAutoRelease,
    private val onAdError: (Int) -> Unit,
) : AdRenderCallback {
    /**
     * The ad is registered with autoRelease before onShow runs, so whatever onShow triggers
     * already finds it tracked.
     */
    override fun onAdShow(ad: Ad) {
        autoRelease.addAd(ad)
        onShow()
    }

    /**
     * Unregisters the ad before destroying it; no caller lambda runs on close.
     */
    override fun onAdClose(ad: Ad) {
        autoRelease.removeAd(ad)
        ad.destroy()
    }

    override fun onError(code: Int) = onAdError(code)
}

internal class LocalFeedAdCallback(onShow: () -> Unit, autoRelease: AdAutoRelease, onAdError: (Int) -> Unit) :
    FeedAdCallback(onShow, autoRelease, onAdError)

/**
 * onFinished runs once: when the ad closes or cannot be shown.
 */
internal open class InterstitialAdCallback(
    activity: Activity?,
    private val onShow: () -> Unit,
    private val onFinished: () -> Unit,
) : AdRenderCallback {
    /**
     * Guards onFinished, so an error followed by a close, or a second close, still calls it only
     * once.
     */
    private var finished = false

    override fun onAdShow(ad: Ad) = onShow()

    override fun onAdClose(ad: Ad) {
        // The ad is destroyed on every close, even if onFinished already ran after an error.
        ad.destroy()
        finish()
    }

    override fun onError(code: Int) = finish()

    private fun finish() {
        if (finished) return
        finished = true
        onFinished()
    }
}

internal class LocalInterstitialAdCallback(onShow: () -> Unit, onFinished: () -> Unit) :
    InterstitialAdCallback(null, onShow, onFinished)

internal open class SplashAdCallback(activity: Activity, onShow: () -> Unit, onFinished: () -> Unit) :
    InterstitialAdCallback(activity, onShow, onFinished)

internal class LocalSplashAdCallback(activity: Activity, onShow: () -> Unit, onFinished: () -> Unit) :
    SplashAdCallback(activity, onShow, onFinished)

/**
 * After the close, the result goes through ResultDispatchRunnable on the main thread: 200 (rewarded) calls onReward,
 * any other code onInvalid. While a network reward ad plays, the app's tip view covers its bottom.
 */
internal open class RewardAdCallback(
    private val activity: Activity?,
    private val onClose: () -> Unit,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit,
) : RewardAdRenderCallback {
    /**
     * Set only by onRewardEarned and never cleared.
     */
    private var rewarded = false
    private var tip: View? = null

    /**
     * House reward ads pass no activity, so they return here and never get a tip.
     */
    override fun onAdShow(ad: Ad) {
        val activity = activity ?: return
        // Any failure while building or attaching the tip is logged and swallowed, so the ad goes
        // on without it.
        runCatching {
            val floatView = AdSdk.config.rewardCustomFloatView
            val view = floatView.createView(activity.layoutInflater)
            floatView.bindView(view)
            view.elevation = 1000f
            activity.findViewById<FrameLayout>(android.R.id.content).addView(
                view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            )
            tip = view
        }.onFailure { AdLog.warn("CJAdSdk.Reward", "reward tip not shown: $it") }
    }

    override fun onRewardEarned() {
        rewarded = true
    }

    /**
     * The order matters. The tip is removed, the ad destroyed and onClose run synchronously, and
     * only then is the result posted. So onReward or onInvalid runs on a later main-thread pass,
     * after onClose. With no reward earned, onInvalid gets NOT_REWARDED (40003).
     */
    override fun onAdClose(ad: Ad) {
        removeTip()
        ad.destroy()
        onClose()
        Handler(Looper.getMainLooper()).post(ResultDispatchRunnable(if (rewarded) 200 else NOT_REWARDED, onReward, onInvalid))
    }

    /**
     * Errors skip both onClose and the posted result. onInvalid runs at once on the calling thread
     * with the renderer's code, e.g. 40002 when a house ad cannot be shown.
     */
    override fun onError(code: Int) {
        removeTip()
        onInvalid(code)
    }

    private fun removeTip() {
        tip?.let { DisplayHelper.removeFromParent(it) }
        tip = null
    }

    companion object {
        const val NOT_REWARDED = 40003
    }
}

/**
 * Takes onInvalid first, the reverse of RewardAdCallback's order. It has no activity, so it never
 * shows a tip, and its onClose does nothing.
 */
internal class LocalRewardAdCallback(onInvalid: (Int) -> Unit, onReward: () -> Unit) :
    RewardAdCallback(null, {}, onReward, onInvalid)
