/*
 * Wraps the activity's finish call as a () -> Unit callback.
 */
package com.solsalix.photorepair.ui.activity

/**
 * Confirm of the "leave without saving?" dialog: closes the editor.
 */
class EditEffectLeaveAction(val activity: EditEffectActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
