package com.solsalix.photorepair.utils

import android.view.View
import com.ralterix.android.ad.core.AdLoaders

/**
 * A click handler that does not use the clicked view.
 */
class FreeDialogRewardAction : (View) -> Unit {
    override fun invoke(view: View) {
        AdLoaders.startRewardAd(
            10, null,
            FreeDialogCloseAction(),
            null
        )
        throw NullPointerException()
    }
}
