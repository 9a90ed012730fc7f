package com.ralterix.android.ad.core

/**
 * vip验证传递链
 *
 */
interface VipDialogBlockChain {
    /**
     * 请求vip
     *
     */
    fun requestVip(callback: (Int) -> Unit)

    /**
     * 拒绝回调
     *
     */
    fun onDenied()
}
