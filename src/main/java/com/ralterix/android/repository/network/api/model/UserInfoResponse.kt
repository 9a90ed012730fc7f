/*
 * Holds a user-info response with a default for every field, so a bare constructor call yields a
 * guest user who is not VIP.
 */
package com.ralterix.android.repository.network.api.model

data class UserInfoResponse(
    val id: Int = 0,
    val nickname: String = "",
    val head_img_url: String = "",
    val mobile: String = "",
    val expire_time: String = "",
    val login_type: Int = 1,
    val is_vip: Boolean = false,
    val is_give: Int = 0,
    val isGuest: Boolean = true,  // 标记游客模式
    val usable_count: Int = 0,
    val score_count: Int = 0
)
