package com.solsalix.photorepair.dialog

import android.view.View

/**
 * Takes the view and returns no value.
 */
private class VipDialogImplFirstClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
