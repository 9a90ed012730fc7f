package com.ralterix.android.ad.workflow

import com.ralterix.android.ad.core.VipDialogBlockChain

class VipDialogChain : VipDialogBlockChain {

    override fun requestVip(function: (Int) -> Unit) {
        throw NullPointerException()
    }

    override fun onDenied() {
        throw NullPointerException()
    }

}
