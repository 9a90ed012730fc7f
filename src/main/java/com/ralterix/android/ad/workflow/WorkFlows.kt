package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.PrivacyDialogBlockChain
import com.ralterix.android.ad.core.VipDialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache

object WorkFlows {

    fun start(activity: Activity, callback: MainFlowCallback) {
        val nodes = buildList<WorkFlowNode> {
            add(InterstitialNode(activity = activity))
            add(InterstitialNode(activity = activity))
            // Without agreement the list has four nodes, otherwise two; the interstitial after the
            // dialog shows only after acceptance.
            if (!AdLocalCache.isPrivacyAgree) {
                add(PrivacyDialogNode(activity, callback))
                add(InterstitialNode(activity = activity))
            }
            // The free repair card offer, until it was answered once.
            add(VipDialogNode(activity, callback))
        }
        val flow = SequenceWorkFlow(nodes) {
            callback.onExit()
        }
        // If no node can enter, first is null, nothing runs and onExit is not called.
        val first = nodes.firstOrNull { it.canEnter() }
        flow.currentNode = first
        first?.enter(flow)
    }



    interface MainFlowCallback {

        fun showPrivacyDialog(chain : PrivacyDialogBlockChain, force: Boolean)

        /**
         * Shows the offer for a new user; the default (and anyone not new) goes on at once.
         */
        fun showVipDialog(chain: VipDialogBlockChain) {
            chain.onDenied()
        }

        /**
         * Empty default, so implementers override it only when they need the end of the flow.
         */
        fun onExit() {}

    }

}
