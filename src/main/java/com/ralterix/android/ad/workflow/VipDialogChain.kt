package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.VipDialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * Handed to the app's VIP (free card) dialog: requestVip plays a reward ad and reports 200 once it
 * rewarded (the flow then goes on), another code otherwise; onDenied closes the offer for good.
 */
class VipDialogChain(private val activity: Activity, private val node: VipDialogNode, private val flow: WorkFlow) : VipDialogBlockChain {

    override fun requestVip(callback: (Int) -> Unit) {
        val handler = VipRewardCallHandler(callback, node, flow)
        AdLoaders.startRewardAd(10, activity, VipAcceptAction(handler), VipAcceptIntHandler(handler))
    }

    override fun onDenied() {
        AdLocalCache.vipDialogShowed = true
        node.proceed(flow)
    }

}
