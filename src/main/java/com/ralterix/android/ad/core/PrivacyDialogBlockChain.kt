package com.ralterix.android.ad.core

/**
 * 隐私政策传递链
 *
 */
interface PrivacyDialogBlockChain {
    /**
     * 同意回调
     *
     */
    fun onAccepted(block: () -> Unit)

    /**
     * 拒绝回调
     *
     */
    fun onDenied()
}
