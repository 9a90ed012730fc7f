/*
 * Supplies the ad SDK's AdParamsProvider with the app id and ad-unit ids, each read once from Koin
 * properties when the object is built and returned unchanged by the getters.
 */
package com.solsalix.photorepair.ad

import com.ralterix.android.ad.core.config.AdParamsProvider
import org.koin.core.component.KoinComponent

class AdParamsProviderImpl : AdParamsProvider, KoinComponent {

    override fun getAppId() = appId
    /**
     * Both interstitial getters return the same interstitialFullAd value, and no separate key is
     * read for the plain interstitial.
     */
    override fun getInterstitialAdId() = interstitialFullAd
    override fun getInterstitialFullAdId() = interstitialFullAd
    override fun getSplashAdId() = splashAd
    override fun getFeedAdId() = feedAd
    override fun getRewardAdId() = rewardAd

    private val appId: String? = getKoin().getProperty("appId")
    private val interstitialFullAd: String? = getKoin().getProperty("interstitialFullAd")
    private val splashAd: String? = getKoin().getProperty("splashAd")
    private val feedAd: String? = getKoin().getProperty("feedAd")
    private val rewardAd: String? = getKoin().getProperty("rewardAd")
}
