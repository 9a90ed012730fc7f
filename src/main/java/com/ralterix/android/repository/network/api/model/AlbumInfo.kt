package com.ralterix.android.repository.network.api.model

/**
 * 相册信息
 */
data class AlbumInfo(
    val customer_id : Int = 0,  // 客户ID
    val type: String = "",
    val state : Int = 0,       // 是否完成
    val state_detail : String = "", // 生成信息
    val image : String = "",     // 原图
    val oss_url : String = "",    // 效果图
    val created_at : Long = 0L, // 创建时间戳
    val id : String = "",
)
