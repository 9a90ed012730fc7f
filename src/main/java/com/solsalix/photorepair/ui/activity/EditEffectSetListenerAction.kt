package com.solsalix.photorepair.ui.activity

/**
 * Confirm of the "leave without saving?" dialog: closes the editor.
 */
class EditEffectSetListenerAction(val activity: EditEffectActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
