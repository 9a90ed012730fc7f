/*
 * A view click handler that ignores the clicked view and calls AdLoaders.startRewardAd. It passes
 * a FreeDialogCloseAction built from the same dialog and confirm action, and that action, when
 * invoked, dismisses the dialog and then runs onConfirm.
 */
package com.solsalix.photorepair.utils

import android.view.View
import com.ralterix.android.ad.core.AdLoaders
import com.solsalix.photorepair.dialog.FullScreenDialog

class FreeDialogRewardAction(
    val dialog: FullScreenDialog? = null,
    val onConfirm: (() -> Unit)? = null
) : (View) -> Unit {
    override fun invoke(view: View) {
        AdLoaders.startRewardAd(
            10, null,
            FreeDialogCloseAction(dialog, onConfirm),
            null
        )
    }
}
