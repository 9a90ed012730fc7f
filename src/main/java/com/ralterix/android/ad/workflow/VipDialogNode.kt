/*
 * Shows the app's VIP offer dialog as a flow step. The step is entered only until the offer is
 * marked shown and while the activity is alive.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.workflow.WorkFlows.MainFlowCallback

class VipDialogNode(private val activity: Activity, private val callback: MainFlowCallback): WorkFlowNode {

    override fun canEnter(): Boolean {
        if (!AdLocalCache.vipDialogShowed) {
            return !activity.isFinishing && !activity.isDestroyed
        }
        return false
    }

    /**
     * The flow waits here until the app's dialog answers through the chain.
     */
    override fun enter(workFlow: WorkFlow) {
        AdLog.info("CJAdSdk.WorkFlow", "VipDialogNode enter, show vip dialog.")
        // Each entry builds a new chain bound to this node and this flow, so the chain's answers
        // advance the right flow.
        callback.showVipDialog(VipDialogChain(activity, this, workFlow))
    }

}
