package com.ralterix.android.ad.core

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.ralterix.android.ad.core.feed.FeedAd
import com.ralterix.android.ad.core.feed.FeedAdLoader
import com.ralterix.android.ad.core.feed.FeedAdRenderer
import com.ralterix.android.ad.core.feed.LocalFeedAd
import com.ralterix.android.ad.core.feed.LocalFeedAdLoader
import com.ralterix.android.ad.core.feed.LocalFeedAdRenderer
import com.ralterix.android.ad.core.interstitial.InterstitialAd
import com.ralterix.android.ad.core.interstitial.InterstitialAdLoader
import com.ralterix.android.ad.core.interstitial.InterstitialAdRenderer
import com.ralterix.android.ad.core.interstitial.LocalInterstitialAd
import com.ralterix.android.ad.core.interstitial.LocalInterstitialAdLoader
import com.ralterix.android.ad.core.interstitial.LocalInterstitialAdRenderer
import com.ralterix.android.ad.core.reward.LocalRewardAd
import com.ralterix.android.ad.core.reward.LocalRewardAdLoader
import com.ralterix.android.ad.core.reward.LocalRewardAdRenderer
import com.ralterix.android.ad.core.reward.RewardAd
import com.ralterix.android.ad.core.reward.RewardAdLoader
import com.ralterix.android.ad.core.reward.RewardAdRenderer
import com.ralterix.android.ad.core.splash.LocalSplashAd
import com.ralterix.android.ad.core.splash.LocalSplashAdLoader
import com.ralterix.android.ad.core.splash.LocalSplashRender
import com.ralterix.android.ad.core.splash.SplashAd
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdLoader
import com.ralterix.android.ad.core.splash.SplashRender
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.utils.AdLog

import java.util.WeakHashMap

import kotlinx.coroutines.launch

object AdLoaders {
    private val appScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    // Preloaded ads, taken from the end when one of the wanted type is there
    private val adPool = mutableListOf<Ad>()

    internal val autoReleaseMap = WeakHashMap<Activity, AdAutoRelease>()

    private fun getOrCreateAutoRelease(key: Activity): AdAutoRelease {
        return autoReleaseMap.getOrPut(key) {
            AdAutoRelease(key)
        }
    }

    fun preloadInterstitialAd(activity: SplashAdLauncherActivity) {
        if (!AdSdk.isInit()) {
            return
        }
        if (!AdSdk.isNormalMode()) {
            return
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to preload InterstitialAd")
            appScope.launch {
                val result = InterstitialAdLoader().load(activity)
                if (result is AdLoadState.Success<*>) {
                    adPool.add(result.ad)
                }
            }
        }
    }

