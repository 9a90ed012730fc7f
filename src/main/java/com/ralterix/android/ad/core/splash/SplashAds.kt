/*
 * Splash ad types come in network and house (Local) pairs, each with a loader and a renderer.
 * Loading yields an AdLoadState, and the renderer then shows the ad inside the FrameLayout
 * container.
 */
package com.ralterix.android.ad.core.splash

import adnet.AdNet
import adnet.NetAd
import android.app.Activity
import android.content.ContextWrapper
import android.widget.FrameLayout
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.LocalAd
import com.ralterix.android.ad.core.LocalAdRenderer
import com.ralterix.android.ad.core.NetworkAd
import com.ralterix.android.ad.core.NetworkAdRenderer
import com.ralterix.android.ad.core.loadNetworkAd

class SplashAd internal constructor(netAd: NetAd) : NetworkAd(netAd)

class LocalSplashAd : LocalAd(LocalAd.SPLASH)

/**
 * The creative goes into [adContainer] when SplashRender shows it.
 */
class SplashAdLoader(private val adContainer: FrameLayout, private val isNeedImmediaShow: Boolean) : AdLoader {
    /**
     * Requests the SPLASH slot with the id from adParamsProvider and wraps each NetAd as a
     * SplashAd.
     */
    override suspend fun load(activity: Activity): AdLoadState =
        loadNetworkAd(AdNet.SPLASH, AdSdk.config.adParamsProvider.getSplashAdId()) { SplashAd(it) }
}

class LocalSplashAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState = AdLoadState.Success(LocalSplashAd())
}

/**
 * Takes its activity from the container's context, so the container has to sit in an activity's
 * view tree.
 */
class SplashRender(container: FrameLayout) : NetworkAdRenderer<SplashAd>(container.activity(), container)

class LocalSplashRender(container: FrameLayout, activity: Activity) : LocalAdRenderer<LocalSplashAd>(activity, container)

/**
 * Unwraps ContextWrapper layers until an Activity appears; for example, a themed wrapper around
 * the activity takes one step. When there is no Activity, first() throws NoSuchElementException.
 */
private fun FrameLayout.activity(): Activity =
    generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
