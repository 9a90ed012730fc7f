/*
 * Calls the agree callback first, then dismisses the privacy dialog's dialog.
 */
package com.solsalix.photorepair.dialog

class PrivacyAgreeRunnable(val privacyDialog: PrivacyDialog, val onAgree: () -> Unit) :
    Runnable {
    override fun run() {
        onAgree()
        privacyDialog.dialog.dismiss()
    }
}
