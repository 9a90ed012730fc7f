package com.solsalix.photorepair.ui.main

class WorkFlow {
    /**
     * Invoking this always throws NullPointerException.
     */
    object StartMainFlow : () -> Unit {
        override fun invoke() {
            // Not expected to be called
            throw NullPointerException()
        }
    }
}
