package com.solsalix.photorepair.ui.main

class ShowVipDialogCallback3(): () -> Unit {
    /**
     * Every call ends in NullPointerException and never returns normally.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
