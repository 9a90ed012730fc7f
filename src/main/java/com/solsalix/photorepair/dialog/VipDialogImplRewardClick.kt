package com.solsalix.photorepair.dialog

import android.view.View

/**
 * Takes the clicked view and returns no value.
 */
private class VipDialogImplRewardClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