    fun startFeedAd(
        activity: Activity,
        container: ViewGroup,
        onAdSuccess: (Ad) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdError: (Int) -> Unit = {},
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            return
        }
        if (AdSdk.isVip) {
            AdLog.log("CJAdSdk.AdLoad", "load feed ad , isVip true , skip load ad.}")
            return
        }
        if (AdSdk.isNormalMode()) {
            fun showFeedAd(activity: Activity, container: ViewGroup) {
                val autoRelease = getOrCreateAutoRelease(activity)
                val loader = FeedAdLoader()
                val render = FeedAdRenderer(container, activity)
                val callback = FeedAdCallback(onAdShow, autoRelease, onAdError)

                val ad = adPool.lastOrNull { it is FeedAd }
                if (ad != null) {
                    AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                    onAdSuccess(ad)
                    render.render(ad as FeedAd, callback)
                    adPool.remove(ad)
                } else {
                    AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                    appScope.launch {
                        loadAndRenderAd<FeedAd>(activity, loader, callback, render, onAdError, onAdSuccess)
                    }
                }
            }
            // The container has to be laid out before the ad can be shown in it
            if (container.isLaidOut) {
                showFeedAd(activity, container)
            } else {
                container.post { showFeedAd(activity, container) }
            }
        } else {
            AdLog.log("CJAdSdk.AdLoad", "load local feed ad , isVip ${AdSdk.isVip}, isBlack ${AdConfigCache.isBlack()}")
            val autoRelease = getOrCreateAutoRelease(activity)
            val loader = LocalFeedAdLoader()
            val render = LocalFeedAdRenderer(container, activity)
            val callback = LocalFeedAdCallback(onAdShow, autoRelease, onAdError)
            val ad = adPool.lastOrNull { it is LocalFeedAd }
            if (ad != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdSuccess(ad)
                render.render(ad as LocalFeedAd, callback)
                adPool.remove(ad)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                appScope.launch {
                    loadAndRenderAd<LocalFeedAd>(activity, loader, callback, render, onAdError, onAdSuccess)
                }
            }
        }
    }

    fun startInterstitialAd(
        activity: Activity,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {},
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        if (AdSdk.isVip) {
            AdLog.log("CJAdSdk.AdLoad", "load interstitial ad , isVip true , skip load ad.}")
            onAdFinished()
            return
        }
        if (!AdSdk.isNormalMode()) {
            AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd")
            val loader = LocalInterstitialAdLoader()
            val render = LocalInterstitialAdRenderer(activity)
            val callback = LocalInterstitialAdCallback(onAdShow, onAdFinished)
            val ad = adPool.lastOrNull { it is LocalInterstitialAd }
            if (ad != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded(ad)
                render.render(ad as LocalInterstitialAd, callback)
                adPool.remove(ad)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                appScope.launch {
                    loadAndRenderAd<LocalInterstitialAd>(activity, loader, callback, render, { onAdFinished() }, onAdLoaded)
                }
            }
            return
        }
        val loader = InterstitialAdLoader()
        val render = InterstitialAdRenderer(activity)
        val callback = InterstitialAdCallback(activity, onAdShow, onAdFinished)
        val ad = adPool.lastOrNull { it is InterstitialAd }
        if (ad != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            onAdLoaded(ad)
            render.render(ad as InterstitialAd, callback)
            adPool.remove(ad)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            appScope.launch {
                loadAndRenderAd<InterstitialAd>(activity, loader, callback, render, { onAdFinished() }, onAdLoaded)
            }
        }
    }

    /**
     * adId-first form of [startInterstitialAd] (workflow nodes); [ttAdLoad] is not used by the SDK.
     */
    fun startInterstitialAd(adId: Int, activity: Activity, ttAdLoad: Any?, onFinished: () -> Unit) {
        AdLog.log("CJAdSdk.AdLoad", "start interstitial ad, adId $adId")
        startInterstitialAd(activity, onAdFinished = onFinished)
    }

    fun startRewardAd(
        activity: Activity,
        onAdClose: () -> Unit = {},
        onAdShow: () -> Unit = {},
        onInvalid: (Int) -> Unit = {},
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onInvalid(0)
            return
        }
        if (AdSdk.isVip) {
            AdLog.log("CJAdSdk.AdLoad", "load reward ad , isVip true , skip load ad.}")
            onAdShow()
            return
        }
        if (!AdSdk.isNormalMode()) {
            AdLog.log("CJAdSdk.AdLoad", "Ad will not load, isVip ${AdSdk.isVip}, isBlack ${AdConfigCache.isBlack()}")
            val loader = LocalRewardAdLoader()
            val render = LocalRewardAdRenderer(activity)
            val callback = LocalRewardAdCallback(onInvalid, onAdShow)
            val ad = adPool.lastOrNull { it is LocalRewardAd }
            if (ad != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                render.render(ad as LocalRewardAd, callback)
                adPool.remove(ad)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                appScope.launch {
                    loadAndRenderAd<LocalRewardAd>(activity, loader, callback, render, onInvalid) {}
                }
            }
            return
        }
        val loader = RewardAdLoader()
        val render = RewardAdRenderer(activity)
        val callback = RewardAdCallback(activity, onAdClose, onAdShow, onInvalid)
        val ad = adPool.lastOrNull { it is RewardAd }
        if (ad != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            render.render(ad as RewardAd, callback)
            adPool.remove(ad)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            appScope.launch {
                loadAndRenderAd<RewardAd>(activity, loader, callback, render, onInvalid) {}
            }
        }
    }

    /**
     * adId-first form of [startRewardAd]: [onReward] runs once the ad closed rewarded, otherwise
     * [onInvalid] gets the code. Without an activity the resumed one is used.
     */
    fun startRewardAd(adId: Int, activity: Activity?, onReward: () -> Unit, onInvalid: ((Int) -> Unit)? = null) {
        AdLog.log("CJAdSdk.AdLoad", "start reward ad, adId $adId")
        val host = activity ?: AdSdk.topActivity?.get()
        if (host == null) {
            onInvalid?.invoke(0)
            return
        }
        startRewardAd(host, onAdShow = onReward, onInvalid = onInvalid ?: {})
    }

    fun startSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        isNeedImmediaShow: Boolean,
        onAdLoad: (Ad) -> Unit,
        onAdShow: () -> Unit,
        onAdFinished: () -> Unit,
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        if (AdSdk.isVip) {
            AdLog.log("CJAdSdk.AdLoad", "load splash ad , isVip true , skip load ad.}")
            onAdFinished()
            return
        }
        if (!AdSdk.isNormalMode()) {
            AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd")
            val loader = LocalSplashAdLoader()
            val render = LocalSplashRender(adContainer, activity)
            val callback = LocalSplashAdCallback(activity, onAdShow, onAdFinished)
            val ad = adPool.lastOrNull { it is LocalSplashAd }
            if (ad != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoad(ad as LocalSplashAd)
                render.render(ad, callback)
                adPool.remove(ad)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                appScope.launch {
                    loadAndRenderAd<LocalSplashAd>(activity, loader, callback, render, { onAdFinished() }, onAdLoad)
                }
            }
            return
        }
        val loader = SplashAdLoader(adContainer, isNeedImmediaShow)
        val render = SplashRender(adContainer)
        val callback = SplashAdCallback(activity, onAdShow, onAdFinished)
        val ad = adPool.lastOrNull { it is SplashAd }
        if (ad != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            val splashAd = ad as SplashAd
            onAdLoad(splashAd)
            render.render(splashAd, callback)
            adPool.remove(ad)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            appScope.launch {
                loadAndRenderAd<SplashAd>(activity, loader, callback, render, { onAdFinished() }, onAdLoad)
            }
        }
    }

    fun showToast(activity: Activity, message: String) {
        activity.runOnUiThread {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend inline fun <reified T : Ad> loadAndRenderAd(
        activity: Activity,
        loader: AdLoader,
        callback: AdRenderCallback,
        render: AdRenderer<T, AdRenderCallback>,
        onInvalid: (Int) -> Unit,
        onSuccess: (T) -> Unit) {
        val result = loader.load(activity)
        when(result) {
            is AdLoadState.Success<*> -> {
                val ad = result.ad as T
                onSuccess(ad)
                render.render(ad, callback)
            }
            is AdLoadState.Error -> {
                onInvalid(result.code)
            }
        }
    }
}
