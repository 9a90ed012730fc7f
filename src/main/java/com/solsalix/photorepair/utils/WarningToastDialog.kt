/*
 * Closes a dialog after a fixed pause by suspending rather than sleeping, so the calling thread is
 * not blocked.
 */
package com.solsalix.photorepair.utils

import android.app.Dialog
import kotlinx.coroutines.delay

/**
 * Keeps the dialog up for 1500 ms. If the coroutine is cancelled during the delay, the dialog is
 * not dismissed.
 */
suspend fun dismissWarningToastDialog(warningToastDialog: Dialog) {
        delay(1500)
        warningToastDialog.dismiss()
    }
