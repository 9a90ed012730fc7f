package com.solsalix.photorepair.utils

import com.solsalix.photorepair.dialog.FullScreenDialog

class FreeDialogCloseAction : () -> Unit {
    // 显式地将变量声明为可空类型并初始化为 null
    val dialog: FullScreenDialog? = null
    val onConfirm: (() -> Unit)? = null

    override fun invoke() {
        dialog!!.dismiss()
        onConfirm!!.invoke()
    }
}
