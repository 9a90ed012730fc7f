package com.solsalix.photorepair.dialog

import android.view.View

/**
 * Takes the view as p1 and returns no value.
 */
private class VipDialogImplFirstClick : Function1<View, Unit> {
    override fun invoke(p1: View) {
        throw NullPointerException()
    }
}
