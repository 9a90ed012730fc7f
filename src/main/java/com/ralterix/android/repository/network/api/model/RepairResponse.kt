package com.ralterix.android.repository.network.api.model

/**
 * 图像修复 API 响应模型
 * 字段与服务器返回一一对应（例如：task_id、oss_url）
 */
data class RepairResponse(
    val task_id: String = "",
    val customer_id: Int = 0,
    val type: String = "clean",
    val state: Int = 1,
    val state_detail: String = "Complete",
    val progress: Int = 100,
    val image: String = "",
    val oss_url: String = "",
    val id: Int = 0
)
