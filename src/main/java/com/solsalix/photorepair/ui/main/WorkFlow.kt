package com.solsalix.photorepair.ui.main

class WorkFlow {
    /**
     * Runs when privacy is accepted; the chain itself moves the main flow on, so nothing is left to do here.
     */
    object StartMainFlow : () -> Unit {
        override fun invoke() {
        }
    }
}
