/*
 * Reports the closed sheet to the chain through onDenied, the same path a purchase takes.
 */
package com.solsalix.photorepair.ui.main

import com.ralterix.android.ad.core.VipDialogBlockChain

class BuyRepairCloseCallback(private val chain: VipDialogBlockChain) : () -> Unit {
    /**
     * The buy-card sheet was closed: the main flow goes on.
     */
    override fun invoke() {
        chain.onDenied()
    }
}
