/*
 * Hands the chain a VipExchangeCallback built from the activity and the caller's taskComplete;
 * this class never calls taskComplete itself.
 */
package com.solsalix.photorepair.ui.main

import com.ralterix.android.ad.core.VipDialogBlockChain

class BuyRepairNewRewardCallback(private val activity: MainActivity, private val chain: VipDialogBlockChain): (() -> Unit) -> Unit {
    /**
     * Watches the reward ad; code 200 claims the card, then taskComplete updates the sheet.
     */
    override fun invoke(taskComplete: () -> Unit) {
        chain.requestVip(VipExchangeCallback(activity, taskComplete))
    }
}
