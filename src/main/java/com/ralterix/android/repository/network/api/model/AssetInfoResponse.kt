/*
 * Carries a user's VIP flag and expiry with usable and score counts; every field has a default, so
 * it builds with no arguments.
 */
package com.ralterix.android.repository.network.api.model

data class AssetInfoResponse(
    val id: Int = 0,
    val expire_time: String = "",  // VIP过期时间
    val usable_count: Int = 0,    // 可用会员时长
    val score_count: Int = 0,     // 积分余额
    val is_give: Int = 0,         // 是否赠送会员时长
    val is_vip: Boolean = false,  // 是否是VIP会员
)
