package com.ralterix.android.repository.network.api.model

/**
 * 资产信息
 */
data class AssetInfo(
    val is_ever_vip: Int,
    val expire_time: String? = null // 过期时间
)
