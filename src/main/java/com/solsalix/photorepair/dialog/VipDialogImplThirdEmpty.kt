package com.solsalix.photorepair.dialog

/**
 * Private Function0 with an empty invoke; calling it has no effect.
 */
private class VipDialogImplThirdEmpty : Function0<Unit> {
    override fun invoke() {
    }
}
