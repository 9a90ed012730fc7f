/*
 * Wraps the activity's claimFreeCard call as a () -> Unit callback.
 */
package com.solsalix.photorepair.ui.vip

/**
 * Reward granted for the free-card row: claims the new-user card.
 */
class VipActivityRewardAction(val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        activity.claimFreeCard()
    }
}
