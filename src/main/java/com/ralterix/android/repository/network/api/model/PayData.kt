package com.ralterix.android.repository.network.api.model

/**
 * 支付数据
 * @property applyPayStr 支付参数
 */
data class PayData(
    val applyPayStr: String? = null
)
