package com.solsalix.photorepair.dialog

import android.view.View
import com.solsalix.photorepair.utils.FreeDialogCloseAction
import com.solsalix.photorepair.utils.FreeDialogNoOp

/**
 * The reward button: hands onReward the taskComplete that closes the dialog. Takes the view as p1 and returns no value.
 */
internal class VipDialogImplFirstClick(
    private val dialog: FullScreenDialog,
    private val onReward: (taskComplete: () -> Unit) -> Unit
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onReward(FreeDialogCloseAction(dialog, FreeDialogNoOp()))
    }
}
