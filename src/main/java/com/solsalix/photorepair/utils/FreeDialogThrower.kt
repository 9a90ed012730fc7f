package com.solsalix.photorepair.utils

import android.view.View
import com.solsalix.photorepair.dialog.FullScreenDialog

/** The free-card dialog's close (X): dismisses it, then runs onClose. */
class FreeDialogThrower(
    val dialog: FullScreenDialog? = null,
    val onClose: () -> Unit = FreeDialogNoOp()
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog?.dismiss()
        onClose()
    }
}
