package com.ralterix.android.repository.network.api.model

/**
 * One plan of repair cards (/order/vipList); isSelect is local list state, not sent by the server.
 */
data class VipBean(
    val id: Int,
    val title: String,
    val amount: String, // 价格（元）
    val count: Int,     // 修复卡张数
    var isSelect: Boolean = false
)
