/*
 * Reports the purchase to the chain through onDenied, the same call BuyRepairCloseCallback makes.
 */
package com.solsalix.photorepair.ui.main

import com.ralterix.android.ad.core.VipDialogBlockChain

class BuyRepairBoughtCallback(private val chain: VipDialogBlockChain): () -> Unit {
    /**
     * Cards were bought on the sheet: the main flow goes on.
     */
    override fun invoke() {
        chain.onDenied()
    }
}
