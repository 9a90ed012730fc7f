/*
 * Defines the interstitial ad types for both modes, matching the feed set except that neither
 * renderer takes a container.
 */
package com.ralterix.android.ad.core.interstitial

import adnet.AdNet
import adnet.NetAd
import android.app.Activity
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.LocalAd
import com.ralterix.android.ad.core.LocalAdRenderer
import com.ralterix.android.ad.core.NetworkAd
import com.ralterix.android.ad.core.NetworkAdRenderer
import com.ralterix.android.ad.core.loadNetworkAd

class InterstitialAd internal constructor(netAd: NetAd) : NetworkAd(netAd)

class LocalInterstitialAd : LocalAd(LocalAd.INTERSTITIAL)

/**
 * Loads from the full-screen slot id, getInterstitialFullAdId, not from getInterstitialAdId.
 */
class InterstitialAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState =
        loadNetworkAd(AdNet.INTERSTITIAL, AdSdk.config.adParamsProvider.getInterstitialFullAdId()) { InterstitialAd(it) }
}

/**
 * Returns a fresh house ad at once, with no request, and each load gives a new instance.
 */
class LocalInterstitialAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState = AdLoadState.Success(LocalInterstitialAd())
}

/** Covers the activity's content. */
class InterstitialAdRenderer(activity: Activity) : NetworkAdRenderer<InterstitialAd>(activity, null)

/**
 * With a null container, the house ad fills android.R.id.content and closes itself after
 * SHOW_MILLIS.
 */
class LocalInterstitialAdRenderer(activity: Activity) : LocalAdRenderer<LocalInterstitialAd>(activity, null)
