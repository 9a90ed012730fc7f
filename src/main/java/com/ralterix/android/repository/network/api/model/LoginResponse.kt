package com.ralterix.android.repository.network.api.model

/**
 * Login payload; id, token, mobile, login_type and is_bind_wechat have no default value.
 */
data class LoginResponse(
    val id: Int, // 用户id
    val head_img_url: String? = null, // 头像地址
    val nickname: String? = null, // 昵称
    val token: String, // 登录token
    val is_bind_wechat: Boolean, // 是否已绑定微信
    val mobile: String, // 手机号
    val login_type: Int, // 登录类型
    val expire_time: String = "",  // VIP过期时间
    val is_vip: Boolean = false,  // 是否是VIP会员
)
