package com.solsalix.photorepair.dialog

import android.view.View
import com.solsalix.photorepair.utils.FreeDialogThrower

/**
 * The close icon: closes the dialog, then runs onClose. Takes the view as p1 and returns no value.
 */
internal class VipDialogImplThirdClick(
    private val dialog: FullScreenDialog,
    private val onClose: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        FreeDialogThrower(dialog, onClose)(p1)
    }
}
