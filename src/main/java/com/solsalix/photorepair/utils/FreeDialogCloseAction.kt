/*
 * A callback that first dismisses the given dialog and then runs the confirm action; either one is
 * skipped when it is null.
 */
package com.solsalix.photorepair.utils

import com.solsalix.photorepair.dialog.FullScreenDialog

class FreeDialogCloseAction(
    // 显式地将变量声明为可空类型，未传入时为 null
    val dialog: FullScreenDialog? = null,
    val onConfirm: (() -> Unit)? = null
) : () -> Unit {

    override fun invoke() {
        dialog?.dismiss()
        onConfirm?.invoke()
    }
}
