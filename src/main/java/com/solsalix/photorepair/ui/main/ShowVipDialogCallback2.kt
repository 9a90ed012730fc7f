package com.solsalix.photorepair.ui.main

class ShowVipDialogCallback2(): (() -> Unit) -> Unit {
    /**
     * Every call throws before taskComplete could ever be invoked.
     */
    override fun invoke(taskComplete: () -> Unit) {
        throw NullPointerException()
    }
}
