package com.ralterix.android.ad.workflow

import com.ralterix.android.ad.repository.localcache.AdLocalCache

class VipDialogNode: WorkFlowNode {

    /**
     * Returns false whenever vipDialogShowed is already set.
     */
    override fun canEnter(): Boolean {
        if (!AdLocalCache.vipDialogShowed) {
            throw NullPointerException()
        }
        return false
    }

    override fun enter(workFlow: WorkFlow) {
        throw NullPointerException()
    }

}
