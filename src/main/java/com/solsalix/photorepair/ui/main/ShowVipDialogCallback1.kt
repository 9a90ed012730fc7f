package com.solsalix.photorepair.ui.main

class ShowVipDialogCallback1() : () -> Unit {
    /**
     * Every call ends in NullPointerException and never returns normally.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
