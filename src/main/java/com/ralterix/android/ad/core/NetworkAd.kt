/*
 * Adapts the ad network's NetAd to the Ad contract, wraps its callback-based load in a suspending
 * call, and relays its show events to an AdRenderCallback. The id, view and destroy all read
 * through to the wrapped NetAd, so nothing is cached here.
 */
package com.ralterix.android.ad.core

import adnet.AdNet
import adnet.NetAd
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A normal-mode ad: one ad of the ad network.
 */
abstract class NetworkAd internal constructor(internal val netAd: NetAd) : Ad {
    override fun uniqueId(): String = netAd.id

    override val adView: View?
        get() = netAd.view

    override fun destroy() = netAd.destroy()
}

/**
 * Asks the network for one ad of [type] in slot [slotId].
 */
internal suspend fun loadNetworkAd(type: Int, slotId: String?, wrap: (NetAd) -> Ad): AdLoadState =
    suspendCancellableCoroutine { cont ->
        AdNet.load(type, slotId, object : AdNet.LoadListener {
            // Resumes with the wrapped ad, and `wrap` picks the subtype, e.g. FeedAd for feed
            // loads.
            override fun onLoad(ad: NetAd) = cont.resume(AdLoadState.Success(wrap(ad)))

            // A load error becomes an Error state carrying the code and message, not an exception.
            override fun onError(code: Int, message: String?) = cont.resume(AdLoadState.Error(code, message))
        })
    }

/**
 * Shows a network ad in [container], or over the activity's content when it is null.
 */
open class NetworkAdRenderer<T : NetworkAd>(private val activity: Activity, private val container: ViewGroup?) :
    AdRenderer<T, AdRenderCallback> {
    override fun render(ad: T, callback: AdRenderCallback?) {
        ad.netAd.show(activity, container, object : AdNet.ShowListener {
            override fun onShow() {
                callback?.onAdShow(ad)
            }

            // Reward events reach only callbacks that also implement RewardAdRenderCallback; all
            // others drop them.
            override fun onReward() {
                (callback as? RewardAdRenderCallback)?.onRewardEarned()
            }

            override fun onClose() {
                callback?.onAdClose(ad)
            }

            // The network's message is dropped, and only the code reaches the callback.
            override fun onError(code: Int, message: String?) {
                callback?.onError(code)
            }
        })
    }
}
