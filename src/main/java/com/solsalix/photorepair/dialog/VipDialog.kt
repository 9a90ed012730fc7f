package com.solsalix.photorepair.dialog

import androidx.fragment.app.FragmentActivity

/**
 * The new-user free-card offer. [onReward] gets taskComplete, which closes the dialog.
 */
interface VipDialog {
    fun show(
        activity: FragmentActivity,
        onReward: (taskComplete: () -> Unit) -> Unit,
        onDenied: () -> Unit = VipDialogImplSecondEmpty(),
        onClose: () -> Unit = VipDialogImplThirdEmpty(),
    )
}
