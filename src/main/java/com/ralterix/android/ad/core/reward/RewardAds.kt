/*
 * Pairs each reward ad kind with a loader and a renderer: the network kind loads through
 * loadNetworkAd, the house kind (Local) needs no request. Both renderers are given no container.
 */
package com.ralterix.android.ad.core.reward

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

class RewardAd internal constructor(netAd: NetAd) : NetworkAd(netAd)

class LocalRewardAd : LocalAd(LocalAd.REWARD)

class RewardAdLoader : AdLoader {
    /**
     * Requests the REWARD slot with the id from adParamsProvider and wraps each returned NetAd as
     * a RewardAd.
     */
    override suspend fun load(activity: Activity): AdLoadState =
        loadNetworkAd(AdNet.REWARD, AdSdk.config.adParamsProvider.getRewardAdId()) { RewardAd(it) }
}

class LocalRewardAdLoader : AdLoader {
    /**
     * Always succeeds at once; the activity is not used.
     */
    override suspend fun load(activity: Activity): AdLoadState = AdLoadState.Success(LocalRewardAd())
}

/** Covers the activity's content; the reward is reported before the close. */
class RewardAdRenderer(activity: Activity) : NetworkAdRenderer<RewardAd>(activity, null)

class LocalRewardAdRenderer(activity: Activity) : LocalAdRenderer<LocalRewardAd>(activity, null)
