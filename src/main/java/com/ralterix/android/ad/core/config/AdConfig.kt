/*
 * Defines what the app supplies at init: the AdConfig holder and the provider interfaces the SDK
 * reads for slot ids, the app name and the reward tip view.
 */
package com.ralterix.android.ad.core.config

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.ad.core.splash.SplashAdView

/**
 * What the app hands to AdSdk.init: its providers, the splash view and the reward tip view.
 */
class AdConfig(
    val appInfoProvider: AppInfoProvider,
    val adParamsProvider: AdParamsProvider,
    val channelInfoProvider: ChannelInfoProvider,
    val splashAdView: SplashAdView,
    val rewardCustomFloatView: RewardCustomFloatView,
    val umengKey: String?,
)

/**
 * getAppName supplies the title shown on every house ad.
 */
interface AppInfoProvider {
    fun getAppClient(): String?
    fun getProjectId(): String?
    fun getAppName(): String
    fun getAuthority(): String
    fun getPathWithQuery(): String
}

/**
 * Slot ids of the ad network, one per ad kind.
 */
interface AdParamsProvider {
    /**
     * Passed to AdNet.init. The other getters feed the loaders of each kind; e.g. interstitial
     * loads read getInterstitialFullAdId.
     */
    fun getAppId(): String?
    fun getInterstitialAdId(): String?
    fun getInterstitialFullAdId(): String?
    fun getSplashAdId(): String?
    fun getFeedAdId(): String?
    fun getRewardAdId(): String?
}

/**
 * The tip shown over a playing reward ad.
 */
interface RewardCustomFloatView {
    /**
     * Called on each reward-ad show with a tip. The returned frame goes to bindView and is then
     * added bottom-centre over the content.
     */
    fun createView(inflater: LayoutInflater): FrameLayout
    fun bindView(view: View)
}
