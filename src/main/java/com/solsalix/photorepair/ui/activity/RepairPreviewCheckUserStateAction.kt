/*
 * Wraps the activity's checkUserState call as a () -> Unit callback object.
 */
package com.solsalix.photorepair.ui.activity

/**
 * UseRepairDialog's confirm action: checks the card count, then repairs (or leads to the VIP screen).
 */
class RepairPreviewCheckUserStateAction(val activity: RepairPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.checkUserState()
    }
}
