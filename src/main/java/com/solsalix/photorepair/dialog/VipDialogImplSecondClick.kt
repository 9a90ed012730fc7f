package com.solsalix.photorepair.dialog

import android.view.View
import com.solsalix.photorepair.utils.FreeDialogThrower

/**
 * The give-up button: closes the dialog, then runs onDenied. Takes the view as p1 and returns no value.
 */
internal class VipDialogImplSecondClick(
    private val dialog: FullScreenDialog,
    private val onDenied: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        FreeDialogThrower(dialog, onDenied)(p1)
    }
}
