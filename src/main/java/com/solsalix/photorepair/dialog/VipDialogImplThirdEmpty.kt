package com.solsalix.photorepair.dialog

/**
 * Does nothing when invoked; usable as a no-op callback.
 */
internal class VipDialogImplThirdEmpty : Function0<Unit> {
    override fun invoke() {
    }
}
