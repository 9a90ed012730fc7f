package com.solsalix.photorepair.ui.main

import com.ralterix.android.ad.core.VipDialogBlockChain

class ShowVipDialogCallback3(private val chain: VipDialogBlockChain): () -> Unit {
    /**
     * The offer was closed without watching: the main flow goes on.
     */
    override fun invoke() {
        chain.onDenied()
    }
}
